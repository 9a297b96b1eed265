package net.minecraft;

import java.util.OptionalInt;

/** Plain stand-in for Minecraft 1.21.1's ServerPlayerEntity: opening a menu builds it on the server. */
public class class_3222 extends class_1657 {
    private int syncId;

    public class_3222(class_3218 world, String name) {
        super(world, name);
    }

    @Override
    public OptionalInt method_17355(class_3908 factory) {
        syncId = syncId % 100 + 1;
        field_7512 = factory.createMenu(syncId, method_31548(), this);
        return field_7512 == null ? OptionalInt.empty() : OptionalInt.of(syncId);
    }
}
