/* Stand-in for the Bukkit API (Spigot 1.20.4): only the members that DonutShop and the console use. */
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
    private final T provider;

    public RegisteredServiceProvider(T provider) {
        this.provider = provider;
    }

    public T getProvider() {
        return provider;
    }
}
