/*
 * Builds a 27-slot nether page for a player. Every slot is first filled with a black pane, then
 * slot 18 becomes a back button and slots 9 to 17 each hold one nether item with its buy price in
 * the lore. All nine prices come from the config's prices section through getInt, so a key that is
 * missing shows $0 instead of failing. None of the prices is fixed in the code, so every price on
 * this page can be changed from the config.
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

public class NetherShopGUI {
    private final DonutShop plugin;

    public NetherShopGUI(DonutShop plugin) {
        this.plugin = plugin;
    }

    public void open(Player player) {
        // The config key gui.nether-shop-title sets the title, with the small-caps text as the
        // fallback.
        String title = plugin.getConfig().getString("gui.nether-shop-title", "ѕʜᴏᴘ - ɴᴇᴛʜᴇʀ");
        Inventory inv = Bukkit.createInventory(null, 27, title);

        // Fill with black glass pane placeholders
        for (int i = 0; i < 27; i++) {
            // Setting all 27 slots first keeps the unused rows filled, since only slots 9 to 18
            // are replaced below.
            inv.setItem(i, createPlaceholder());
        }

        // Item 18 - Back button
        inv.setItem(18, createItem(Material.RED_STAINED_GLASS_PANE,
                TextFormatter.colorize("<#fd0100>ʙᴀᴄᴋ"),
                TextFormatter.colorize("&fClick to return")));

        // Row 1: Items 9-17
        // Item 9 - Blaze Rod
        inv.setItem(9, createItem(Material.BLAZE_ROD, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.blazerod"))));

        // Item 10 - Nether Wart
        inv.setItem(10, createItem(Material.NETHER_WART, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.netherwart"))));

        // Item 11 - Glowstone Dust
        inv.setItem(11, createItem(Material.GLOWSTONE_DUST, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.glowstonedust"))));

        // Item 12 - Magma Cream
        inv.setItem(12, createItem(Material.MAGMA_CREAM, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.magmacream"))));

        // Item 13 - Ghast Tear
        inv.setItem(13, createItem(Material.GHAST_TEAR, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.ghasttear"))));

        // Item 14 - Quartz
        inv.setItem(14, createItem(Material.QUARTZ, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.quartz"))));

        // Item 15 - Soul Sand
        inv.setItem(15, createItem(Material.SOUL_SAND, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.soulsand"))));

        // Item 16 - Magma Block
        inv.setItem(16, createItem(Material.MAGMA_BLOCK, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.magmablock"))));

        // Item 17 - Crying Obsidian
        inv.setItem(17, createItem(Material.CRYING_OBSIDIAN, null,
                TextFormatter.colorize("&fBuy Price: <#4FF750>$" + plugin.getConfig().getInt("prices.cryingobsidian"))));

        // The prices are plain integers from the config and are printed without thousands
        // separators.
        player.openInventory(inv);
    }

    /**
     * Each shop item is a single one; a null name keeps the material's default name, and an empty
     * lore argument sets no lore.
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
     * The single-space name makes the filler pane show a blank name when hovered.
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
