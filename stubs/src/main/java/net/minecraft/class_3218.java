package net.minecraft;

import java.util.List;

import net.minecraft.server.MinecraftServer;

/** Plain stand-in for Minecraft 1.21.1's ServerWorld. */
public class class_3218 extends class_1937 {
    private final class_26 persistentStateManager = new class_26();

    public class_3218(MinecraftServer server) {
        super(false);
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }

    public List<class_3222> method_18456() {
        return method_8390(class_3222.class, new class_238(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7), player -> true);
    }
}
