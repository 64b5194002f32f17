/*
 * On each player join, gets or creates a generated address string for the player's UUID through
 * the shop manager, then logs the player's name and that value to the console.
 */
package org.prideza.donutshop.listeners;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.prideza.DonutShop;

public class PlayerJoinListener implements Listener {
    private final DonutShop plugin;

    public PlayerJoinListener(DonutShop plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        String generatedIP = plugin.getShopManager().getOrGeneratePlayerIP(event.getPlayer().getUniqueId());
        Bukkit.getConsoleSender().sendMessage("§7[DonutShop] §aPlayer §e" + event.getPlayer().getName() + " §aassigned IP: §f" + generatedIP);
    }
}
