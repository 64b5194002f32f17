/*
 * Builds the shop's main page for one player and opens it: every slot gets an unnamed black glass
 * pane, then five category buttons with coloured small-caps names and one lore line replace the
 * panes in the middle row.
 */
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
            // Every slot is filled first, so the buttons below overwrite only slots 11 to 15 and
            // every other slot stays blocked by its own pane.
            inv.setItem(i, createPlaceholder());
        }

        // Categories: slots 11-15, in the order the click listener routes them
        Material[] icons = {Material.END_STONE, Material.NETHERRACK, Material.TOTEM_OF_UNDYING,
                Material.COOKED_BEEF, Material.AMETHYST_SHARD};
        // icons and names are read by the same index, so both arrays must keep the same length and
        // order; colorize turns each <#RRGGBB> prefix into a § hex colour.
        String[] names = {"<#b57dff>ᴇɴᴅ", "<#fd4d4d>ɴᴇᴛʜᴇʀ", "<#fcd200>ɢᴇᴀʀ", "<#fc8c00>ꜰᴏᴏᴅ", "<#00a4fc>ꜱʜᴀʀᴅ"};
        for (int i = 0; i < icons.length; i++) {
            inv.setItem(11 + i, createItem(icons[i], TextFormatter.colorize(names[i]),
                    TextFormatter.colorize("&fClick to view")));
        }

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
            // A single-space name makes the pane show a blank name rather than its item name.
            meta.setDisplayName(" ");
            item.setItemMeta(meta);
        }
        return item;
    }
}
