/*
 * A drone with one platform-made ammo container, which is stored as Items0, is refilled, and
 * decides the armed check on its own.
 */
package dev.buildtool.kturrets.drones;

import dev.buildtool.kturrets.Drone;
import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.satako.ItemContainer;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class FireballDrone extends Drone {
    public final ItemContainer ammo = KTurrets.PLATFORM.createFireballDroneAmmo();

    public FireballDrone(class_1299<? extends FireballDrone> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public List<ItemContainer> getContainedItems() {
        return List.of(ammo);
    }
}
