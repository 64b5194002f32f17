/*
 * Routes clicks in the shop menus by comparing the open view's title with titles read from config
 * (each with a default), and sends any title beginning with a fixed prefix to the buy menu
 * handler. The main menu opens the category menus. Each category menu stores a starting quantity
 * in the shop manager and opens the buy menu for a material and its configured price. The buy menu
 * reads the player's stored purchase data, changes the stored quantity, goes back to the category
 * named in that data, or runs a purchase that checks balance and storage room, adds the items and
 * then withdraws the money. Clicks in the player's own inventory pass through, except
 * shift-clicks.
 */
package org.prideza.donutshop.listeners;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.prideza.DonutShop;
import org.prideza.donutshop.gui.BuyGUI;
import org.prideza.donutshop.gui.EndShopGUI;
import org.prideza.donutshop.gui.FoodShopGUI;
import org.prideza.donutshop.gui.GearShopGUI;
import org.prideza.donutshop.gui.MainShopGUI;
import org.prideza.donutshop.gui.NetherShopGUI;
import org.prideza.donutshop.gui.ShardShopGUI;
import org.prideza.donutshop.managers.ShopManager;
import org.prideza.donutshop.utils.TextFormatter;

/**
 * Holds no per-player state of its own. Quantities and purchase data live in the shop manager and
 * are read or written on each click.
 */
public class InventoryClickListener implements Listener {
    /**
     * Gives access to config, the shop manager and the economy. Titles, prices and sounds are read
     * from it at click time, so each click sees the config as it is currently loaded.
     */
    private final DonutShop plugin;

    public InventoryClickListener(DonutShop plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // Non-player clickers are ignored, because every handler needs a Player for inventory,
        // sound and economy calls.
        if (!(event.getWhoClicked() instanceof Player)) return;
        Player player = (Player) event.getWhoClicked();
        Inventory inv = event.getClickedInventory();
        // The clicked inventory is null for clicks outside the window, so those are dropped before
        // any title matching.
        if (inv == null || event.getView().getTopInventory() == null) return;

        // Titles are matched by exact string. A view whose title matches none of the branches
        // below is left alone, and its click is not cancelled.
        String title = event.getView().getTitle();
        if (title.equals(plugin.getConfig().getString("gui.main-shop-title", "ѕʜᴏᴘ"))) {
            handleMainShop(event, player);
        } else if (title.equals(plugin.getConfig().getString("gui.end-shop-title", "ѕʜᴏᴘ - ᴇɴᴅ"))) {
            handleEndShop(event, player);
        } else if (title.equals(plugin.getConfig().getString("gui.nether-shop-title", "ѕʜᴏᴘ - ɴᴇᴛʜᴇʀ"))) {
            handleNetherShop(event, player);
        } else if (title.equals(plugin.getConfig().getString("gui.gear-shop-title", "ѕʜᴏᴘ - ɢᴇᴀʀ"))) {
            handleGearShop(event, player);
        } else if (title.equals(plugin.getConfig().getString("gui.food-shop-title", "ѕʜᴏᴘ - ꜰᴏᴏᴅ"))) {
            handleFoodShop(event, player);
        } else if (title.equals(plugin.getConfig().getString("gui.shard-shop-title", "ѕʜᴏᴘ - ꜱʜᴀʀᴅ"))) {
            handleShardShop(event, player);
        } else if (title.startsWith("ʙᴜʏɪɴɢ")) {
            handleBuyGUI(event, player);
        }
    }

    /**
     * Cancels every click in the menu itself and opens one of five category menus for slots 11 to
     * 15. Any other slot only plays the click sound.
     */
    private void handleMainShop(InventoryClickEvent event, Player player) {
        // Only cancel if not clicking in player inventory
        if (event.getClickedInventory() == player.getInventory()) {
            // A shift-click there would move the item into this menu, where it could not be taken back.
            if (event.isShiftClick()) event.setCancelled(true);
            return;
        }
        
        // Cancelling keeps the menu icons from being picked up or moved.
        event.setCancelled(true);
        int slot = event.getSlot();
        // The sound plays before the slot switch, so clicks on empty or filler slots still make
        // the click sound.
        playSound(player, "click");

        switch (slot) {
            case 11: new EndShopGUI(plugin).open(player); break;
            case 12: new NetherShopGUI(plugin).open(player); break;
            case 13: new GearShopGUI(plugin).open(player); break;
            case 14: new FoodShopGUI(plugin).open(player); break;
            case 15: new ShardShopGUI(plugin).open(player); break;
        }
    }

