/* Stand-in for the Bukkit API (Spigot 1.20.4): only the members that DonutShop and the console use. */
package org.bukkit;

/** The sounds that config.yml names. */
public enum Sound {
    ENTITY_PLAYER_LEVELUP,
    ENTITY_VILLAGER_NO,
    UI_BUTTON_CLICK
}
