/*
 * Builds and redraws a 27-slot screen where a player chooses how many of one material to buy. open
 * reads the player's saved quantity from the shop manager, draws the screen, stores the item type,
 * unit price and category as purchase data, then shows it. updateQuantity redraws the screen the
 * player already has open, and it needs the data that open stored. updateBuyGUI holds the drawing
 * used by both.
 */
package org.prideza.donutshop.gui;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.prideza.DonutShop;
import org.prideza.donutshop.managers.ShopManager;
import org.prideza.donutshop.utils.TextFormatter;

public class BuyGUI {
    private final DonutShop plugin;

    public BuyGUI(DonutShop plugin) {
        this.plugin = plugin;
    }

    public void open(Player player, Material itemType, int price, String category) {
        int quantity = plugin.getShopManager().getPlayerQuantity(player);
        int maxStack = itemType.getMaxStackSize();

        // Get item name in small caps
        String itemName = TextFormatter.formatSmallCaps(itemType.toString().toLowerCase().replace("_", " "));

        // Create inventory with custom title
        String title = "ʙᴜʏɪɴɢ " + itemName;
        // Cuts from the end, so a long item name is shortened but the leading prefix that
        // updateQuantity looks for is kept.
        if (title.length() > 32) {
            title = title.substring(0, 32);
        }
        Inventory inv = Bukkit.createInventory(null, 27, title);

        // Setup initial GUI
        updateBuyGUI(inv, player, itemType, quantity, price, maxStack);

        // Store purchase data
        plugin.getShopManager().setPurchaseData(player,
                new ShopManager.PurchaseData(itemType.toString(), price, category));

        player.openInventory(inv);
    }

    public void updateQuantity(Player player, int newQuantity) {
        Inventory inv = player.getOpenInventory().getTopInventory();
        String title = player.getOpenInventory().getTitle();

        // The title check stops this from drawing buy buttons into some other inventory the player
        // has open.
        if (inv == null || !title.startsWith("ʙᴜʏɪɴɢ")) {
            return;
        }

        ShopManager.PurchaseData data = plugin.getShopManager().getPurchaseData(player);
        if (data == null) {
            return;
        }

        // open stored the material's enum name, so getMaterial turns it back into the material;
        // null means no match and nothing is redrawn.
        Material itemType = Material.getMaterial(data.getItemType());
        if (itemType == null) {
            return;
        }

        // Saving the quantity lets the next open of the buy screen start from it.
        plugin.getShopManager().setPlayerQuantity(player, newQuantity);
        updateBuyGUI(inv, player, itemType, newQuantity, data.getPrice(), itemType.getMaxStackSize());
    }

    private void updateBuyGUI(Inventory inv, Player player, Material itemType, int quantity, int price, int maxStack) {
        // Clearing first is required because every step button is placed only under a condition;
        // without it, a button from the last quantity would stay after its condition stops
        // holding.
        inv.clear();

        // Calculate total price
        int totalPrice = quantity * price;
        // e.g. quantity 16 at a price of 25 gives 400, which formatNumber turns into the display
        // text.
        String formattedPrice = TextFormatter.formatNumber(totalPrice);

        // Item selection display (slot 13)
        ItemStack displayItem = new ItemStack(itemType, quantity);
        ItemMeta displayMeta = displayItem.getItemMeta();
        if (displayMeta != null) {
            displayMeta.setLore(Collections.singletonList(
                    TextFormatter.colorize("&fBuy Price: <#4FF750>$" + formattedPrice)
            ));
            displayItem.setItemMeta(displayMeta);
        }
        inv.setItem(13, displayItem);

        // Row 1 - Remove buttons (slots 9-11)
        if (maxStack > 1) {
            // Remove -stack (slot 9)
            if (quantity > 1) {
                // Each pane's stack size matches its step, so the count on the pane shows how much
                // it changes the quantity.
                inv.setItem(9, createGlassPane(Material.RED_STAINED_GLASS_PANE, maxStack, "&cRemove " + maxStack));
                // Remove -1 (slot 11)
                inv.setItem(11, createGlassPane(Material.RED_STAINED_GLASS_PANE, 1, "&cRemove 1"));
            }

            // Remove -10 (slot 10)
            if (quantity > 10) {
                inv.setItem(10, createGlassPane(Material.RED_STAINED_GLASS_PANE, 10, "&cRemove 10"));
            }

            // Row 1 - Add buttons (slots 15-17)
            // Add +1 (slot 15)
            if (quantity < maxStack) {
                // With a stack size of 64: at quantity 1 only slots 15, 16 and 17 appear; at 60,
                // slots 9, 10, 11, 15 and 17 appear, and 16 is left out because only 4 remain. A
                // material with a stack size of 1 gets no step buttons.
                inv.setItem(15, createGlassPane(Material.LIME_STAINED_GLASS_PANE, 1, "&aAdd 1"));
                // Set to stack (slot 17)
                inv.setItem(17, createGlassPane(Material.LIME_STAINED_GLASS_PANE, maxStack, "&aSet to " + maxStack));

                // Add +10 (slot 16)
                int leftToMax = maxStack - quantity;
                if (leftToMax >= 10) {
                    inv.setItem(16, createGlassPane(Material.LIME_STAINED_GLASS_PANE, 10, "&aAdd 10"));
                }
            }
        }

        // Cancel button (slot 21) - ʟᴇꜰᴛ
        inv.setItem(21, createGlassPane(Material.RED_STAINED_GLASS_PANE, 1,
                TextFormatter.colorize("<#fd0100>ᴄᴀɴᴄᴇʟ"),
                TextFormatter.colorize("&fClick to cancel")));

        // Confirm button (slot 23) - ʀɪɢʜᴛ
        inv.setItem(23, createGlassPane(Material.LIME_STAINED_GLASS_PANE, 1,
                TextFormatter.colorize("<#01fc01>ᴄᴏɴꜰɪʀᴍ"),
                TextFormatter.colorize("&fClick to buy")));
    }

    /**
     * The name goes through colorize here, but lore lines are used as given, so callers colorize
     * them; when no lore is passed, no lore is set.
     */
    private ItemStack createGlassPane(Material material, int amount, String name, String... lore) {
        ItemStack item = new ItemStack(material, amount);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(TextFormatter.colorize(name));
            if (lore.length > 0) {
                meta.setLore(Arrays.asList(lore));
            }
            item.setItemMeta(meta);
        }
        return item;
    }
}