    /**
     * Slot 18 returns to the main menu, and slots 9 to 17 each open the buy menu for one item at
     * its configured price. Other slots only cancel and play the sound.
     */
    private void handleEndShop(InventoryClickEvent event, Player player) {
        // Only cancel if not clicking in player inventory
        if (event.getClickedInventory() == player.getInventory()) {
            // A shift-click there would move the item into this menu, where it could not be taken back.
            if (event.isShiftClick()) event.setCancelled(true);
            return;
        }
        
        event.setCancelled(true);
        int slot = event.getSlot();
        playSound(player, "click");

        if (slot == 18) {
            new MainShopGUI(plugin).open(player);
            return;
        }

        // The quantity is reset to 1 before the switch, so every buy menu opened from here starts
        // at 1 unless a case overrides it. The reset comes after the slot 18 check, so going back
        // leaves the stored quantity untouched.
        plugin.getShopManager().setPlayerQuantity(player, 1);

        switch (slot) {
            case 9: 
                // Bukkit's getInt returns 0 when the key is absent, so an unset price opens the
                // buy menu at a price of 0.
                new BuyGUI(plugin).open(player, Material.ENDER_CHEST, 
                    plugin.getConfig().getInt("prices.enderchest"), "End");
                break;
            case 10: 
                new BuyGUI(plugin).open(player, Material.ENDER_PEARL, 
                    plugin.getConfig().getInt("prices.end-enderpearl"), "End");
                break;
            case 11: 
                // End stone overrides the reset and starts at 16. The buy menu's quantity buttons
                // then adjust it from 16.
                plugin.getShopManager().setPlayerQuantity(player, 16);
                new BuyGUI(plugin).open(player, Material.END_STONE, 
                    plugin.getConfig().getInt("prices.endstone"), "End");
                break;
            case 12: 
                new BuyGUI(plugin).open(player, Material.DRAGON_BREATH, 
                    plugin.getConfig().getInt("prices.dragonbreath"), "End");
                break;
            case 13: 
                new BuyGUI(plugin).open(player, Material.END_ROD, 
                    plugin.getConfig().getInt("prices.endrod"), "End");
                break;
            case 14: 
                new BuyGUI(plugin).open(player, Material.CHORUS_FRUIT, 
                    plugin.getConfig().getInt("prices.chorusfruit"), "End");
                break;
            case 15: 
                new BuyGUI(plugin).open(player, Material.POPPED_CHORUS_FRUIT, 
                    plugin.getConfig().getInt("prices.poppedchorusfruit"), "End");
                break;
            case 16: 
                new BuyGUI(plugin).open(player, Material.SHULKER_SHELL, 
                    plugin.getConfig().getInt("prices.shulkershell"), "End");
                break;
            case 17: 
                new BuyGUI(plugin).open(player, Material.SHULKER_BOX, 
                    plugin.getConfig().getInt("prices.shulkerbox"), "End");
                break;
        }
    }

    /**
     * Same layout and rules as the End menu: slot 18 goes back, and slots 9 to 17 open the buy
     * menu with the quantity reset to 1.
     */
    private void handleNetherShop(InventoryClickEvent event, Player player) {
        // Only cancel if not clicking in player inventory
        if (event.getClickedInventory() == player.getInventory()) {
            // A shift-click there would move the item into this menu, where it could not be taken back.
            if (event.isShiftClick()) event.setCancelled(true);
            return;
        }
        
        event.setCancelled(true);
        int slot = event.getSlot();
        playSound(player, "click");

        if (slot == 18) {
            new MainShopGUI(plugin).open(player);
            return;
        }

        plugin.getShopManager().setPlayerQuantity(player, 1);

        switch (slot) {
            case 9: 
                new BuyGUI(plugin).open(player, Material.BLAZE_ROD, 
                    plugin.getConfig().getInt("prices.blazerod"), "Nether");
                break;
            case 10: 
                new BuyGUI(plugin).open(player, Material.NETHER_WART, 
                    plugin.getConfig().getInt("prices.netherwart"), "Nether");
                break;
            case 11: 
                new BuyGUI(plugin).open(player, Material.GLOWSTONE_DUST, 
                    plugin.getConfig().getInt("prices.glowstonedust"), "Nether");
                break;
            case 12: 
                new BuyGUI(plugin).open(player, Material.MAGMA_CREAM, 
                    plugin.getConfig().getInt("prices.magmacream"), "Nether");
                break;
            case 13: 
                new BuyGUI(plugin).open(player, Material.GHAST_TEAR, 
                    plugin.getConfig().getInt("prices.ghasttear"), "Nether");
                break;
            case 14: 
                new BuyGUI(plugin).open(player, Material.QUARTZ, 
                    plugin.getConfig().getInt("prices.quartz"), "Nether");
                break;
            case 15: 
                new BuyGUI(plugin).open(player, Material.SOUL_SAND, 
                    plugin.getConfig().getInt("prices.soulsand"), "Nether");
                break;
            case 16: 
                new BuyGUI(plugin).open(player, Material.MAGMA_BLOCK, 
                    plugin.getConfig().getInt("prices.magmablock"), "Nether");
                break;
            case 17: 
                new BuyGUI(plugin).open(player, Material.CRYING_OBSIDIAN, 
                    plugin.getConfig().getInt("prices.cryingobsidian"), "Nether");
                break;
        }
    }

