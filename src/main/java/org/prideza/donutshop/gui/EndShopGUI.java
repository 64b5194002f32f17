/*
 * Builds a 27-slot shop page of end items for a player. Every slot first gets a blank black pane,
 * then slot 18 becomes a back button and slots 9 to 17 each get one item whose lore shows a buy
 * price. Most prices are read from the config's prices section, and the ender chest and dragon's
 * breath prices are fixed in the text. The page only shows items; no click is handled here.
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

public class EndShopGUI {
    private final DonutShop plugin;

    public EndShopGUI(DonutShop plugin) {
        this.plugin = plugin;
    }

    public void open(Player player) {
        // The title can be changed through the config, and the small-caps text is the fallback
        // when the key is absent.
        String title = plugin.getConfig().getString("gui.end-shop-title", "ѕʜᴏᴘ - ᴇɴᴅ");
        Inventory inv = Bukkit.createInventory(null, 27, title);

        // Fill with black glass pane placeholders
        for (int i = 0; i < 27; i++) {
            // Placing a pane in all 27 slots first means any slot not set below shows a
            // placeholder rather than an empty slot.
            inv.setItem(i, createPlaceholder());
        }

        // Item 18 - Back button
        inv.setItem(18, createItem(Material.RED_STAINED_GLASS_PANE,
                TextFormatter.colorize("<#fd0100>ʙᴀᴄᴋ"),
                TextFormatter.colorize("&fClick to return")));

        // Row 1: Items 9-17
        // Item 9 - Ender Chest $2500
        inv.setItem(9, createItem(Material.ENDER_CHEST, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$2,500")));

        // Item 10 - Ender Pearl
        inv.setItem(10, createItem(Material.ENDER_PEARL, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.end-enderpearl"))));

        // Item 11 - Endstone x16
        inv.setItem(11, createItem(Material.END_STONE, 16, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.endstone"))));

        // Item 12 - Dragon's Breath $1000
        inv.setItem(12, createItem(Material.DRAGON_BREATH, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$1,000")));

        // Item 13 - End Rod
        inv.setItem(13, createItem(Material.END_ROD, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.endrod"))));

        // Item 14 - Chorus Fruit
        inv.setItem(14, createItem(Material.CHORUS_FRUIT, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.chorusfruit"))));

        // Item 15 - Popped Chorus Fruit
        inv.setItem(15, createItem(Material.POPPED_CHORUS_FRUIT, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.poppedchorusfruit"))));

        // Item 16 - Shulker Shell
        inv.setItem(16, createItem(Material.SHULKER_SHELL, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.shulkershell"))));

        // Item 17 - Shulker Box
        inv.setItem(17, createItem(Material.SHULKER_BOX, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.shulkerbox"))));

        // Config prices come from getInt, which gives 0 for a missing key, and they are printed as
        // plain integers, without the thousands separator the fixed prices use.
        player.openInventory(inv);
    }

    /**
     * Shorthand for a single item; end stone uses the overload with an amount so its slot shows a
     * stack of 16.
     */
    private ItemStack createItem(Material material, String name, String... lore) {
        return createItem(material, 1, name, lore);
    }

    /**
     * A null name keeps the material's own name, so the shop items show only their price lore.
     */
    private ItemStack createItem(Material material, int amount, String name, String... lore) {
        ItemStack item = new ItemStack(material, amount);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            if (name != null) {
                meta.setDisplayName(name);
            }
            if (lore.length > 0) {
                meta.setLore(Arrays.asList(lore));
            }
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * A display name of a single space gives the filler pane a blank name in its tooltip.
     */
    private ItemStack createPlaceholder() {
        ItemStack item = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(" ");
            item.setItemMeta(meta);
        }
        return item;
    }
}
