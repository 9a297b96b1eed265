package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's TrackedDataHandlerRegistry: the kinds that the project tracks. */
public class class_2943 {
    public static final class_2941<Boolean> field_13323 = new class_2941<>() {
    };
    public static final class_2941<String> field_13326 = new class_2941<>() {
    };
    public static final class_2941<class_2487> field_13318 = new class_2941<>() {
    };
}
