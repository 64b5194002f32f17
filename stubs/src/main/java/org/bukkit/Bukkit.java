/* Stand-in for the Bukkit API (Spigot 1.20.4): only the members that DonutShop and the console use. */
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    /**
     * Replaces any earlier server, where Bukkit throws instead.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return server.getConsoleSender();
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return server.createInventory(owner, size, title);
    }
}
