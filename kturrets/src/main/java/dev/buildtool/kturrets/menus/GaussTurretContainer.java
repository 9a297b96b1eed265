/*
 * Builds a GaussTurret menu from an entity id; KTurrets.PLATFORM supplies the menu type and the
 * turret's slots.
 */
package dev.buildtool.kturrets.menus;

import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.kturrets.turrets.GaussTurret;
import dev.buildtool.satako.Menu;

import net.minecraft.class_1661;
import net.minecraft.class_2540;

/** The GaussTurret's slots, then the player's inventory. */
public class GaussTurretContainer extends Menu {
    public GaussTurretContainer(int syncId, class_1661 inventory, class_2540 buffer, int id) {
        super(KTurrets.PLATFORM.getGaussTurretMenu(), syncId);
        // The cast throws ClassCastException if the id names an entity that is not a GaussTurret.
        KTurrets.PLATFORM.addGaussTurretSlots(this, (GaussTurret) inventory.field_7546.method_37908().method_8469(id));
        addPlayerInventory(0, 76, inventory);
    }
}
