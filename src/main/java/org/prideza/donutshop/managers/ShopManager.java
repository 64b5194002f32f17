/*
 * Keeps per-player shop state in memory, keyed by player UUID: a chosen purchase quantity and a
 * pending purchase record. A shop interaction stores both with the setters, reads them back, and
 * removes both at once with clearPurchaseData. The IP lookup is passed straight to
 * LicenseGenerator.
 */
package org.prideza.donutshop.managers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.prideza.DonutShop;
import org.prideza.donutshop.utils.LicenseGenerator;

public class ShopManager {
    private final DonutShop plugin;
    /**
     * Stores values exactly as given by setPlayerQuantity, so zero or negative numbers are not
     * rejected here.
     */
    private final Map<UUID, Integer> playerQuantities;
    private final Map<UUID, PurchaseData> purchaseDataMap;

    public ShopManager(DonutShop plugin) {
        this.plugin = plugin;
        this.playerQuantities = new HashMap<>();
        this.purchaseDataMap = new HashMap<>();
    }

    public String getOrGeneratePlayerIP(UUID playerUUID) {
        return LicenseGenerator.getPlayerIP(playerUUID);
    }

    public int getPlayerQuantity(Player player) {
        // Falls back to 1 when no quantity was set, or after clearPurchaseData removed it.
        return playerQuantities.getOrDefault(player.getUniqueId(), 1);
    }

    public void setPlayerQuantity(Player player, int quantity) {
        playerQuantities.put(player.getUniqueId(), quantity);
    }

    public void setPurchaseData(Player player, PurchaseData data) {
        purchaseDataMap.put(player.getUniqueId(), data);
    }

    public PurchaseData getPurchaseData(Player player) {
        // Returns null when no purchase was stored or it has since been cleared.
        return purchaseDataMap.get(player.getUniqueId());
    }

    public void clearPurchaseData(Player player) {
        purchaseDataMap.remove(player.getUniqueId());
        // Also drops the quantity, so the next getPlayerQuantity for this player returns 1 again.
        playerQuantities.remove(player.getUniqueId());
    }

    /**
     * Holds one pending purchase, whose fields are final and set only in the constructor.
     */
    public static class PurchaseData {
        private final String itemType;
        private final int price;
        private final String category;

        public PurchaseData(String itemType, int price, String category) {
            this.itemType = itemType;
            this.price = price;
            this.category = category;
        }

        public String getItemType() { return itemType; }
        public int getPrice() { return price; }
        public String getCategory() { return category; }
    }
}
