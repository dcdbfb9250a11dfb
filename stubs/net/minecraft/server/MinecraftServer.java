// Stand-in for Minecraft's server: dedicated, singleplayer or LAN.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    private final Path world;
    private final boolean singleplayer;
    private final boolean openToLan;
    private final PlayerList playerList = new PlayerList();

    public MinecraftServer(Path world, boolean singleplayer, boolean openToLan) {
        this.world = world;
        this.singleplayer = singleplayer;
        this.openToLan = openToLan;
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public boolean m_129792_() {
        return singleplayer;
    }

    public boolean m_6992_() {
        return openToLan;
    }

    public Path m_129843_(LevelResource resource) {
        return world.resolve(resource.id());
    }

    /**
     * Runs tasks at once here; Minecraft queues tasks from other threads for the server thread.
     */
    public void execute(Runnable task) {
        task.run();
    }
}
