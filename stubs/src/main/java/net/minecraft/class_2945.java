package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Plain stand-in for Minecraft 1.21.1's DataTracker: an entity's tracked values. A value set on a
 * server entity reaches its copy in the client's world, as the host's entity tracking does.
 */
public class class_2945 {
    private final class_1297 entity;
    final Map<class_2940<?>, Object> values;

    private class_2945(class_9222 builder) {
        entity = builder.entity;
        values = builder.values;
    }

    public static <T> class_2940<T> method_12791(Class<? extends class_1297> type, class_2941<T> handler) {
        return new class_2940<>();
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        return (T) values.get(key);
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        class_638 client = class_310.method_1551().field_1687;
        // The client copy changes inside this call, while the game marks the value as changed and
        // sends it on a later tracking tick.
        if (!Objects.equals(values.put(key, value), value) && entity.method_37908() instanceof class_3218 && client != null
                && client.method_8469(entity.method_5628()) instanceof class_1297 copy)
            copy.method_5841().values.put(key, value);
    }

    public static class class_9222 {
        private final class_1297 entity;
        private final Map<class_2940<?>, Object> values = new HashMap<>();

        public class_9222(class_1297 entity) {
            this.entity = entity;
        }

        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            values.put(key, value);
            return this;
        }

        class_2945 build() {
            return new class_2945(this);
        }
    }
}
