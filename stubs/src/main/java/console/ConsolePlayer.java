/* Part of the console that stands in for a Minecraft server: a player, whose messages and sounds print to the console. */
package console;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class ConsolePlayer implements Player {
    private static class OwnInventory extends ConsoleInventory implements PlayerInventory {
        OwnInventory() {
            super(36, "Inventory");
        }
    }

    private final String name;
    private final UUID uuid;
    private final PrintStream out;
    private final PlayerInventory inventory = new OwnInventory();
    /** With no menu open, the player sees the own inventory above its crafting grid. */
    private InventoryView view = viewOf(new ConsoleInventory(5, "Crafting"));

    public ConsolePlayer(String name, PrintStream out) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.out = out;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public void sendMessage(String message) {
        out.println(name + " <- " + message);
    }

    @Override
    public Location getLocation() {
        // A new, empty Location rather than the player's position as in Bukkit.
        return new Location();
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        out.println(name + " hears " + sound + " (volume " + volume + ", pitch " + pitch + ")");
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView getOpenInventory() {
        return view;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        // Only swaps the view; Bukkit also closes the previous view and fires inventory close and
        // open events.
        view = viewOf(inventory);
        return view;
    }

    private InventoryView viewOf(Inventory top) {
        return new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return top;
            }

            @Override
            public Inventory getBottomInventory() {
                return inventory;
            }

            @Override
            public HumanEntity getPlayer() {
                return ConsolePlayer.this;
            }

            @Override
            public String getTitle() {
                return ((ConsoleInventory) top).getTitle();
            }
        };
    }
}
