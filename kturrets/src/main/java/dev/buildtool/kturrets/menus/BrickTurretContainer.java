/*
 * Builds a BrickTurret menu from an entity id; KTurrets.PLATFORM supplies the menu type and the
 * turret's slots.
 */
package dev.buildtool.kturrets.menus;

import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.kturrets.turrets.BrickTurret;
import dev.buildtool.satako.Menu;

import net.minecraft.class_1661;
import net.minecraft.class_2540;

/** The BrickTurret's slots, then the player's inventory. */
public class BrickTurretContainer extends Menu {
    public BrickTurretContainer(int syncId, class_1661 inventory, class_2540 buffer, int id) {
        super(KTurrets.PLATFORM.getBrickTurretMenu(), syncId);
        // Slots come from createBrickTurretSlots rather than an add method, and the cast throws
        // ClassCastException for any entity that is not a BrickTurret.
        KTurrets.PLATFORM.createBrickTurretSlots(this, (BrickTurret) inventory.field_7546.method_37908().method_8469(id));
        addPlayerInventory(0, 76, inventory);
    }
}
