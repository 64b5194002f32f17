/* Part of the console that stands in for a Minecraft server: it loads the plugin that plugin.yml names, with the in-memory economy
 * registered through Vault's services manager, and hands it events and commands. */
package console;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager, ServicesManager, ConsoleCommandSender {
    private final PrintStream out;
    private final MemoryEconomy economy = new MemoryEconomy();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
    private final Map<String, Plugin> commands = new HashMap<>();
    private final Map<String, ConsolePlayer> players = new HashMap<>();

    public ConsoleServer(PrintStream out) {
        this.out = out;
        Bukkit.setServer(this);
        register(Economy.class, economy, null, ServicePriority.Normal);
    }

    /** Creates the plugin that plugin.yml names, with its data folder under pluginsFolder, and enables it. */
    public JavaPlugin load(File pluginsFolder) {
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JavaPlugin plugin;
        try {
            plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the plugin's main class", e);
        }
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        Object declared = description.get("commands");
        if (declared instanceof Map) {
            for (Object command : ((Map<?, ?>) declared).keySet()) {
                commands.put(command.toString(), plugin);
            }
        }
        // onEnable is called directly; Bukkit calls onLoad before it, which this stub never does.
        plugin.onEnable();
        return plugin;
    }

    public MemoryEconomy getEconomy() {
        return economy;
    }

    public ConsolePlayer getPlayer(String name) {
        return players.get(name);
    }

    /** The same player object comes back on every later join under that name. */
    public ConsolePlayer join(String name) {
        ConsolePlayer player = players.computeIfAbsent(name, n -> new ConsolePlayer(n, out));
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** Runs a line such as "/shop" typed by the sender. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").trim().split("\\s+");
        String name = words[0].toLowerCase();
        Plugin owner = commands.get(name);
        if (owner == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        // The result of onCommand is ignored, where Bukkit sends the command's usage message when
        // it returns false.
        owner.onCommand(sender, new Command(name) { }, words[0],
                Arrays.copyOfRange(words, 1, words.length));
    }

    public InventoryClickEvent click(ConsolePlayer player, int rawSlot, boolean shiftClick) {
        InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), rawSlot, shiftClick);
        callEvent(event);
        return event;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // The plugin argument is ignored, and handlers run in registration order with no event
        // priority or ignoreCancelled, unlike Bukkit.
        listeners.add(listener);
    }

    /** Hands the event to each @EventHandler method of the registered listeners that takes it. */
    @Override
    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // A failing handler stops the whole call with an exception; Bukkit logs
                        // the error and goes on to the other handlers.
                        throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e);
                    }
                }
            }
        }
    }

    @Override
    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        // One provider per service, the last registered wins; Bukkit keeps all and returns the
        // highest priority.
        services.put(service, new RegisteredServiceProvider<>(provider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) services.get(service);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Any size and no holder are accepted; Bukkit refuses a chest size that is not a multiple
        // of 9.
        return new ConsoleInventory(size, title);
    }

    @Override
    public void sendMessage(String message) {
        out.println(message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }
}
