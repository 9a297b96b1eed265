package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's RegistryKeys: only what the project calls. */
public class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = new class_5321<>(null, class_2960.method_60654("item"));
    public static final class_5321<class_2378<class_6796>> field_41245 = new class_5321<>(null, class_2960.method_60654("worldgen/placed_feature"));
}
