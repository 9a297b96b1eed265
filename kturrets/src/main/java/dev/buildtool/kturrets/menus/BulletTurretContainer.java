/*
 * Builds a BulletTurret menu from an entity id, using the menu type and slots that
 * KTurrets.PLATFORM provides.
 */
package dev.buildtool.kturrets.menus;

import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.kturrets.turrets.BulletTurret;
import dev.buildtool.satako.Menu;

import net.minecraft.class_1661;
import net.minecraft.class_2540;

/** The BulletTurret's slots, then the player's inventory. */
public class BulletTurretContainer extends Menu {
    public BulletTurretContainer(int syncId, class_1661 inventory, class_2540 buffer, int id) {
        super(KTurrets.PLATFORM.getBulletTurretMenu(), syncId);
        // addBulletTurretSlots accepts any Menu, but the cast still throws ClassCastException for
        // an entity that is not a BulletTurret.
        KTurrets.PLATFORM.addBulletTurretSlots(this, (BulletTurret) inventory.field_7546.method_37908().method_8469(id));
        addPlayerInventory(0, 76, inventory);
    }
}
