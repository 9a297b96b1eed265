/*
 * Use always passes with the held stack, skipping Minecraft's handling of food items.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Plain stand-in for Minecraft 1.21.1's Item and Item.Settings: only what the project calls. */
public class class_1792 implements class_1935 {
    final int maxCount;
    final Map<class_9331<?>, Object> components;

    public class_1792(class_1793 settings) {
        maxCount = settings.maxCount;
        components = settings.components;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public static class class_1793 {
        private int maxCount = 64;
        private final Map<class_9331<?>, Object> components = new HashMap<>();

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}
