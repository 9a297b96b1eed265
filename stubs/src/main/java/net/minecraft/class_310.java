package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** Plain stand-in for Minecraft 1.21.1's MinecraftClient: its world, its player, its screen and the server it plays on. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public MinecraftServer field_1766;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null)
            screen.method_25423(this, 427, 240);
    }

    public MinecraftServer method_1576() {
        return field_1766;
    }
}
