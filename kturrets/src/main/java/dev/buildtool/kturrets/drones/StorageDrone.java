/*
 * A drone whose single container is its cargo. It always reports itself armed and adds one more
 * tracked switch, the magnet, which defaults to off and is saved as "MagnetActive". While the
 * switch is on, each server tick it looks through its upgrades for a magnet and, with the first
 * one found, hands every item entity in range to the platform's useMagnet.
 */
package dev.buildtool.kturrets.drones;

import dev.buildtool.kturrets.Drone;
import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.kturrets.registries.KTItems;
import dev.buildtool.satako.ItemContainer;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

/** Carries 27 stacks; with a magnet upgrade and the magnet on, it pulls nearby items in. */
public class StorageDrone extends Drone {
    /**
     * The amount passed to method_1014 on the drone's box to make the area searched for item
     * entities.
     */
    private static final double MAGNET_RANGE = 8;
    private static final class_2940<Boolean> MAGNET_ACTIVE = class_2945.method_12791(StorageDrone.class, class_2943.field_13323);
    public final ItemContainer itemHandler = KTurrets.PLATFORM.createStorageDroneInventory();

    public StorageDrone(class_1299<? extends StorageDrone> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(MAGNET_ACTIVE, false);
    }

    @Override
    public List<ItemContainer> getContainedItems() {
        return List.of(itemHandler);
    }

    /** It carries no weapon. */
    @Override
    public boolean isArmed() {
        // Returning true makes the periodic ammo report always get true, even when the cargo is
        // empty.
        return true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Skipped on the client and while the switch is off, so a magnet upgrade alone does
        // nothing.
        if (!method_37908().field_9236 && isMagnetActive())
            for (class_1799 magnet : upgrades.getItems())
                if (magnet.method_31574(KTItems.MAGNET_UPGRADE.get())) {
                    // The filter accepts every item entity, so useMagnet runs once per item in
                    // range on each tick.
                    for (class_1542 item : method_37908().method_8390(class_1542.class, method_5829().method_1014(MAGNET_RANGE), item -> true))
                        KTurrets.PLATFORM.useMagnet(magnet, this, item);
                    // Stops after the first matching stack, so only one magnet upgrade is used per
                    // tick.
                    break;
                }
    }

    public boolean isMagnetActive() {
        return method_5841().method_12789(MAGNET_ACTIVE);
    }

    public void setMagnetActive(boolean magnetActive) {
        method_5841().method_12778(MAGNET_ACTIVE, magnetActive);
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10556("MagnetActive", isMagnetActive());
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        setMagnetActive(tag.method_10577("MagnetActive"));
    }
}
