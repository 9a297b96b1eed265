/*
 * A payload naming a drone by int and carrying a Drone.Behavior, which travels as a string.
 */
package dev.buildtool.kturrets.packets;

import dev.buildtool.kturrets.Drone;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SetBehavior(int drone, Drone.Behavior behavior) implements class_8710 {
    public static final class_8710.class_9154<SetBehavior> TYPE = new class_8710.class_9154<>(class_2960.method_60655("k_turrets", "set_behavior"));
    /**
     * The string codec is mapped so encoding sends name() and decoding calls Behavior.valueOf; the
     * value therefore depends on constant names, and a string matching no constant makes valueOf
     * throw.
     */
    public static final class_9139<class_9129, SetBehavior> STREAM_CODEC = class_9139.method_56435(
            class_9135.field_48550,
            SetBehavior::drone,
            class_9135.field_48554.method_56432(Drone.Behavior::valueOf, Drone.Behavior::name),
            SetBehavior::behavior,
            SetBehavior::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
