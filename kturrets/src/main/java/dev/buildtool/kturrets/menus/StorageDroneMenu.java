/*
 * Builds the storage drone menu from an entity id and, unlike the other unit menus, keeps the
 * drone it resolved.
 */
package dev.buildtool.kturrets.menus;

import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.kturrets.drones.StorageDrone;
import dev.buildtool.satako.Menu;

import net.minecraft.class_1661;
import net.minecraft.class_2540;

/** The storage drone's 27 stacks and upgrades, then the player's inventory. */
public class StorageDroneMenu extends Menu {
    /**
     * Public and final; PlatformHooks.sendCompressItems receives this menu type and so can reach
     * the drone resolved here.
     */
    public final StorageDrone storageDrone;

    public StorageDroneMenu(int syncId, class_1661 inventory, class_2540 buffer, int id) {
        super(KTurrets.PLATFORM.getStorageDroneMenu(), syncId);
        storageDrone = (StorageDrone) inventory.field_7546.method_37908().method_8469(id);
        KTurrets.PLATFORM.addStorageDroneSlots(this, storageDrone);
        addPlayerInventory(0, 76, inventory);
    }
}
