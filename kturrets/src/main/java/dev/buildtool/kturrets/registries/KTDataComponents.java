package dev.buildtool.kturrets.registries;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9331;

/** Item data components, registered by onInitialize under their map keys. */
public class KTDataComponents {
    public static final Map<String, class_9331<?>> COMPONENTS = new LinkedHashMap<>();
    /** true: the magnet pulls only the items of its filters; false: all but them. */
    public static final class_9331<MagnetMode> MAGNET_MODE = register("magnet_mode",
            class_9135.field_48547.method_56432(MagnetMode::new, MagnetMode::state));
    /** The magnet's 27 filter stacks; the list is written in place by the magnet's menu. */
    public static final class_9331<MagnetInventory> MAGNET_INVENTORY = register("magnet_inventory",
            class_1799.field_49269.method_56432(MagnetInventory::new, MagnetInventory::filters));
    /** The saved data of the unit that a spawn egg came from. */
    public static final class_9331<AttachedNBT> ATTACHED_NBT = register("attached_nbt",
            class_9135.field_48556.method_56432(AttachedNBT::new, AttachedNBT::tag));

    private static <T> class_9331<T> register(String name, class_9139<? super class_9129, T> packetCodec) {
        class_9331<T> type = class_9331.<T>method_57873().method_57882(packetCodec).method_57880();
        COMPONENTS.put(name, type);
        return type;
    }

    public record MagnetMode(boolean state) {
    }

    public record MagnetInventory(List<class_1799> filters) {
    }

    public record AttachedNBT(class_2487 tag) {
    }
}
