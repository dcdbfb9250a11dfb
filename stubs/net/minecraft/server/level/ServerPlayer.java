// Stand-in for Minecraft's ServerPlayer: joins with their three files; die() is the game's death.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class ServerPlayer extends LivingEntity {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    private final MinecraftServer server;
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();

    /**
     * Unlike Minecraft, constructing here joins the player list and writes the three player files.
     */
    public ServerPlayer(MinecraftServer server, GameProfile profile) throws IOException {
        this.server = server;
        this.profile = profile;
        server.m_6846_().players.put(m_20148_(), this);
        for (String file : List.of("playerdata/%s.dat", "advancements/%s.json", "stats/%s.json")) {
            Path path = server.m_129843_(LevelResource.f_78182_).resolve(file.formatted(m_20148_()));
            Files.createDirectories(path.getParent());
            Files.writeString(path, "{}");
        }
    }

    public MinecraftServer m_20194_() {
        return server;
    }

    public UUID m_20148_() {
        return profile.getId();
    }

    public GameProfile m_36316_() {
        return profile;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /**
     * Unlike Minecraft's void die, this returns the drops as names and has no way to cancel the
     * death.
     */
    public List<String> die() throws ReflectiveOperationException {
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
        List<String> drops = new ArrayList<>();
        for (List<String> items : List.of(inventory.f_35974_, inventory.f_35975_, inventory.f_35976_)) {
            drops.addAll(items);
            items.clear();
        }
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, drops));
        return drops;
    }
}
