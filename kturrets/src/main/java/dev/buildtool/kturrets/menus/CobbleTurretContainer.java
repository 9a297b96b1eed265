/*
 * Builds a CobbleTurret menu from an entity id; KTurrets.PLATFORM supplies the menu type and the
 * turret's slots.
 */
package dev.buildtool.kturrets.menus;

import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.kturrets.turrets.CobbleTurret;
import dev.buildtool.satako.Menu;

import net.minecraft.class_1661;
import net.minecraft.class_2540;

/** The CobbleTurret's slots, then the player's inventory. */
public class CobbleTurretContainer extends Menu {
    public CobbleTurretContainer(int syncId, class_1661 inventory, class_2540 buffer, int id) {
        super(KTurrets.PLATFORM.getCobbleTurretMenu(), syncId);
        // The cast throws ClassCastException if the id names an entity that is not a CobbleTurret.
        KTurrets.PLATFORM.addCobbleTurretSlots(this, (CobbleTurret) inventory.field_7546.method_37908().method_8469(id));
        addPlayerInventory(0, 76, inventory);
    }
}
