/* Stand-in for the Bukkit API (Spigot 1.20.4): only the members that DonutShop and the console use. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    private YamlConfiguration(Map<String, Object> root) {
        super(root);
    }

    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Map<String, Object> root = new Yaml().load(reader);
            return new YamlConfiguration(root == null ? new HashMap<>() : root);
        } catch (IOException e) {
            // For a missing or unreadable file Bukkit returns an empty configuration; this stub
            // throws.
            throw new UncheckedIOException(e);
        }
    }
}
