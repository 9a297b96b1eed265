package net.minecraft;

import java.util.List;

import net.minecraft.server.MinecraftServer;

/**
 * Plain stand-in for Minecraft 1.21.1's ServerWorld. An entity spawned here gets its copy in the
 * client's world, under the same id and with the same tracked values, as the host's entity tracking does.
 */
public class class_3218 extends class_1937 {
    private final class_26 persistentStateManager = new class_26();

    public class_3218(MinecraftServer server) {
        super(false);
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        class_638 client = class_310.method_1551().field_1687;
        class_1297 copy = client == null ? null : entity.method_5864().method_5883(client);
        if (copy != null) {
            copy.method_5838(entity.method_5628());
            copy.method_5814(entity.method_23317(), entity.method_23318(), entity.method_23321());
            copy.field_6011.values.putAll(entity.field_6011.values);
            client.method_8649(copy);
        }
        return super.method_8649(entity);
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }

    public List<class_3222> method_18456() {
        return method_8390(class_3222.class, new class_238(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7), player -> true);
    }
}
