/*
 * Ticking here only counts age, with none of the physics or movement Minecraft's entity runs.
 */
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Plain stand-in for Minecraft 1.21.1's Entity: an id, a type, a world, a position, a velocity, its
 * tracked values and its saved data; no physics.
 */
public abstract class class_1297 {
    private static final AtomicInteger field_5978 = new AtomicInteger();
    private int id = field_5978.incrementAndGet();
    private final class_1299<?> type;
    private final class_1937 world;
    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private boolean sneaking, removed;
    protected UUID uuid = UUID.randomUUID();
    public int field_6012;
    protected final class_2945 field_6011;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        field_6011 = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public class_2945 method_5841() {
        return field_6011;
    }

    public int method_5628() {
        return id;
    }

    public void method_5838(int id) {
        this.id = id;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        class_2960 id = class_7923.field_41177.method_10221(type);
        return class_2561.method_43471("entity." + id.namespace() + "." + id.path());
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    /**
     * Returns the current position, not one interpolated between ticks as in Minecraft.
     */
    public class_243 method_30950(float tickDelta) {
        return method_19538();
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    /**
     * A zero-size box at the position, not sized by the entity type as in Minecraft.
     */
    public class_238 method_5829() {
        return new class_238(x, y, z, x, y, z);
    }

    public float method_5739(class_1297 other) {
        return (float) method_19538().method_1022(other.method_19538());
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void method_5773() {
        field_6012++;
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    /**
     * Unlike Minecraft, an empty stack still spawns as an item entity and no pickup delay is set.
     */
    public class_1542 method_5775(class_1799 stack) {
        class_1542 item = new class_1542(world, x, y, z, stack);
        world.method_8649(item);
        return item;
    }

    public void method_31472() {
        removed = true;
        world.remove(this);
    }

    public boolean method_31481() {
        return removed;
    }

    /** Writes the type's id and the entity's data. */
    public boolean method_5662(class_2487 tag) {
        // Always returns true, where Minecraft returns false for removed or unsaved entities.
        tag.method_10582("id", class_7923.field_41177.method_10221(type).toString());
        method_5647(tag);
        return true;
    }

    public class_2487 method_5647(class_2487 tag) {
        tag.method_10549("X", x);
        tag.method_10549("Y", y);
        tag.method_10549("Z", z);
        tag.method_25927("UUID", uuid);
        method_5652(tag);
        return tag;
    }

    public void method_5651(class_2487 tag) {
        method_5814(tag.method_10574("X"), tag.method_10574("Y"), tag.method_10574("Z"));
        uuid = tag.method_25926("UUID");
        method_5749(tag);
    }

    protected abstract void method_5652(class_2487 tag);

    protected abstract void method_5749(class_2487 tag);
}
