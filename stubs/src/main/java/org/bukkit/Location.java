/* Stand-in for the Bukkit API (Spigot 1.20.4): only the members that DonutShop and the console use. */
package org.bukkit;

/** A place in a world; the console has no world, so a location carries nothing. */
public class Location {
}
