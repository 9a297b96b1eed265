package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Plain stand-in for Minecraft 1.21.1's LootContextParameterSet and its Builder, which checks the required parameters. */
public class class_8567 {
    private class_8567() {
    }

    public static class class_8568 {
        private final Map<class_169<?>, Object> parameters = new HashMap<>();

        public class_8568(class_3218 world) {
        }

        public <T> class_8568 method_51874(class_169<T> parameter, T value) {
            parameters.put(parameter, value);
            return this;
        }

        public class_8567 method_51875(class_176 type) {
            // Checks only required parameters and keeps nothing; Minecraft also rejects disallowed
            // ones.
            if (!parameters.keySet().containsAll(type.required()))
                throw new IllegalArgumentException("Missing required parameters of " + type.required());
            return new class_8567();
        }
    }
}
