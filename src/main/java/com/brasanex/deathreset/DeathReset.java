/*
 * Wipes a player's saved progress when they die: onPlayerDeath reacts to each ServerPlayer death,
 * can empty their inventory, then takes one of two paths depending on two server checks, and both
 * paths end by scheduling deletePlayerFiles on the shared TIMER. Timer tasks never touch game
 * state themselves; each one hands its work back to the server thread through server.execute.
 * onPlayerDropItems clears the drop list under the same preventItemDrops flag. Every setting is
 * read from DeathResetConfig.INSTANCE at the moment it is needed.
 */
package com.brasanex.deathreset;

import com.mojang.authlib.GameProfile;
import com.brasanex.deathreset.config.DeathResetConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.UserBanListEntry;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(DeathReset.MODID)
public class DeathReset {
    public static final String MODID = "deathreset";
    private static final Random RANDOM = new Random();
    /**
     * The true argument makes this a daemon timer, so its single background thread does not keep
     * the JVM alive; every scheduled task in this class shares that one thread.
     */
    private static final Timer TIMER = new Timer(true);
    private static final List<String> KICK_MESSAGES = List.of(
            "Oops...", "That was embarrassing!", "No one saw that. Don't do it again.",
            "Did you trip over a block?", "Remember: Lava is hot.", "If at first you don’t succeed... respawn!",
            "RIP... again.", "Your data didn’t make it. You neither.", "Death count +1. Keep it up!",
            "You had one job. And, well... here we are.", "Consider that a free trial for life. Wanna try again?",
            "Back to the drawing board... and by that, I mean reset.","You like this screen don't you..","...",
            "Next one is the one I see the vision", "Hey! Nice to see you again!","Quillmoor was here","I hope you have death messages off.."
    );

    public DeathReset() {
        // Registers the COMMON spec under the file name deathreset-common.toml, then subscribes
        // this instance so its @SubscribeEvent methods receive events from the Forge bus.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, DeathResetConfig.COMMON_SPEC, "deathreset-common.toml");
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            MinecraftServer server = player.m_20194_();
            if (server == null) return;

            // Only the UUID and name are captured for later use; the delayed task looks the player
            // up again by UUID instead of reusing this ServerPlayer object.
            UUID playerUUID = player.m_20148_();
            String playerName = player.m_36316_().getName();
            List<? extends String> exclusionList = DeathResetConfig.INSTANCE.exclusionList.get();

            // List.contains compares with String.equals, so matching is exact and case-sensitive;
            // an excluded player skips every step below, though onPlayerDropItems still clears
            // their drops.
            if (exclusionList.contains(playerName)) return;
            if (DeathResetConfig.INSTANCE.preventItemDrops.get()) {
                player.m_150109_().f_35974_.clear();
                player.m_150109_().f_35975_.clear();
                player.m_150109_().f_35976_.clear();
            }

            // When m_129792_ is true and m_6992_ is false, the player gets the fixed m_9942_ text,
            // no kick setting or ban applies, and the files are deleted 2000 ms later.
            if (server.m_129792_() && !server.m_6992_()) {
                server.execute(() -> {
                    player.f_8906_.m_9942_(Component.m_237113_("Well.. That Happened..."));
                    // The TimerTask runs on the timer thread, so the deletion is passed back to
                    // the server thread with server.execute; an IOException is only printed.
                    TIMER.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            server.execute(() -> {
                                try {
                                    deletePlayerFiles(server, playerUUID);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            });
                        }
                    }, 2000);
                });
            } else {
                if (DeathResetConfig.INSTANCE.kickOnDeath.get()) {
                    server.execute(() -> player.f_8906_.m_9942_(Component.m_237113_(getRandomKickMessage())));
                }
                // The ban is added right away, before the delayed deletion, and banDuration is
                // treated as seconds.
                if (DeathResetConfig.INSTANCE.banOnDeath.get()) {
                    addTemporaryBan(server, player.m_36316_(), DeathResetConfig.INSTANCE.banDuration.get());
                }

                // Wait at least 5 seconds (or the ban duration) plus 2 before deleting the files
                int delaySeconds = Math.max(
                        DeathResetConfig.INSTANCE.banOnDeath.get() ? DeathResetConfig.INSTANCE.banDuration.get() : 5,5
                );
                // Worked delay: with banOnDeath on and banDuration 10, max(10, 5) is 10, so the
                // task fires after 12000 ms; with banDuration 3, or with banning off, the base is
                // 5 and the task fires after 7000 ms.
                TIMER.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        server.execute(() -> {
                            // Leaving would save their data again, so kick first.
                            ServerPlayer online = server.m_6846_().m_11259_(playerUUID);
                            // The lookup returns null if the player has already left, and then
                            // only the files are deleted.
                            if (online != null) online.f_8906_.m_9942_(Component.m_237113_(getRandomKickMessage()));
                            try {
                                deletePlayerFiles(server, playerUUID);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        });
                    }
                }, (delaySeconds + 2) * 1000L);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerDropItems(LivingDropsEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (DeathResetConfig.INSTANCE.preventItemDrops.get()) {
                // This clears drops for any ServerPlayer, including names on the exclusion list,
                // because this handler never checks that list.
                event.getDrops().clear();
            }
        }
    }

    /**
     * Each file is named by the UUID under the directory resolved from LevelResource.f_78182_, and
     * each has its own flag; deleteIfExists treats a missing file as a no-op, but an IOException
     * skips the remaining deletions and propagates to the caller.
     */
    private void deletePlayerFiles(MinecraftServer server, UUID playerUUID) throws IOException {
        Path worldPath = server.m_129843_(LevelResource.f_78182_);
        if (DeathResetConfig.INSTANCE.deletePlayerData.get()) {
            Files.deleteIfExists(worldPath.resolve("playerdata").resolve(playerUUID + ".dat"));
        }
        if (DeathResetConfig.INSTANCE.deleteAdvancements.get()) {
            Files.deleteIfExists(worldPath.resolve("advancements").resolve(playerUUID + ".json"));
        }
        if (DeathResetConfig.INSTANCE.deleteStats.get()) {
            Files.deleteIfExists(worldPath.resolve("stats").resolve(playerUUID + ".json"));
        }
    }

    private void addTemporaryBan(MinecraftServer server, GameProfile profile, int duration) {
        Date now = new Date();
        // Seconds become milliseconds in long arithmetic, so large durations cannot overflow int;
        // a duration of 10 gives an expiry 10000 ms after now, and 0 or less gives one that has
        // already passed.
        Date expires = new Date(now.getTime() + duration * 1000L);
        // The entry records MODID as its source and "You died" as its reason.
        server.m_6846_().m_11295_().m_11381_(new UserBanListEntry(profile, now, MODID, expires, "You died"));
    }

    private String getRandomKickMessage() {
        // nextInt(size) returns a value from 0 to size-1, so every message is an equally likely,
        // valid index.
        return KICK_MESSAGES.get(RANDOM.nextInt(KICK_MESSAGES.size()));
    }
}
