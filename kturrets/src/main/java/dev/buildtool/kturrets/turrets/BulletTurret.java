/*
 * Turret whose single container, the bullet ammo from KTurrets.PLATFORM, is made per instance and
 * returned alone by getContainedItems; InventoryTest expects its menu to hold 31 unit slots.
 */
package dev.buildtool.kturrets.turrets;

import dev.buildtool.kturrets.Turret;
import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.satako.ItemContainer;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class BulletTurret extends Turret {
    public final ItemContainer ammo = KTurrets.PLATFORM.createBulletTurretAmmo();

    public BulletTurret(class_1299<? extends BulletTurret> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public List<ItemContainer> getContainedItems() {
        return List.of(ammo);
    }
}
