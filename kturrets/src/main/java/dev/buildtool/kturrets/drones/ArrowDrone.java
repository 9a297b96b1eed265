/*
 * Gives a drone two platform-made containers, ammo then weapon. That order makes ammo Items0 and
 * the one refilling fills, and the drone counts as armed only while both hold something.
 */
package dev.buildtool.kturrets.drones;

import dev.buildtool.kturrets.Drone;
import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.satako.ItemContainer;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class ArrowDrone extends Drone {
    public final ItemContainer ammo = KTurrets.PLATFORM.createArrowDroneAmmo();
    public final ItemContainer weapon = KTurrets.PLATFORM.createArrowDroneWeaponInv();

    public ArrowDrone(class_1299<? extends ArrowDrone> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public List<ItemContainer> getContainedItems() {
        return List.of(ammo, weapon);
    }
}
