/* Stand-in for the Bukkit API (Spigot 1.20.4): only the members that DonutShop and the console use. */
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {
    PluginManager getPluginManager();

    ServicesManager getServicesManager();

    ConsoleCommandSender getConsoleSender();

    Inventory createInventory(InventoryHolder owner, int size, String title);
}
