package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's EntityAttributes: only what the project sets. */
public class class_5134 {
    public static final class_1320 field_23716 = new class_1320("generic.max_health", 20);
    public static final class_1320 field_23717 = new class_1320("generic.follow_range", 32);
    public static final class_1320 field_23724 = new class_1320("generic.armor", 0);
}
