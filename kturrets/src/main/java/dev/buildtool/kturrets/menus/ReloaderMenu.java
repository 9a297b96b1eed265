/*
 * Builds the reloader menu from a block position rather than an entity id, taking the menu type
 * and slots from KTurrets.PLATFORM.
 */
package dev.buildtool.kturrets.menus;

import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.kturrets.ReloaderBlockEntity;
import dev.buildtool.satako.Menu;

import net.minecraft.class_1661;
import net.minecraft.class_2338;
import net.minecraft.class_2540;

/** The reloader's six ammo bands at the given position, then the player's inventory. */
public class ReloaderMenu extends Menu {
    public ReloaderMenu(int syncId, class_1661 inventory, class_2540 buffer, class_2338 pos) {
        super(KTurrets.PLATFORM.getReloaderMenu(), syncId);
        // The cast throws ClassCastException if method_8321 returns an object that is not a
        // ReloaderBlockEntity.
        KTurrets.PLATFORM.addReloaderSlots(this, (ReloaderBlockEntity) inventory.field_7546.method_37908().method_8321(pos));
        addPlayerInventory(81, 112, inventory);
    }
}
