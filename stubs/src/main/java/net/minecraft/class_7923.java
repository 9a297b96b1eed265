package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's Registries, with the vanilla items and entity types that the project meets: only what the project calls. */
public class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>();
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>();
    public static final class_2378<class_1761> field_44687 = new class_2378<>();
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>();

    static {
        try {
            Class.forName("net.minecraft.class_1802");
            Class.forName("net.minecraft.class_1299");
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