    /**
     * Same layout as the End and Nether menus, with slot 18 going back and slots 9 to 17 opening
     * the buy menu at quantity 1.
     */
    private void handleGearShop(InventoryClickEvent event, Player player) {
        // Only cancel if not clicking in player inventory
        if (event.getClickedInventory() == player.getInventory()) {
            // A shift-click there would move the item into this menu, where it could not be taken back.
            if (event.isShiftClick()) event.setCancelled(true);
            return;
        }
        
        event.setCancelled(true);
        int slot = event.getSlot();
        playSound(player, "click");

        if (slot == 18) {
            new MainShopGUI(plugin).open(player);
            return;
        }

        plugin.getShopManager().setPlayerQuantity(player, 1);

        switch (slot) {
            case 9: 
                new BuyGUI(plugin).open(player, Material.OBSIDIAN, 
                    plugin.getConfig().getInt("prices.obsidian"), "Gear");
                break;
            case 10: 
                new BuyGUI(plugin).open(player, Material.END_CRYSTAL, 
                    plugin.getConfig().getInt("prices.endcrystal"), "Gear");
                break;
            case 11: 
                new BuyGUI(plugin).open(player, Material.RESPAWN_ANCHOR, 
                    plugin.getConfig().getInt("prices.respawnanchor"), "Gear");
                break;
            case 12: 
                new BuyGUI(plugin).open(player, Material.GLOWSTONE, 
                    plugin.getConfig().getInt("prices.glowstone"), "Gear");
                break;
            case 13: 
                new BuyGUI(plugin).open(player, Material.TOTEM_OF_UNDYING, 
                    plugin.getConfig().getInt("prices.totemofundying"), "Gear");
                break;
            case 14: 
                // Ender pearls read gear-enderpearl, a different key from the End menu's
                // end-enderpearl, so each menu prices them independently.
                new BuyGUI(plugin).open(player, Material.ENDER_PEARL, 
                    plugin.getConfig().getInt("prices.gear-enderpearl"), "Gear");
                break;
            case 15: 
                // Golden apples likewise have their own gear key, separate from the Food menu's
                // food-goldenapple.
                new BuyGUI(plugin).open(player, Material.GOLDEN_APPLE, 
                    plugin.getConfig().getInt("prices.gear-goldenapple"), "Gear");
                break;
            case 16: 
                new BuyGUI(plugin).open(player, Material.EXPERIENCE_BOTTLE, 
                    plugin.getConfig().getInt("prices.bottleoenchanting"), "Gear");
                break;
            case 17: 
                new BuyGUI(plugin).open(player, Material.ARROW, 
                    plugin.getConfig().getInt("prices.arrow"), "Gear");
                break;
        }
    }

