/*
 * Counts, copies and splits follow Minecraft's stack rules; the differences are noted on the
 * members below.
 */
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Plain stand-in for Minecraft 1.21.1's ItemStack: an item, a count and data components (the
 * item's defaults, then what is set). Item tags are read from data/(namespace)/tags/item/(path).json
 * on the classpath. Over the network a stack carries its item and count.
 */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0, new HashMap<>());
    /**
     * Components are neither written nor read, unlike Minecraft's codec, so they are lost in
     * transit.
     */
    public static final class_9139<class_9129, List<class_1799>> field_49269 = new class_9139<>() {
        @Override
        public List<class_1799> decode(class_9129 buf) {
            List<class_1799> stacks = new ArrayList<>();
            for (int size = buf.readInt(); stacks.size() < size; ) {
                String id = class_9135.field_48554.decode(buf);
                int count = buf.readInt();
                stacks.add(id.isEmpty() ? field_8037 : new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(id)), count));
            }
            return stacks;
        }

        @Override
        public void encode(class_9129 buf, List<class_1799> stacks) {
            buf.writeInt(stacks.size());
            for (class_1799 stack : stacks) {
                class_9135.field_48554.encode(buf, stack.method_7960() ? "" : class_7923.field_41178.method_10221(stack.item).toString());
                buf.writeInt(stack.count);
            }
        }
    };
    private static final Map<class_6862<?>, Set<String>> TAGS = new HashMap<>();
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this(item.method_8389(), count, new HashMap<>(item.method_8389().components));
    }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    /**
     * Reads the item's max count and ignores a max-stack-size component set on the stack, which
     * Minecraft honours.
     */
    public int method_7914() {
        return method_7909().maxCount;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count, new HashMap<>(components));
    }

    public class_1799 method_46651(int count) {
        class_1799 copy = method_7972();
        return copy.method_7960() || count <= 0 ? field_8037 : new class_1799(item, count, copy.components);
    }

    public class_1799 method_7971(int amount) {
        class_1799 taken = method_46651(Math.min(amount, method_7947()));
        method_7934(taken.method_7947());
        return taken;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    /**
     * Each tag is read once from one classpath file and cached. Minecraft also resolves nested
     * tags and optional entries and merges every data pack.
     */
    public boolean method_31573(class_6862<class_1792> tag) {
        return TAGS.computeIfAbsent(tag, class_1799::readTag).contains(class_7923.field_41178.method_10221(method_7909()).toString());
    }

    private static Set<String> readTag(class_6862<?> tag) {
        Set<String> values = new HashSet<>();
        String path = "data/" + tag.id().namespace() + "/tags/" + tag.registry().value().path() + "/" + tag.id().path() + ".json";
        try (InputStream in = class_1799.class.getClassLoader().getResourceAsStream(path)) {
            if (in != null)
                JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("values")
                        .forEach(value -> values.add(class_2960.method_60654(value.getAsString()).toString()));
        } catch (Exception e) {
            throw new IllegalStateException("Couldn't read tag " + path, e);
        }
        return values;
    }

    public static boolean method_31577(class_1799 first, class_1799 second) {
        return first.method_7909() == second.method_7909() && first.components.equals(second.components);
    }

    /**
     * Always true, where Minecraft checks the item against the enabled feature flags.
     */
    public boolean method_45435(class_7699 enabledFeatures) {
        return true;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value == null ? fallback : value;
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    @Override
    public String toString() {
        return method_7947() + " " + class_7923.field_41178.method_10221(method_7909());
    }
}
