/* Stand-in for the Bukkit API (Spigot 1.20.4): only the members that DonutShop and the console use. */
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    /** Returns what did not fit, keyed by the index of the argument. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    ItemStack[] getStorageContents();

    void clear();
}