    /**
     * Same layout as the other category menus: slot 18 goes back, and slots 9 to 17 open the buy
     * menu at quantity 1 with a price from the prices section.
     */
    private void handleFoodShop(InventoryClickEvent event, Player player) {
        // Only cancel if not clicking in the player inventory
        if (event.getClickedInventory() == player.getInventory()) {
            // A shift-click there would move the item into this menu, where it could not be taken back.
            if (event.isShiftClick()) event.setCancelled(true);
            return;
        }
        
        event.setCancelled(true);
        int slot = event.getSlot();
        playSound(player, "click");

        if (slot == 18) {
            new MainShopGUI(plugin).open(player);
            return;
        }

        plugin.getShopManager().setPlayerQuantity(player, 1);

        switch (slot) {
            case 9: 
                new BuyGUI(plugin).open(player, Material.POTATO, 
                    plugin.getConfig().getInt("prices.potato"), "Food");
                break;
            case 10: 
                new BuyGUI(plugin).open(player, Material.SWEET_BERRIES, 
                    plugin.getConfig().getInt("prices.sweetberries"), "Food");
                break;
            case 11: 
                new BuyGUI(plugin).open(player, Material.MELON_SLICE, 
                    plugin.getConfig().getInt("prices.melonslice"), "Food");
                break;
            case 12: 
                new BuyGUI(plugin).open(player, Material.CARROT, 
                    plugin.getConfig().getInt("prices.carrot"), "Food");
                break;
            case 13: 
                new BuyGUI(plugin).open(player, Material.APPLE, 
                    plugin.getConfig().getInt("prices.apple"), "Food");
                break;
            case 14: 
                new BuyGUI(plugin).open(player, Material.COOKED_CHICKEN, 
                    plugin.getConfig().getInt("prices.cookedchicken"), "Food");
                break;
            case 15:
                new BuyGUI(plugin).open(player, Material.COOKED_BEEF, 
                    plugin.getConfig().getInt("prices.steak"), "Food");
                break;
            case 16: 
                new BuyGUI(plugin).open(player, Material.GOLDEN_CARROT, 
                    plugin.getConfig().getInt("prices.goldencarrot"), "Food");
                break;
            case 17: 
                new BuyGUI(plugin).open(player, Material.GOLDEN_APPLE, 
                    plugin.getConfig().getInt("prices.food-goldenapple"), "Food");
                break;
        }
    }

    /**
     * Unlike the other category menus, it also uses top-row slots 2 to 6. Those slots and slots 9
     * to 17 open the buy menu, with prices read under shard-shop.prices rather than prices.
     */
    private void handleShardShop(InventoryClickEvent event, Player player) {
        // Only cancel if not clicking in the player inventory
        if (event.getClickedInventory() == player.getInventory()) {
            // A shift-click there would move the item into this menu, where it could not be taken back.
            if (event.isShiftClick()) event.setCancelled(true);
            return;
        }
        
        event.setCancelled(true);
        int slot = event.getSlot();
        playSound(player, "click");

        if (slot == 18) {
            new MainShopGUI(plugin).open(player);
            return;
        }

        plugin.getShopManager().setPlayerQuantity(player, 1);

        switch (slot) {
            case 2: 
                // All five key slots use the same material and differ only in the price key read
                // here.
                new BuyGUI(plugin).open(player, Material.TRIPWIRE_HOOK, 
                    plugin.getConfig().getInt("shard-shop.prices.common-key"), "Shard");
                break;
            case 3: 
                new BuyGUI(plugin).open(player, Material.TRIPWIRE_HOOK, 
                    plugin.getConfig().getInt("shard-shop.prices.prime-key"), "Shard");
                break;
            case 4: 
                new BuyGUI(plugin).open(player, Material.TRIPWIRE_HOOK, 
                    plugin.getConfig().getInt("shard-shop.prices.gold-key"), "Shard");
                break;
            case 5: 
                new BuyGUI(plugin).open(player, Material.TRIPWIRE_HOOK, 
                    plugin.getConfig().getInt("shard-shop.prices.amethyst-key"), "Shard");
                break;
            case 6: 
                new BuyGUI(plugin).open(player, Material.TRIPWIRE_HOOK, 
                    plugin.getConfig().getInt("shard-shop.prices.crimson-key"), "Shard");
                break;
            case 9: 
                // All nine spawner slots use the same material and differ only in the price key
                // read here.
                new BuyGUI(plugin).open(player, Material.SPAWNER, 
                    plugin.getConfig().getInt("shard-shop.prices.pig-spawner"), "Shard");
                break;
            case 10: 
                new BuyGUI(plugin).open(player, Material.SPAWNER, 
                    plugin.getConfig().getInt("shard-shop.prices.cow-spawner"), "Shard");
                break;
            case 11: 
                new BuyGUI(plugin).open(player, Material.SPAWNER, 
                    plugin.getConfig().getInt("shard-shop.prices.zombie-spawner"), "Shard");
                break;
            case 12: 
                new BuyGUI(plugin).open(player, Material.SPAWNER, 
                    plugin.getConfig().getInt("shard-shop.prices.spider-spawner"), "Shard");
                break;
            case 13: 
                new BuyGUI(plugin).open(player, Material.SPAWNER, 
                    plugin.getConfig().getInt("shard-shop.prices.skeleton-spawner"), "Shard");
                break;
            case 14: 
                new BuyGUI(plugin).open(player, Material.SPAWNER, 
                    plugin.getConfig().getInt("shard-shop.prices.creeper-spawner"), "Shard");
                break;
            case 15: 
                new BuyGUI(plugin).open(player, Material.SPAWNER, 
                    plugin.getConfig().getInt("shard-shop.prices.zombified-piglin-spawner"), "Shard");
                break;
            case 16: 
                new BuyGUI(plugin).open(player, Material.SPAWNER, 
                    plugin.getConfig().getInt("shard-shop.prices.blaze-spawner"), "Shard");
                break;
            case 17: 
                new BuyGUI(plugin).open(player, Material.SPAWNER, 
                    plugin.getConfig().getInt("shard-shop.prices.iron-golem-spawner"), "Shard");
                break;
        }
    }

