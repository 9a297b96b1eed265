/*
 * A payload of three doubles, x, y and z, each coded with class_9135.field_48553 through the
 * three-field method_56436.
 */
package dev.buildtool.kturrets.packets;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PickupParticles(double x, double y, double z) implements class_8710 {
    public static final class_8710.class_9154<PickupParticles> TYPE = new class_8710.class_9154<>(class_2960.method_60655("k_turrets", "pickup_particles"));
    /**
     * All three codecs share one type, so reordering the getters still compiles: listing z before
     * y would rebuild the record with the sender's z as its y.
     */
    public static final class_9139<class_9129, PickupParticles> STREAM_CODEC = class_9139.method_56436(
            class_9135.field_48553,
            PickupParticles::x,
            class_9135.field_48553,
            PickupParticles::y,
            class_9135.field_48553,
            PickupParticles::z,
            PickupParticles::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
