package dev.buildtool.satako;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Small working replacement for the Satako library: a config file of "key=value" lines in the
 * config folder. Each getter returns the value in the file, kept within its bounds, or the
 * default; save writes every key read back with the value returned.
 */
public class Configuration {
    private final Path file;
    private final Map<String, String> read = new LinkedHashMap<>();
    private final Map<String, String> values = new LinkedHashMap<>();

    public Configuration(String name) throws IOException {
        file = FabricLoader.getInstance().getConfigDir().resolve(name + ".cfg");
        Files.createDirectories(file.getParent());
        if (Files.exists(file))
            for (String line : Files.readAllLines(file)) {
                int equals = line.indexOf('=');
                if (equals > 0)
                    read.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
            }
    }

    public int getInt(String key, int defaultValue, int min, int max) {
        int value;
        try {
            value = Math.clamp(Integer.parseInt(read.get(key)), min, max);
        } catch (NumberFormatException e) {
            value = defaultValue;
        }
        values.put(key, String.valueOf(value));
        return value;
    }

    public float getFloat(String key, float defaultValue, float min, float max) {
        float value;
        try {
            value = Math.clamp(Float.parseFloat(read.get(key)), min, max);
        } catch (NumberFormatException | NullPointerException e) {
            value = defaultValue;
        }
        values.put(key, String.valueOf(value));
        return value;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String text = read.get(key);
        boolean value = text == null ? defaultValue : Boolean.parseBoolean(text);
        values.put(key, String.valueOf(value));
        return value;
    }

    /** A comma-separated list. */
    public List<String> getList(String key, List<String> defaultValue) {
        String text = read.get(key);
        List<String> value = text == null ? new ArrayList<>(defaultValue)
                : new ArrayList<>(Arrays.stream(text.split(",")).map(String::trim).filter(s -> !s.isEmpty()).toList());
        values.put(key, String.join(",", value));
        return value;
    }

    public void save() {
        List<String> lines = new ArrayList<>();
        values.forEach((key, value) -> lines.add(key + "=" + value));
        try {
            Files.write(file, lines);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't save " + file, e);
        }
    }
}
