/* Stand-in for the Bukkit API (Spigot 1.20.4): only the members that DonutShop and the console use. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;

public interface Player extends HumanEntity, OfflinePlayer {
    Location getLocation();

    void playSound(Location location, Sound sound, float volume, float pitch);
}
