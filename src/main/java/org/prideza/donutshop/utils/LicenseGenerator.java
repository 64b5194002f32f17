package org.prideza.donutshop.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class LicenseGenerator {
    /** Kept while the server runs: a UUID is given the same address on every later call. */
    private static final Map<UUID, String> PLAYER_IPS = new HashMap<>();
    private static final Random RANDOM = new Random();

    private LicenseGenerator() {
    }

    /**
     * Returns the address stored for this UUID, or generates a random dotted IPv4 address, stores
     * it and returns it the first time.
     */
    public static String getPlayerIP(UUID playerUUID) {
        // Each part is 0 to 255. Two UUIDs can draw the same address by chance, since nothing
        // checks for clashes.
        return PLAYER_IPS.computeIfAbsent(playerUUID, uuid -> RANDOM.nextInt(256) + "." + RANDOM.nextInt(256)
                + "." + RANDOM.nextInt(256) + "." + RANDOM.nextInt(256));
    }
}
