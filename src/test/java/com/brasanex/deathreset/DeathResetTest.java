/*
 * Checks what the mod does on a player's death: each test builds a server over a fresh temporary
 * world, writes the mod's settings, creates players and calls die(). It then reads the returned
 * drops, the disconnect reason, the ban list and, after sleeps, which of each player's three world
 * files remain.
 */
package com.brasanex.deathreset;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DeathResetTest {
    @TempDir
    Path world;

    @BeforeAll
    static void loadMod() {
        new DeathReset();
    }

    private ServerPlayer dying(MinecraftServer server, String name, String settings) throws Exception {
        // Overwrites the one settings file, so no value from an earlier test carries over.
        Files.writeString(Path.of("config/deathreset-common.toml"), "[\"Death Reset Settings\"]\n" + settings);
        ServerPlayer player = new ServerPlayer(server, new GameProfile(UUID.randomUUID(), name));
        // One shield per player shows in die()'s result whether drops were kept.
        player.m_150109_().f_35976_.add("shield");
        return player;
    }

    private boolean has(ServerPlayer player, String file) {
        // Fills the player's UUID into a template like playerdata/%s.dat and looks for that path
        // in the temp world.
        return Files.exists(world.resolve(file.formatted(player.m_20148_())));
    }

    @Test
    void serverDeathKicksAndResetsAfterTheDelayButSparesExcludedPlayers() throws Exception {
        MinecraftServer server = new MinecraftServer(world, false, false);
        String settings = "deleteStats = false\nbanDuration = 1\nexclusionList = [\"Alex\", 3]\n";
        ServerPlayer alex = dying(server, "Alex", settings);
        ServerPlayer notch = dying(server, "Notch", settings);
        assertEquals(List.of(), alex.die());
        assertEquals(List.of(), notch.die());
        assertNotNull(alex.f_8906_.disconnectReason);
        assertNull(notch.f_8906_.disconnectReason);
        var ban = server.m_6846_().m_11295_().entries.get(0);
        assertEquals(alex.m_36316_(), ban.user());
        // banDuration = 1 gives an expiry 1000 ms after the ban's creation.
        assertEquals(1000, ban.expires().getTime() - ban.created().getTime());
        Thread.sleep(4000);
        assertTrue(has(alex, "playerdata/%s.dat"));
        // Rejoining with Alex's profile rewrites his three files; 4.5 s later, 8.5 s after the
        // death, the new connection is kicked and only his stats file is left.
        ServerPlayer back = new ServerPlayer(server, alex.m_36316_());
        Thread.sleep(4500);
        assertNotNull(back.f_8906_.disconnectReason);
        assertFalse(has(alex, "playerdata/%s.dat"));
        assertFalse(has(alex, "advancements/%s.json"));
        assertTrue(has(alex, "stats/%s.json"));
        assertTrue(has(notch, "playerdata/%s.dat"));
    }

    @Test
    void singleplayerDeathIgnoresKickSettingsAndKeepsDropsWhenAllowed() throws Exception {
        MinecraftServer server = new MinecraftServer(world, true, false);
        ServerPlayer alex = dying(server, "Alex", "kickOnDeath = false\npreventItemDrops = false\n");
        assertEquals(List.of("shield"), alex.die());
        // The kick happens although kickOnDeath is false, and no ban is added.
        assertEquals("Well.. That Happened...", alex.f_8906_.disconnectReason.getString());
        assertEquals(List.of(), server.m_6846_().m_11295_().entries);
        assertTrue(has(alex, "stats/%s.json"));
        Thread.sleep(2500);
        assertFalse(has(alex, "stats/%s.json"));
    }
}
