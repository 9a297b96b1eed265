/*
 * A payload pairing an int turret with a person's UUID, the same shape as PlatformHooks.claim(int,
 * UUID).
 */
package dev.buildtool.kturrets.packets;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ClaimTurret(int turret, UUID person) implements class_8710 {
    public static final class_8710.class_9154<ClaimTurret> TYPE = new class_8710.class_9154<>(class_2960.method_60655("k_turrets", "claim_turret"));
    /**
     * The UUID goes through class_4844.field_48453 rather than a class_9135 codec; both fields
     * decode in component order into the constructor.
     */
    public static final class_9139<class_9129, ClaimTurret> STREAM_CODEC = class_9139.method_56435(
            class_9135.field_48550,
            ClaimTurret::turret,
            class_4844.field_48453,
            ClaimTurret::person,
            ClaimTurret::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
