/*
 * Static fields hold one booted game per subclass, so boot must run first, from a @BeforeAll,
 * before the helpers spawn, place and find entities in that server world or read its saved unit
 * limits. boot writes the optional config into a fresh temporary folder, runs
 * KTurretsFabric.onInitialize, creates the server, adds a server player to its world, then sets
 * the client singleton's world and player fields.
 */
package dev.buildtool.kturrets;

import com.google.common.base.Supplier;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_18;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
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
        // Without lines no file is written, as in InventoryTest's boot().
        if (config.length > 0)
            Files.write(Files.createDirectories(gameDir.resolve("config")).resolve("k_turrets.cfg"), List.of(config));
        // Initialization runs after the config file exists and before the server is created, so
        // anything read at startup sees the edited lines.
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

    /** The player uses the stack in the main hand on the top of the block at the position. */
    static class_1269 place(class_1799 stack, int x, int y, int z) {
        // The given stack instance itself goes into slot 0, so the caller sees the egg's count
        // drop after a placement.
        player.method_31548().method_5447(0, stack);
        // Hits the up face of (x, y, z) at point (x, y + 1, z); place(stack, 0, 63, 0) thus spawns
        // the unit at (0, 64, 0).
        return stack.method_7909().method_7884(new class_1838(player, class_1268.field_5808,
                new class_3965(new class_243(x, y + 1, z), class_2350.field_11036, new class_2338(x, y, z), false)));
    }

    static <T extends Turret> T unitAt(Class<T> type, int x, int y, int z) {
        // Compares block positions, so a unit centered at (0.5, 64, 0.5) matches (0, 64, 0); with
        // no match orElseThrow throws, and with several the first found is returned.
        return entities(type).stream().filter(unit -> unit.method_24515().equals(new class_2338(x, y, z))).findFirst().orElseThrow();
    }

    static UnitLimits unitLimits() {
        return world.method_17983().method_17924(new class_18.class_8645<>(UnitLimits::new, UnitLimits::load, null), "k-turrets-unit-limits");
    }

    static class_1792 item(String id) {
        // Takes bare ids such as arrow or namespaced ones such as k_turrets:gauss_bullet, as
        // InventoryTest passes both.
        return class_7923.field_41178.method_10223(class_2960.method_60654(id));
    }

    static class_1799 stack(String id, int count) {
        return new class_1799(item(id), count);
    }

    static <T extends class_1297> List<T> entities(Class<T> type) {
        // The box spans 10,000 blocks each way from the origin and the predicate accepts all, so
        // every entity of the type in that range is returned.
        return world.method_8390(type, new class_238(-1e4, -1e4, -1e4, 1e4, 1e4, 1e4), entity -> true);
    }
}
