/* Stand-in for the Bukkit API (Spigot 1.20.4): only the members that DonutShop and the console use. */
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta extends Cloneable {
    String getDisplayName();

    void setDisplayName(String name);

    List<String> getLore();

    void setLore(List<String> lore);

    ItemMeta clone();
}
