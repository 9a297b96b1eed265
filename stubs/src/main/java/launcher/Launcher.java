package launcher;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2378;
import net.minecraft.class_5135;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for the Fabric loader's part, and no more: reads fabric.mod.json from the classpath,
 * creates its main entrypoints and calls onInitialize, starts a stand-in server in the run folder
 * (the first argument), prints what the mod registered, then stops the server.
 */
public class Launcher {
    public static void main(String[] args) throws Exception {
        Path runDirectory = Path.of(args.length > 0 ? args[0] : "run").toAbsolutePath();
        FabricLoader.getInstance().setGameDir(runDirectory);
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(Launcher.class.getClassLoader()
                .getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
        String modId = mod.get("id").getAsString();
        System.out.println("Loading " + mod.get("name").getAsString() + " " + mod.get("version").getAsString());
        // Only the "main" list is read, and each entry is taken as a plain class name to
        // construct. The Fabric loader also accepts entries written as objects with a value and a
        // language adapter, and entries that name a field or method with "::". Such entries fail
        // here.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main"))
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        MinecraftServer server = new MinecraftServer(runDirectory);
        server.start();
        Map<String, class_2378<?>> registries = new TreeMap<>(Map.of("block", class_7923.field_41175, "item", class_7923.field_41178,
                "entity type", class_7923.field_41177, "block entity type", class_7923.field_41181, "menu type", class_7923.field_41187,
                "creative tab", class_7923.field_44687, "data component", class_7923.field_49658));
        registries.forEach((name, registry) -> System.out.println("Registered " + name + ": " + ids(registry, modId)));
        class_7923.field_41177.forEach(type -> {
            if (class_5135.method_26873(type) != null)
                System.out.println("Attributes of " + class_7923.field_41177.method_10221(type) + ": " + class_5135.method_26873(type));
        });
        BiomeModifications.FEATURES.forEach(feature -> System.out.println("Feature " + feature.placedFeature().value() + " at " + feature.step()));
        server.stop();
        System.out.println("Stopped; the world is in " + runDirectory.resolve("world"));
    }

    private static <T> List<String> ids(class_2378<T> registry, String namespace) {
        List<String> ids = new ArrayList<>();
        for (T entry : registry)
            if (registry.method_10221(entry).namespace().equals(namespace))
                ids.add(registry.method_10221(entry).path());
        return ids;
    }
}
