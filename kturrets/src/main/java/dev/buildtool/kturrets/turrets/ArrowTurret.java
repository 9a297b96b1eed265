/*
 * Turret holding two per-instance containers from KTurrets.PLATFORM, ammo and weapon, which
 * getContainedItems returns in that order; InventoryTest expects ammo to take tipped arrows but
 * not cobblestone, and weapon a crossbow but not arrows.
 */
package dev.buildtool.kturrets.turrets;

import dev.buildtool.kturrets.Turret;
import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.satako.ItemContainer;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class ArrowTurret extends Turret {
    public final ItemContainer ammo = KTurrets.PLATFORM.createArrowTurretInventory();
    public final ItemContainer weapon = KTurrets.PLATFORM.createArrowTurretWeaponInv();

    public ArrowTurret(class_1299<? extends ArrowTurret> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public List<ItemContainer> getContainedItems() {
        return List.of(ammo, weapon);
    }
}
