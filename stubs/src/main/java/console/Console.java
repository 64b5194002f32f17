/* The console that stands in for a Minecraft server: it loads the plugin with its data folder under
 * plugins/ in the working directory, then reads one line at a time from standard input:
 *   join NAME | money NAME AMOUNT | give NAME MATERIAL AMOUNT | NAME /COMMAND | console /COMMAND
 *   click NAME RAWSLOT [shift] (the open menu's slots first, then NAME's own inventory; -999: outside) | look NAME */
package console;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class Console {
    private Console() {
    }

    public static void main(String[] args) throws IOException {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        ConsoleServer server = new ConsoleServer(out);
        server.load(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            out.println("> " + line.trim());
            try {
                run(server, out, words, line.trim());
            } catch (RuntimeException e) {
                out.println("Could not run that line: " + e);
            }
        }
    }

    private static void run(ConsoleServer server, PrintStream out, String[] words, String line) {
        if (words.length >= 2 && words[1].startsWith("/")) {
            String command = line.substring(line.indexOf('/'));
            server.dispatch(words[0].equals("console") ? server : player(server, words[0]), command);
        } else if (words[0].equals("join") && words.length == 2) {
            server.join(words[1]);
        } else if (words[0].equals("money") && words.length == 3) {
            server.getEconomy().depositPlayer(player(server, words[1]), Double.parseDouble(words[2]));
        } else if (words[0].equals("give") && words.length == 4) {
            Material material = Material.valueOf(words[2].toUpperCase());
            player(server, words[1]).getInventory().addItem(new ItemStack(material, Integer.parseInt(words[3])));
        } else if (words[0].equals("click") && (words.length == 3 || words.length == 4 && words[3].equals("shift"))) {
            boolean cancelled = server.click(player(server, words[1]), Integer.parseInt(words[2]), words.length == 4)
                    .isCancelled();
            out.println("click " + (cancelled ? "cancelled" : "not cancelled"));
        } else if (words[0].equals("look") && words.length == 2) {
            ConsolePlayer player = player(server, words[1]);
            InventoryView view = player.getOpenInventory();
            out.println("Screen: " + view.getTitle());
            print(out, view.getTopInventory());
            out.println("Inventory:");
            print(out, player.getInventory());
            out.println("Balance: " + server.getEconomy().getBalance(player));
        } else {
            out.println("Unknown line. Use: join NAME | money NAME AMOUNT | give NAME MATERIAL AMOUNT"
                    + " | NAME /COMMAND | console /COMMAND | click NAME RAWSLOT [shift] | look NAME");
        }
    }

    private static ConsolePlayer player(ConsoleServer server, String name) {
        ConsolePlayer player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " has not joined");
        }
        return player;
    }

    private static void print(PrintStream out, Inventory inventory) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                out.println("  " + slot + ": " + item.getType() + " x" + item.getAmount()
                        + (meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"")
                        + (meta.getLore() == null ? "" : " " + meta.getLore()));
            }
        }
    }
}
