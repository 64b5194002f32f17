/*
 * Plugin entry point: enabling writes the default config if none exists, takes the economy
 * provider, creates the shop manager and registers the click and join listeners; /shop then opens
 * a fresh main page for a player. The getters share that one manager and economy with everything
 * given this plugin.
 */
package org.prideza;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.prideza.donutshop.gui.MainShopGUI;
import org.prideza.donutshop.listeners.InventoryClickListener;
import org.prideza.donutshop.listeners.PlayerJoinListener;
import org.prideza.donutshop.managers.ShopManager;

public class DonutShop extends JavaPlugin {
    private ShopManager shopManager;
    private Economy economy;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // The economy is the one that Vault serves through the services manager.
        economy = getServer().getServicesManager().getRegistration(Economy.class).getProvider();
        shopManager = new ShopManager(this);
        getServer().getPluginManager().registerEvents(new InventoryClickListener(this), this);
        getServer().getPluginManager().registerEvents(new PlayerJoinListener(this), this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false for other command names tells Bukkit this plugin did not handle them.
        if (!command.getName().equalsIgnoreCase("shop")) {
            return false;
        }
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }
        new MainShopGUI(this).open((Player) sender);
        return true;
    }

    public ShopManager getShopManager() {
        return shopManager;
    }

    public Economy getEconomy() {
        return economy;
    }
}
