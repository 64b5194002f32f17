/*
 * Builds a 27-slot gear page for a player. Every slot gets a black filler pane first, then slot 18
 * becomes a back button and slots 9 to 17 each hold one combat or utility item with a buy price in
 * its lore. Most prices come from the config's prices section, but the respawn anchor and totem
 * prices are fixed text. Ender pearls and golden apples use gear-prefixed keys, kept apart from
 * the end and food pages' keys for the same items.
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

public class GearShopGUI {
    private final DonutShop plugin;

    public GearShopGUI(DonutShop plugin) {
        this.plugin = plugin;
    }

    public void open(Player player) {
        // Read from the config, with the small-caps text as the fallback title.
        String title = plugin.getConfig().getString("gui.gear-shop-title", "ѕʜᴏᴘ - ɢᴇᴀʀ");
        Inventory inv = Bukkit.createInventory(null, 27, title);

        // Fill with black glass pane placeholders
        for (int i = 0; i < 27; i++) {
            // Covering all 27 slots first means the unused top and bottom rows show filler panes
            // instead of gaps.
            inv.setItem(i, createPlaceholder());
        }

        // Item 18 - Back button
        inv.setItem(18, createItem(Material.RED_STAINED_GLASS_PANE,
                TextFormatter.colorize("<#fd0100>ʙᴀᴄᴋ"),
                TextFormatter.colorize("&fClick to return")));

        // Row 1: Items 9-17
        // Item 9 - Obsidian
        inv.setItem(9, createItem(Material.OBSIDIAN, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.obsidian"))));

        // Item 10 - End Crystal
        inv.setItem(10, createItem(Material.END_CRYSTAL, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.endcrystal"))));

        // Item 11 - Respawn Anchor $1000
        inv.setItem(11, createItem(Material.RESPAWN_ANCHOR, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$1,000")));

        // Item 12 - Glowstone
        inv.setItem(12, createItem(Material.GLOWSTONE, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.glowstone"))));

        // Item 13 - Totem of Undying $1250
        inv.setItem(13, createItem(Material.TOTEM_OF_UNDYING, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$1,250")));

        // Item 14 - Ender Pearl
        inv.setItem(14, createItem(Material.ENDER_PEARL, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.gear-enderpearl"))));

        // Item 15 - Golden Apple
        inv.setItem(15, createItem(Material.GOLDEN_APPLE, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.gear-goldenapple"))));

        // Item 16 - Bottle o' Enchanting
        inv.setItem(16, createItem(Material.EXPERIENCE_BOTTLE, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.bottleoenchanting"))));

        // Item 17 - Arrow
        inv.setItem(17, createItem(Material.ARROW, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.arrow"))));

        // Config prices come through getInt, so a missing key shows $0, and they print without the
        // comma used in the fixed $1,000 and $1,250.
        player.openInventory(inv);
    }

    /**
     * Makes a single item; passing null as the name leaves the material's own name, and an empty
     * lore list leaves lore unset.
     */
    private ItemStack createItem(Material material, String name, String... lore) {
        ItemStack item = new ItemStack(material);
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
     * Its name is a single space, so the filler shows a blank name when hovered.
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
