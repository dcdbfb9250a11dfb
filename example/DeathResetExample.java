// Plays Forge and the server: loads the mod, lets a player die and prints what became of them.
import com.brasanex.deathreset.DeathReset;
import com.mojang.authlib.GameProfile;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class DeathResetExample {
    public static void main(String[] args) throws Exception {
        new DeathReset();
        Path world = Path.of(args[0]);
        // args[2] sets the mode: "server" gives a dedicated server, "lan" a singleplayer world
        // opened to LAN, and any other word plain singleplayer.
        MinecraftServer server = new MinecraftServer(world, !args[2].equals("server"), args[2].equals("lan"));
        ServerPlayer player = new ServerPlayer(server, new GameProfile(UUID.randomUUID(), args[1]));
        // Arguments from the fifth on become items in the first inventory list, so "w Steve lan 3
        // dirt stone" gives the player dirt and stone to drop.
        player.m_150109_().f_35974_.addAll(List.of(args).subList(4, args.length));
        System.out.println(player.m_36316_() + " died; dropped: " + player.die());
        // args[3] is a wait in seconds, so 3 sleeps 3000 ms before the connection, the bans and
        // the world folders are read.
        Thread.sleep(Long.parseLong(args[3]) * 1000);
        var reason = player.f_8906_.disconnectReason;
        System.out.println("disconnected: " + (reason == null ? "no" : reason.getString()));
        System.out.println("bans: " + server.m_6846_().m_11295_().entries);
        for (String folder : List.of("playerdata", "advancements", "stats")) {
            System.out.println(folder + ": " + List.of(world.resolve(folder).toFile().list()));
        }
    }
}
