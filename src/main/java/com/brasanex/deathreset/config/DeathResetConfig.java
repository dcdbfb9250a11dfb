/*
 * Declares the mod's common settings: the static block builds the ForgeConfigSpec and the single
 * DeathResetConfig instance together, and DeathReset registers COMMON_SPEC and reads INSTANCE's
 * values while it handles deaths.
 */
package com.brasanex.deathreset.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class DeathResetConfig {
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final DeathResetConfig INSTANCE;

    static {
        // configure calls the constructor with the builder and returns the populated instance
        // paired with the finished spec: the left value is the instance, the right value the spec.
        var specPair = new ForgeConfigSpec.Builder().configure(DeathResetConfig::new);
        COMMON_SPEC = specPair.getRight();
        INSTANCE = specPair.getLeft();
    }

    public final ForgeConfigSpec.BooleanValue deletePlayerData;
    public final ForgeConfigSpec.BooleanValue deleteAdvancements;
    public final ForgeConfigSpec.BooleanValue deleteStats;
    public final ForgeConfigSpec.BooleanValue kickOnDeath;
    public final ForgeConfigSpec.BooleanValue banOnDeath;
    /**
     * Measured in seconds; it sets the ban length and, when it is at least 5, also the base of the
     * deletion delay.
     */
    public final ForgeConfigSpec.ConfigValue<Integer> banDuration;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> exclusionList;
    public final ForgeConfigSpec.BooleanValue preventItemDrops;

    public DeathResetConfig(ForgeConfigSpec.Builder builder) {
        // Every key is defined inside this section, and the pop at the end closes it.
        builder.push("Death Reset Settings");
        deletePlayerData = builder.define("deletePlayerData", true);
        deleteAdvancements = builder.define("deleteAdvancements", true);
        deleteStats = builder.define("deleteStats", true);
        kickOnDeath = builder.define("kickOnDeath", true);
        banOnDeath = builder.define("banOnDeath", true);
        banDuration = builder.define("banDuration", 10);
        // Holds player names; the validator rejects any element that is not a String.
        exclusionList = builder.defineList("exclusionList", List.of("Notch", "Steve"), obj -> obj instanceof String);
        preventItemDrops = builder.define("preventItemDrops", true);
        builder.pop();
    }
}
