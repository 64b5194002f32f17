/* Stand-in for the Bukkit API (Spigot 1.20.4): only the members that DonutShop and the console use. */
package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface Plugin {
    Server getServer();

    void onEnable();

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
