package dev.buildtool.kturrets;

import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

/** A flying unit: drone upgrades and a behaviour toward its owner. */
public abstract class Drone extends Turret {
    private Behavior behavior = Behavior.FOLLOW;

    protected Drone(class_1299<? extends Drone> type, class_1937 world) {
        super(type, world);
        upgrades = KTurrets.PLATFORM.createDroneUpgrades(this);
    }

    public Behavior getBehavior() {
        return behavior;
    }

    public void setBehavior(Behavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10582("Behavior", behavior.name());
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        behavior = Behavior.valueOf(tag.method_10558("Behavior"));
    }

    public enum Behavior {
        /** Keeps within the follow distance of its owner. */
        FOLLOW,
        /** Stays where it is. */
        GUARD
    }
}
