/* Stand-in for the Bukkit API (Spigot 1.20.4): only the members that DonutShop and the console use. */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends CommandSender {
    PlayerInventory getInventory();

    InventoryView getOpenInventory();

    InventoryView openInventory(Inventory inventory);
}
