package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3300;
import net.minecraft.class_52;
import net.minecraft.class_5218;
import net.minecraft.class_7923;

/**
 * Plain stand-in for Minecraft 1.21.1's MinecraftServer: one world saved under (run folder)/world.
 * Starting it loads the entity loot tables found on the classpath and fires the Fabric loot and
 * start events; stopping it fires the stop event. It is the client's integrated server.
 */
public class MinecraftServer {
    private final Path runDirectory;
    private final class_3218 overworld;

    public MinecraftServer(Path runDirectory) {
        this.runDirectory = runDirectory;
        overworld = new class_3218(this);
        class_310.method_1551().field_1766 = this;
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public Path method_27050(class_5218 savePath) {
        // Unlike Minecraft, which only resolves the save folder, this creates it and throws
        // UncheckedIOException when that fails.
        Path path = runDirectory.resolve("world").resolve(savePath.relativePath()).normalize();
        try {
            return Files.createDirectories(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void start() {
        class_2378<class_52> lootTables = new class_2378<>();
        // Only entity tables are read, and SERVER_STARTING is never fired, unlike Minecraft.
        for (class_1299<?> type : class_7923.field_41177) {
            class_2960 id = class_7923.field_41177.method_10221(type);
            String path = "data/" + id.namespace() + "/loot_table/entities/" + id.path() + ".json";
            try (InputStream in = MinecraftServer.class.getClassLoader().getResourceAsStream(path)) {
                if (in != null)
                    class_2378.method_10230(lootTables, class_2960.method_60655(id.namespace(), "entities/" + id.path()),
                            readLootTable(JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        LootTableEvents.ALL_LOADED.invoker().onLootTablesLoaded(new class_3300() {
        }, lootTables);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    /** The item entries of every pool, one item each. */
    private static class_52 readLootTable(JsonObject json) {
        // Conditions, functions, counts and non-item entries are dropped, though Minecraft's loot
        // tables apply them.
        List<class_1799> items = new ArrayList<>();
        for (JsonElement pool : json.getAsJsonArray("pools"))
            for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries"))
                if (entry.getAsJsonObject().get("type").getAsString().equals("minecraft:item"))
                    items.add(new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(entry.getAsJsonObject().get("name").getAsString()))));
        return new class_52(items);
    }

    public void stop() {
        // Unlike Minecraft, SERVER_STOPPED never fires and nothing is saved.
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
    }
}
