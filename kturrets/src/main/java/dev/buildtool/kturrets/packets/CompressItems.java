/*
 * A payload holding one int drone value; method_56434 is the single-field form, where the two- and
 * three-field payloads use method_56435 or method_56436.
 */
package dev.buildtool.kturrets.packets;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CompressItems(int drone) implements class_8710 {
    public static final class_8710.class_9154<CompressItems> TYPE = new class_8710.class_9154<>(class_2960.method_60655("k_turrets", "compress_items"));
    public static final class_9139<class_9129, CompressItems> STREAM_CODEC = class_9139.method_56434(class_9135.field_48550, CompressItems::drone, CompressItems::new);

    /**
     * Returns the static TYPE, so all instances share one identifier.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
