/* Stand-in for the Bukkit API (Spigot 1.20.4): only the members that DonutShop and the console use. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File dataFolder;
    private FileConfiguration config;

    /** Called by the server once it has created the plugin, before onEnable. */
    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public void onEnable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    /** Copies the bundled config.yml into the data folder unless a copy is already there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.createDirectories(dataFolder.toPath());
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The data folder's config.yml, read on first use. */
    public FileConfiguration getConfig() {
        if (config == null) {
            // Bukkit also adds the bundled config.yml as defaults; here a missing key gives the
            // caller's default.
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }
}