    /**
     * Works from the purchase data the shop manager holds for the player. With no data, or with a
     * stored item name that Material.getMaterial cannot resolve, the click is only cancelled.
     */
    private void handleBuyGUI(InventoryClickEvent event, Player player) {
        // Only cancel if not clicking in the player inventory
        if (event.getClickedInventory() == player.getInventory()) {
            // A shift-click there would move the item into this menu, where it could not be taken back.
            if (event.isShiftClick()) event.setCancelled(true);
            return;
        }
        
        // Cancelling before the early returns means the menu items stay in place even when nothing
        // else happens.
        event.setCancelled(true);
        ShopManager.PurchaseData data = plugin.getShopManager().getPurchaseData(player);
        if (data == null) return;

        Material itemType = Material.getMaterial(data.getItemType());
        if (itemType == null) return;

        int currentQty = plugin.getShopManager().getPlayerQuantity(player);
        // The material's max stack size caps the quantity, so a single purchase never exceeds one
        // stack.
        int maxStack = itemType.getMaxStackSize();
        int slot = event.getSlot();

        // Handle quantity changes (only if item can stack)
        if (maxStack > 1 && slot >= 9 && slot <= 17) {
            // Slots 12 to 14 are not handled by the switch, so newQty stays equal to currentQty
            // and nothing happens. For items with a max stack of 1 this whole block is skipped,
            // and the quantity stays as the category menu set it.
            int newQty = currentQty;
            switch (slot) {
                case 9:  newQty = 1; break;
                // Steps down by ten. For example, from 5 this gives -5, which the clamp below
                // raises to 1.
                case 10: newQty = currentQty - 10; break;
                case 11: newQty = currentQty - 1; break;
                case 15: newQty = currentQty + 1; break;
                case 16: newQty = currentQty + 10; break;
                case 17: newQty = maxStack; break;
            }

            if (newQty != currentQty) {
                // Clamps the value into the range 1 to maxStack. With a max of 64 and a quantity
                // of 60, slot 16 gives 70, which is clamped to 64. The inequality test comes
                // first, so at 64 another +10 click still plays the sound and redraws with 64.
                newQty = Math.max(1, Math.min(newQty, maxStack));
                playSound(player, "click");
                new BuyGUI(plugin).updateQuantity(player, newQty);
            }
        }

        // Handle actions
        if (slot == 23) { // Buy
            // Buys the quantity read at the start of this click. Slot 23 lies outside 9 to 17, so
            // no quantity change happens in the same click.
            handlePurchaseConfirmation(player, itemType, currentQty, data);
        } else if (slot == 21) { // Back
            playSound(player, "click");
            String category = data.getCategory();
            // The purchase data is cleared before a category menu reopens, so later buy-menu
            // clicks find no data and do nothing until a new item is chosen.
            plugin.getShopManager().clearPurchaseData(player);
            
            // Any category other than the five names the category handlers pass to the buy menu
            // falls back to the main menu.
            switch (category) {
                case "End": new EndShopGUI(plugin).open(player); break;
                case "Nether": new NetherShopGUI(plugin).open(player); break;
                case "Gear": new GearShopGUI(plugin).open(player); break;
                case "Food": new FoodShopGUI(plugin).open(player); break;
                case "Shard": new ShardShopGUI(plugin).open(player); break;
                default: new MainShopGUI(plugin).open(player); break;
            }
        }
    }

