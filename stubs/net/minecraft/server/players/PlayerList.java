// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    public final Map<UUID, ServerPlayer> players = new HashMap<>();
    private final UserBanList bans = new UserBanList();

    public ServerPlayer m_11259_(UUID id) {
        ServerPlayer player = players.get(id);
        // Minecraft removes leaving players; here disconnected ones read as null.
        return player == null || player.f_8906_.disconnectReason != null ? null : player;
    }

    public UserBanList m_11295_() {
        return bans;
    }
}
