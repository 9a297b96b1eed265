package dev.buildtool.kturrets;

import com.google.common.base.Supplier;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/** Starts the mod as the loader does, in a new game folder, with a server world, its player and the client. */
abstract class GameTest {
    static Path gameDir;
    static MinecraftServer server;
    static class_3218 world;
    static class_3222 player;
    static class_638 clientWorld = new class_638();

    /** The config lines are the k_turrets config file's content before the start, if any. */
    static void boot(String... config) throws IOException {
        gameDir = Files.createTempDirectory("k_turrets");
        FabricLoader.getInstance().setGameDir(gameDir);
        if (config.length > 0)
            Files.write(Files.createDirectories(gameDir.resolve("config")).resolve("k_turrets.cfg"), List.of(config));
        new KTurretsFabric().onInitialize();
        server = new MinecraftServer(gameDir);
        world = server.method_30002();
        player = new class_3222(world, "Steve");
        world.method_8649(player);
        class_310.method_1551().field_1687 = clientWorld;
        class_310.method_1551().field_1724 = new class_746(clientWorld, "Steve");
    }

    static <T extends class_1297> T spawn(Supplier<class_1299<T>> type, double x, double y, double z) {
        T entity = type.get().method_5883(world);
        entity.method_5814(x, y, z);
        world.method_8649(entity);
        return entity;
    }

    static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60654(id));
    }

    static class_1799 stack(String id, int count) {
        return new class_1799(item(id), count);
    }

    static <T extends class_1297> List<T> entities(Class<T> type) {
        return world.method_8390(type, new class_238(-1e4, -1e4, -1e4, 1e4, 1e4, 1e4), entity -> true);
    }
}