    /**
     * Checks the balance, then the storage room, then gives the items before withdrawing the
     * money. On either failure it sends a configured message and plays the failure sound, and in
     * all three outcomes it ends with the click sound.
     */
    private void handlePurchaseConfirmation(Player player, Material itemType, int amount, ShopManager.PurchaseData data) {
        // For example, 16 items at a price of 5 give a total cost of 80.
        double totalCost = amount * data.getPrice();

        if (plugin.getEconomy().getBalance(player) >= totalCost) {
            if (hasInventorySpace(player, itemType, amount)) {
                ItemStack item = new ItemStack(itemType, amount);
                player.getInventory().addItem(item);
                // The withdrawal uses the same total that passed the balance check above.
                plugin.getEconomy().withdrawPlayer(player, totalCost);

                // Message format: "You bought <amount> <item> for $<totalcost>"
                String formattedPrice = TextFormatter.formatNumber((int) totalCost);
                // Turns the enum name into words: COOKED_BEEF becomes "cooked beef", and
                // properCase turns that into "Cooked Beef".
                String itemName = properCase(itemType.toString().toLowerCase().replace("_", " "));
                // The price is shown truncated to a whole number by the int cast, while the amount
                // withdrawn is the full total cost.
                player.sendMessage(TextFormatter.colorize(
                    "&fYou bought <#00a4fc>" + amount + " " + itemName + " &ffor <#00fc00>$" + formattedPrice));
                playSound(player, "purchase-successful");
            } else {
                // Failure messages come from config under messages, unlike the success text, which
                // is built here.
                player.sendMessage(TextFormatter.colorize(
                    plugin.getConfig().getString("messages.inventory-full")));
                playSound(player, "purchase-unsuccessful");
            }
        } else {
            player.sendMessage(TextFormatter.colorize(
                plugin.getConfig().getString("messages.not-enough-money")));
            playSound(player, "purchase-unsuccessful");
        }
        // Plays after the success or failure sound, so every purchase attempt ends with two
        // sounds.
        playSound(player, "click");
    }

    /**
     * Counts free room across the main storage slots only. An empty slot counts as a full stack,
     * and a stack the new items can merge with (same type, no other name or data) counts as the
     * room left in it. For example, buying 20 with a max stack
     * of 16, a stack of 10 gives 6 and one empty slot gives 16. That makes 22, which is enough.
     */
    private boolean hasInventorySpace(Player player, Material itemType, int amount) {
        int maxStack = itemType.getMaxStackSize();
        int remaining = amount;
        // The comparison target is a plain one-item stack. isSimilar ignores the amount, so only
        // the type and item data decide whether a stack can take more.
        ItemStack bought = new ItemStack(itemType);
        for (ItemStack item : player.getInventory().getStorageContents()) {
            if (item == null || item.getType() == Material.AIR) {
                remaining -= maxStack;
            } else if (item.isSimilar(bought)) {
                int space = maxStack - item.getAmount();
                remaining -= space;
            }
            // Returns as soon as enough room is found, without scanning the remaining slots.
            if (remaining <= 0) return true;
        }
        // Reached when the scan ends without enough room. With no storage slots at all, it returns
        // true only for an amount of zero or less.
        return remaining <= 0;
    }

    /**
     * Reads sounds.<type> and sounds.<type>-volume. For example, "click" reads sounds.click and
     * sounds.click-volume, with the volume defaulting to 0.5 and the pitch fixed at 1. A missing
     * name becomes an empty string, and Sound.valueOf then throws IllegalArgumentException, so no
     * sound plays.
     */
    private void playSound(Player player, String soundType) {
        String soundName = plugin.getConfig().getString("sounds." + soundType, "").toUpperCase();
        float volume = (float) plugin.getConfig().getDouble("sounds." + soundType + "-volume", 0.5);
        try {
            Sound sound = Sound.valueOf(soundName);
            player.playSound(player.getLocation(), sound, volume, 1.0f);
        } catch (IllegalArgumentException e) {
            // Handle invalid sound silently
        }
    }

    /**
     * Capitalizes the first letter of each space-separated word and leaves the rest as it is.
     * Empty words from repeated spaces are skipped, and trim removes the trailing space. Null or
     * empty input is returned unchanged.
     */
    private String properCase(String input) {
        if (input == null || input.isEmpty()) return input;
        String[] words = input.split(" ");
        StringBuilder result = new StringBuilder();
        for (String word : words) {
            if (word.length() > 0)
                result.append(Character.toUpperCase(word.charAt(0)))
                      .append(word.substring(1)).append(" ");
        }
        return result.toString().trim();
    }
}
