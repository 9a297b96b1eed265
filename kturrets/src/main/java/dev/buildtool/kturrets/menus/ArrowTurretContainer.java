/*
 * Builds an ArrowTurret menu from an entity id; KTurrets.PLATFORM supplies the menu type and the
 * turret's slots.
 */
package dev.buildtool.kturrets.menus;

import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.kturrets.turrets.ArrowTurret;
import dev.buildtool.satako.Menu;

import net.minecraft.class_1661;
import net.minecraft.class_2540;

/** The ArrowTurret's slots, then the player's inventory. */
public class ArrowTurretContainer extends Menu {
    public ArrowTurretContainer(int syncId, class_1661 inventory, class_2540 buffer, int id) {
        super(KTurrets.PLATFORM.getArrowTurretMenu(), syncId);
        // addTurretSlots takes only ArrowTurret, so the cast throws ClassCastException for any
        // other entity type.
        KTurrets.PLATFORM.addTurretSlots(this, (ArrowTurret) inventory.field_7546.method_37908().method_8469(id));
        addPlayerInventory(0, 94, inventory);
    }
}
