// Plays Forge and the server: loads the mod, lets a player die and prints what became of them.
import com.brasanex.deathreset.DeathReset;
import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class DeathResetExample {
    public static void main(String[] args) throws Exception {
        new DeathReset();
        Path world = Path.of(args[0]);
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + args[1]).getBytes(StandardCharsets.UTF_8));
        MinecraftServer server = new MinecraftServer(world, !args[2].equals("server"), args[2].equals("lan"));
        ServerPlayer player = new ServerPlayer(server, new GameProfile(uuid, args[1]));
        player.m_150109_().f_35974_.addAll(List.of(args).subList(4, args.length));
        System.out.println(args[1] + " " + uuid + " died; dropped: " + player.die());
        Thread.sleep(Long.parseLong(args[3]) * 1000);
        var reason = player.f_8906_.disconnectReason;
        System.out.println("disconnected: " + (reason == null ? "no" : reason.getString()));
        server.m_6846_().m_11295_().entries.forEach(ban -> System.out.println("banned: " + ban.user().getName() + " until " + ban.expires()));
        for (String folder : List.of("playerdata", "advancements", "stats")) {
            try (Stream<Path> files = Files.list(world.resolve(folder))) {
                System.out.println(folder + ": " + files.map(Path::getFileName).sorted().toList());
            }
        }
        System.exit(0);
    }
}
