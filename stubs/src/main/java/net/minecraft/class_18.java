/*
 * Unlike Minecraft, nothing saves the state or reads the dirty flag.
 */
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Supplier;

/** Plain stand-in for Minecraft 1.21.1's PersistentState and its Type. */
public abstract class class_18 {
    private boolean dirty;

    public abstract class_2487 method_75(class_2487 tag, class_7225.class_7874 registries);

    public void method_80() {
        dirty = true;
    }

    public record class_8645<T extends class_18>(Supplier<T> constructor, BiFunction<class_2487, class_7225.class_7874, T> deserializer,
                                                class_4284 type) {
    }
}
