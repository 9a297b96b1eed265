/*
 * Builds an ArrowDrone menu from an entity id; KTurrets.PLATFORM supplies the menu type and the
 * drone's slots.
 */
package dev.buildtool.kturrets.menus;

import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.kturrets.drones.ArrowDrone;
import dev.buildtool.satako.Menu;

import net.minecraft.class_1661;
import net.minecraft.class_2540;

/** The ArrowDrone's slots, then the player's inventory. */
public class ArrowDroneContainer extends Menu {
    public ArrowDroneContainer(int syncId, class_1661 inventory, class_2540 buffer, int id) {
        super(KTurrets.PLATFORM.getArrowDroneMenu(), syncId);
        // The cast throws ClassCastException if the id names an entity of another type.
        KTurrets.PLATFORM.addArrowDroneSlots(this, (ArrowDrone) inventory.field_7546.method_37908().method_8469(id));
        addPlayerInventory(0, 94, inventory);
    }
}
