/* Stand-in for the Bukkit API (Spigot 1.20.4): only the members that DonutShop and the console use. */
package org.bukkit.inventory;

import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    private ItemMeta meta = new Meta();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getMaxStackSize() {
        return type.getMaxStackSize();
    }

    /** A copy: changes show only once it is handed back to setItemMeta. */
    public ItemMeta getItemMeta() {
        // Bukkit gives null here for AIR; this stub gives every material, AIR included, a meta
        // copy.
        return meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta) {
        // Bukkit treats null as clearing the meta; here null throws NullPointerException.
        this.meta = meta.clone();
        return true;
    }

    /** Same material and same meta, so the two may share a stack. */
    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && meta.equals(other.meta);
    }

    private static final class Meta implements ItemMeta {
        private String displayName;
        private List<String> lore;

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }

        @Override
        public List<String> getLore() {
            return lore;
        }

        @Override
        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : List.copyOf(lore);
        }

        @Override
        public Meta clone() {
            Meta copy = new Meta();
            copy.displayName = displayName;
            copy.lore = lore;
            return copy;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Meta && Objects.equals(displayName, ((Meta) other).displayName)
                    && Objects.equals(lore, ((Meta) other).lore);
        }

        @Override
        public int hashCode() {
            return Objects.hash(displayName, lore);
        }
    }
}
