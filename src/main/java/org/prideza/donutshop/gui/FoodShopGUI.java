/*
 * Builds a 27-slot food page for a player. Every slot is first set to a blank black pane, then
 * slot 18 becomes a back button and slots 9 to 17 each hold one food item with its buy price as
 * lore. All nine prices come from the config's prices section through getInt, so a missing key
 * shows as 0. Golden apples read prices.food-goldenapple, while the gear page reads
 * prices.gear-goldenapple, so the two pages price them separately.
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

public class FoodShopGUI {
    private final DonutShop plugin;

    public FoodShopGUI(DonutShop plugin) {
        this.plugin = plugin;
    }

    public void open(Player player) {
        // The config title wins when present, otherwise the small-caps fallback is used.
        String title = plugin.getConfig().getString("gui.food-shop-title", "ѕʜᴏᴘ - ꜰᴏᴏᴅ");
        Inventory inv = Bukkit.createInventory(null, 27, title);

        // Fill with black glass pane placeholders
        for (int i = 0; i < 27; i++) {
            // Filling every slot first leaves no empty slot on the page, since the code below
            // replaces only slots 9 to 18.
            inv.setItem(i, createPlaceholder());
        }

        // Item 18 - Back button
        inv.setItem(18, createItem(Material.RED_STAINED_GLASS_PANE,
                TextFormatter.colorize("<#fd0100>ʙᴀᴄᴋ"),
                TextFormatter.colorize("&fClick to return")));

        // Row 1: Items 9-17
        // Item 9 - Potato
        inv.setItem(9, createItem(Material.POTATO, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.potato"))));

        // Item 10 - Sweet Berries
        inv.setItem(10, createItem(Material.SWEET_BERRIES, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.sweetberries"))));

        // Item 11 - Melon Slice
        inv.setItem(11, createItem(Material.MELON_SLICE, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.melonslice"))));

        // Item 12 - Carrot
        inv.setItem(12, createItem(Material.CARROT, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.carrot"))));

        // Item 13 - Apple
        inv.setItem(13, createItem(Material.APPLE, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.apple"))));

        // Item 14 - Cooked Chicken
        inv.setItem(14, createItem(Material.COOKED_CHICKEN, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.cookedchicken"))));

        // Item 15 - Cooked Beef
        inv.setItem(15, createItem(Material.COOKED_BEEF, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.steak"))));

        // Item 16 - Golden Carrot
        inv.setItem(16, createItem(Material.GOLDEN_CARROT, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.goldencarrot"))));

        // Item 17 - Golden Apple
        inv.setItem(17, createItem(Material.GOLDEN_APPLE, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.food-goldenapple"))));

        // The prices are shown as plain integers with no thousands separator, and cooked beef
        // reads its price from the key prices.steak.
        player.openInventory(inv);
    }

    /**
     * Every item here is a single one; a null name keeps the material's own name, and lore is set
     * only when some is passed.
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
     * The filler pane's name is one space, so hovering over it shows no visible name.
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
