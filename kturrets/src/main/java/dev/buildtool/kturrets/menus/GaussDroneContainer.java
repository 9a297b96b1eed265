/*
 * Builds a GaussDrone menu from an entity id; KTurrets.PLATFORM supplies the menu type and the
 * drone's slots.
 */
package dev.buildtool.kturrets.menus;

import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.kturrets.drones.GaussDrone;
import dev.buildtool.satako.Menu;

import net.minecraft.class_1661;
import net.minecraft.class_2540;

/** The GaussDrone's slots, then the player's inventory. */
public class GaussDroneContainer extends Menu {
    public GaussDroneContainer(int syncId, class_1661 inventory, class_2540 buffer, int id) {
        super(KTurrets.PLATFORM.getGaussDroneMenu(), syncId);
        // A ClassCastException is thrown here when the entity behind the id is not a GaussDrone.
        KTurrets.PLATFORM.addGaussDroneSlots(this, (GaussDrone) inventory.field_7546.method_37908().method_8469(id));
        addPlayerInventory(0, 58, inventory);
    }
}
