/* Stand-in for the Bukkit API (Spigot 1.20.4): only the members that DonutShop and the console use. */
package org.bukkit;

/** The materials that DonutShop uses, with their real max stack sizes. */
public enum Material {
    AIR, AMETHYST_SHARD, APPLE, ARROW, BLACK_STAINED_GLASS_PANE, BLAZE_ROD, BLAZE_SPAWN_EGG, CARROT,
    CHORUS_FRUIT, COOKED_BEEF, COOKED_CHICKEN, COW_SPAWN_EGG, CREEPER_SPAWN_EGG, CRYING_OBSIDIAN,
    DRAGON_BREATH, END_CRYSTAL, END_ROD, END_STONE, ENDER_CHEST, ENDER_PEARL(16), EXPERIENCE_BOTTLE,
    GHAST_TEAR, GLOWSTONE, GLOWSTONE_DUST, GOLDEN_APPLE, GOLDEN_CARROT, IRON_GOLEM_SPAWN_EGG,
    LIME_STAINED_GLASS_PANE, MAGMA_BLOCK, MAGMA_CREAM, MELON_SLICE, NETHER_WART, NETHERRACK, OBSIDIAN,
    PIG_SPAWN_EGG, POPPED_CHORUS_FRUIT, POTATO, QUARTZ, RED_STAINED_GLASS_PANE, RESPAWN_ANCHOR,
    SHULKER_BOX(1), SHULKER_SHELL, SKELETON_SPAWN_EGG, SOUL_SAND, SPAWNER, SPIDER_SPAWN_EGG,
    SWEET_BERRIES, TOTEM_OF_UNDYING(1), TRIPWIRE_HOOK, ZOMBIE_SPAWN_EGG, ZOMBIFIED_PIGLIN_SPAWN_EGG;

    private final int maxStack;

    Material() {
        this(64);
    }

    Material(int maxStack) {
        this.maxStack = maxStack;
    }

    public int getMaxStackSize() {
        return maxStack;
    }

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
