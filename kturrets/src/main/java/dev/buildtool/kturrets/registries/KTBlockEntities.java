/*
 * Builds the reloader's block entity type on first get from ReloaderBlockEntity's constructor and
 * KTBlocks.RELOADER's block, then returns that same type on every later get.
 */
package dev.buildtool.kturrets.registries;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import dev.buildtool.kturrets.ReloaderBlockEntity;

import net.minecraft.class_2591;

/** The reloader's block entity type, memoized, registered by onInitialize. */
public class KTBlockEntities {
    public static final Supplier<class_2591<ReloaderBlockEntity>> RELOADER = Suppliers.memoize(
            () -> class_2591.class_2592.method_20528(ReloaderBlockEntity::new, KTBlocks.RELOADER.get()).method_11034(null));
}
