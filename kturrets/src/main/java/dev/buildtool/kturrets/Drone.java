/*
 * Gives a unit a behaviour setting, kept as the constant's name in a tracked string value that
 * defaults to FOLLOW and is written to and read from the tag under "Behavior". The constructor
 * swaps the base unit's upgrade container for the drone one.
 */
package dev.buildtool.kturrets;

import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

/** A flying unit: drone upgrades and a behaviour toward its owner. */
public abstract class Drone extends Turret {
    private static final class_2940<String> BEHAVIOR = class_2945.method_12791(Drone.class, class_2943.field_13326);

    protected Drone(class_1299<? extends Drone> type, class_1937 world) {
        super(type, world);
        // Replaces the upgrades container made by Turret's field initializer, which has already
        // run inside super.
        upgrades = KTurrets.PLATFORM.createDroneUpgrades(this);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(BEHAVIOR, Behavior.FOLLOW.name());
    }

    public Behavior getBehavior() {
        // The value is stored as a name string, so valueOf throws unless it is exactly FOLLOW or
        // GUARD.
        return Behavior.valueOf(method_5841().method_12789(BEHAVIOR));
    }

    public void setBehavior(Behavior behavior) {
        method_5841().method_12778(BEHAVIOR, behavior.name());
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10582("Behavior", getBehavior().name());
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // The tag must hold a Behavior name like the one the save above writes, since valueOf
        // rejects any other string.
        setBehavior(Behavior.valueOf(tag.method_10558("Behavior")));
    }

    public enum Behavior {
        /** Keeps within the follow distance of its owner. */
        FOLLOW,
        /** Stays where it is. */
        GUARD
    }
}
