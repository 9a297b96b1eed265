package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Plain stand-in for Minecraft 1.21.1's DefaultAttributeRegistry. */
public class class_5135 {
    /**
     * Empty here, unlike the game's registry, which comes filled with the vanilla defaults.
     */
    public static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

    public static class_5132 method_26873(class_1299<?> type) {
        return DEFAULTS.get(type);
    }
}
