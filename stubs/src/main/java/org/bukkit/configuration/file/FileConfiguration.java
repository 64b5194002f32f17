/* Stand-in for the Bukkit API (Spigot 1.20.4): only the members that DonutShop and the console use. */
package org.bukkit.configuration.file;

import java.util.Map;

/** Values found by dotted paths through nested sections. */
public abstract class FileConfiguration {
    private final Map<String, Object> root;

    protected FileConfiguration(Map<String, Object> root) {
        this.root = root;
    }

    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    public String getString(String path) {
        // Bukkit falls back to the configuration's defaults before null here; this stub keeps no
        // defaults, so a missing path gives null.
        return getString(path, null);
    }

    public String getString(String path, String def) {
        Object value = get(path);
        return value == null ? def : value.toString();
    }

    public int getInt(String path) {
        return getInt(path, 0);
    }

    public int getInt(String path, int def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    public double getDouble(String path, double def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : def;
    }
}
