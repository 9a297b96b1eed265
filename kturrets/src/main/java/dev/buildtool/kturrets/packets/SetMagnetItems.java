/*
 * Carries a list of stacks and a magnet slot index as a network payload, with a fixed type
 * identifier and a codec that writes and reads both fields.
 */
package dev.buildtool.kturrets.packets;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SetMagnetItems(List<class_1799> stacks, int magnetSlot) implements class_8710 {
    public static final class_8710.class_9154<SetMagnetItems> TYPE = new class_8710.class_9154<>(class_2960.method_60655("k_turrets", "set_magnet_items"));

    /**
     * Fields are written stacks first, then magnetSlot, and read back in that order into the
     * constructor, so both sides must agree on this order.
     */
    public static final class_9139<class_9129, SetMagnetItems> STREAM_CODEC = class_9139.method_56435(
            class_1799.field_49269,
            SetMagnetItems::stacks,
            class_9135.field_48550,
            SetMagnetItems::magnetSlot,
            SetMagnetItems::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
