package org.prideza.donutshop.gui;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.prideza.DonutShop;
import org.prideza.donutshop.utils.TextFormatter;

/**
 * Fixed 27-slot main page; the five category buttons sit in slots 11 to 15.
 */
public class MainShopGUI {
    private final DonutShop plugin;

    public MainShopGUI(DonutShop plugin) {
        this.plugin = plugin;
    }

    public void open(Player player) {
        // The click listener matches this page by the same key and default.
        String title = plugin.getConfig().getString("gui.main-shop-title", "ѕʜᴏᴘ");
        Inventory inv = Bukkit.createInventory(null, 27, title);

        // Fill with black glass pane placeholders
        for (int i = 0; i < 27; i++) {
            inv.setItem(i, createPlaceholder());
        }

        // Categories: slots 11-15
        inv.setItem(11, createItem(Material.END_STONE,
                TextFormatter.colorize("<#b57dff>ᴇɴᴅ"),
                TextFormatter.colorize("&fClick to view")));
        inv.setItem(12, createItem(Material.NETHERRACK,
                TextFormatter.colorize("<#fd4d4d>ɴᴇᴛʜᴇʀ"),
                TextFormatter.colorize("&fClick to view")));
        inv.setItem(13, createItem(Material.TOTEM_OF_UNDYING,
                TextFormatter.colorize("<#fcd200>ɢᴇᴀʀ"),
                TextFormatter.colorize("&fClick to view")));
        inv.setItem(14, createItem(Material.COOKED_BEEF,
                TextFormatter.colorize("<#fc8c00>ꜰᴏᴏᴅ"),
                TextFormatter.colorize("&fClick to view")));
        inv.setItem(15, createItem(Material.AMETHYST_SHARD,
                TextFormatter.colorize("<#00a4fc>ꜱʜᴀʀᴅ"),
                TextFormatter.colorize("&fClick to view")));

        player.openInventory(inv);
    }

    private ItemStack createItem(Material material, String name, String... lore) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(name);
            meta.setLore(Arrays.asList(lore));
            item.setItemMeta(meta);
        }
        return item;
    }

    private ItemStack createPlaceholder() {
        ItemStack item = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            // The name is a single space so hovering shows no item name.
            meta.setDisplayName(" ");
            item.setItemMeta(meta);
        }
        return item;
    }
}
