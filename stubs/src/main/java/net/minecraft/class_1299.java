/*
 * Each type is registered into the entity registry as this class loads. Creating skips Minecraft's
 * feature-flag check and always calls the factory.
 */
package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's EntityType, with the vanilla types that the project meets. */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1542> field_6052 = register("item", class_1542::new, class_1311.field_17715);
    public static final class_1299<class_1303> field_6044 = register("experience_orb", class_1303::new, class_1311.field_17715);
    public static final class_1299<class_1657> field_6097 = register("player", (type, world) -> null, class_1311.field_17715);
    public static final class_1299<class_1642> field_6051 = register("zombie", class_1642::new, class_1311.field_6302);
    private final class_4049<T> factory;
    private final class_1311 spawnGroup;

    private class_1299(class_4049<T> factory, class_1311 spawnGroup) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory, class_1311 spawnGroup) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60654(id), new class_1299<>(factory, spawnGroup));
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    public class_1311 method_5891() {
        return spawnGroup;
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, spawnGroup);
        }
    }
}
