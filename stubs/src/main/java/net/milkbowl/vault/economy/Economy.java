/* Stand-in for Vault 1.7's economy API: only the members that DonutShop and the console use. */
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {
    double getBalance(OfflinePlayer player);

    EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);

    EconomyResponse depositPlayer(OfflinePlayer player, double amount);
}
