/*
 * Holds the mod's blocks as memoized suppliers, each entered in BLOCK_MAP under its name in
 * declaration order, so a block is built on first get and the map and the field yield the same
 * instance.
 */
package dev.buildtool.kturrets.registries;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import dev.buildtool.kturrets.ReloaderBlock;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/** The mod's blocks, memoized, registered by onInitialize under their map keys. */
public class KTBlocks {
    /**
     * Declared first because static fields initialize in textual order and register writes into
     * this map; declared lower, it would still be null when the block fields run.
     */
    public static final Map<String, Supplier<class_2248>> BLOCK_MAP = new LinkedHashMap<>();
    public static final Supplier<class_2248> RELOADER = register("reloader", () -> new ReloaderBlock(class_4970.class_2251.method_9637().method_9632(3)));
    public static final Supplier<class_2248> TITANIUM_ORE = register("titanium_ore", () -> new class_2248(class_4970.class_2251.method_9637().method_9632(3)));
    public static final Supplier<class_2248> DEEPSLATE_TITANIUM_ORE = register("deepslate_titanium_ore",
            () -> new class_2248(class_4970.class_2251.method_9637().method_9632(4.5f)));

    private static Supplier<class_2248> register(String name, Supplier<class_2248> block) {
        Supplier<class_2248> memoized = Suppliers.memoize(block);
        BLOCK_MAP.put(name, memoized);
        return memoized;
    }
}
