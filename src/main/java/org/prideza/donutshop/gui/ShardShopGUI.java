/*
 * Builds and shows a three-row chest menu that lists keys and spawners with prices read from the
 * plugin config. open fills every slot with a black filler pane, then overwrites slot 18 with a
 * back button, slots 2-6 with tripwire-hook key entries and slots 9-17 with spawner entries, and
 * opens the result for the player. Each price is looked up under "shard-shop.prices." plus an id
 * and falls back to 0 when missing.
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

public class ShardShopGUI {
    
    /**
     * Config is read through this on each open, so price or title edits show the next time the
     * menu is opened.
     */
    private final DonutShop plugin;
    
    public ShardShopGUI(DonutShop plugin) {
        this.plugin = plugin;
    }

    public void open(Player player) {
        String title = plugin.getConfig().getString("gui.shard-shop-title", "ѕʜᴏᴘ - ꜱʜᴀʀᴅ");
        // The inventory has no holder, and 27 is three rows of nine; the title falls back to the
        // built-in string when "gui.shard-shop-title" is absent.
        Inventory inv = Bukkit.createInventory(null, 27, title);
        
        // Fill with placeholder panes
        for (int i = 0; i < 27; i++) {
            // Filling first means later setItem calls replace the pane, so only slots 0, 1, 7, 8
            // and 19-26 (twelve slots) keep it.
            inv.setItem(i, createPlaceholder());
        }
        
        // Back button (row 3, slot 0 = position 18)
        inv.setItem(18, createItem(Material.RED_STAINED_GLASS_PANE, 
                TextFormatter.colorize("<#fd0100>ʙᴀᴄᴋ"), 
                TextFormatter.colorize("&fClick to return")));
        
        // Keys (row 1, slots 2-6 = positions 2-6)
        inv.setItem(2, createKeyItem("COMMON", "common-key", "§7Common Key"));
        // The second argument must match the config id, e.g. "prime-key" is priced at
        // "shard-shop.prices.prime-key".
        inv.setItem(3, createKeyItem("PRIME", "prime-key", "§bPrime Key"));
        inv.setItem(4, createKeyItem("GOLD", "gold-key", "§6Gold Key"));
        inv.setItem(5, createKeyItem("AMETHYST", "amethyst-key", "§dAmethyst Key"));
        inv.setItem(6, createKeyItem("CRIMSON", "crimson-key", "§cCrimson Key"));
        
        // Spawners (row 2, slots 0-8)
        inv.setItem(9, createSpawnerItem(Material.PIG_SPAWN_EGG, "pig-spawner", "§fPig Spawner"));
        // Spawner ids follow the same rule, so "cow-spawner" reads
        // "shard-shop.prices.cow-spawner".
        inv.setItem(10, createSpawnerItem(Material.COW_SPAWN_EGG, "cow-spawner", "§fCow Spawner"));
        inv.setItem(11, createSpawnerItem(Material.ZOMBIE_SPAWN_EGG, "zombie-spawner", "§aZombie Spawner"));
        inv.setItem(12, createSpawnerItem(Material.SPIDER_SPAWN_EGG, "spider-spawner", "§8Spider Spawner"));
        inv.setItem(13, createSpawnerItem(Material.SKELETON_SPAWN_EGG, "skeleton-spawner", "§7Skeleton Spawner"));
        inv.setItem(14, createSpawnerItem(Material.CREEPER_SPAWN_EGG, "creeper-spawner", "§2Creeper Spawner"));
        inv.setItem(15, createSpawnerItem(Material.ZOMBIFIED_PIGLIN_SPAWN_EGG, "zombified-piglin-spawner", "§cZombified Piglin Spawner"));
        inv.setItem(16, createSpawnerItem(Material.BLAZE_SPAWN_EGG, "blaze-spawner", "§6Blaze Spawner"));
        inv.setItem(17, createSpawnerItem(Material.IRON_GOLEM_SPAWN_EGG, "iron-golem-spawner", "§7Iron Golem Spawner"));
        
        // Opening last ensures the player sees the fully populated menu.
        player.openInventory(inv);
    }

    /**
     * The display name is passed already coloured with section signs, while the lore goes through
     * TextFormatter; an unset price shows as "$0".
     */
    private ItemStack createKeyItem(String keyType, String configKey, String displayName) {
        ItemStack item = new ItemStack(Material.TRIPWIRE_HOOK);
        ItemMeta meta = item.getItemMeta();
        // If no meta is available the hook is returned bare, without name or lore.
        if (meta != null) {
            meta.setDisplayName(displayName);
            
            // Get buy price from config
            int price = plugin.getConfig().getInt("shard-shop.prices." + configKey, 0);
            
            // With a configured price of 500 the first line is built from "&fBuy Price:
            // <#4FF750>$500" before colouring.
            meta.setLore(Arrays.asList(
                    TextFormatter.colorize("&fBuy Price: <#4FF750>$" + price),
                    TextFormatter.colorize("&7Right-click to purchase this key")
            ));
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * Shares the key builder's pricing and lore pattern but always produces a spawner block.
     */
    private ItemStack createSpawnerItem(Material spawnEgg, String configKey, String displayName) {
        ItemStack item = new ItemStack(Material.SPAWNER);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(displayName);
            
            // Get buy price from config
            int price = plugin.getConfig().getInt("shard-shop.prices." + configKey, 0);
            
            meta.setLore(Arrays.asList(
                    TextFormatter.colorize("&fBuy Price: <#4FF750>$" + price),
                    TextFormatter.colorize("&7Click to purchase this spawner")
            ));
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * A null name leaves the default item name, and calling with no lore strings leaves the lore
     * untouched.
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

    private ItemStack createPlaceholder() {
        ItemStack item = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            // A single space makes the pane's hover name appear blank rather than showing its
            // material name.
            meta.setDisplayName(" ");
            item.setItemMeta(meta);
        }
        return item;
    }
}
