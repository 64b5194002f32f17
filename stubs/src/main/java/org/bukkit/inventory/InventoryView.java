/* Stand-in for the Bukkit API (Spigot 1.20.4): only the members that DonutShop and the console use. */
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/** An open screen: a top inventory above the player's own. */
public abstract class InventoryView {
    public static final int OUTSIDE = -999;

    public abstract Inventory getTopInventory();

    public abstract Inventory getBottomInventory();

    public abstract HumanEntity getPlayer();

    public abstract String getTitle();

    public Inventory getInventory(int rawSlot) {
        if (rawSlot == OUTSIDE) {
            return null;
        }
        return rawSlot < getTopInventory().getSize() ? getTopInventory() : getBottomInventory();
    }

    /**
     * Bukkit numbers hotbar slots first; this only subtracts.
     */
    public int convertSlot(int rawSlot) {
        int topSize = getTopInventory().getSize();
        return rawSlot < topSize ? rawSlot : rawSlot - topSize;
    }
}
