/*
 * Turret whose single container, the cobble ammo from KTurrets.PLATFORM, is made per instance and
 * returned alone by getContainedItems; InventoryTest shift-clicks cobblestone into its slot 0 and
 * sees arrows refused.
 */
package dev.buildtool.kturrets.turrets;

import dev.buildtool.kturrets.Turret;
import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.satako.ItemContainer;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class CobbleTurret extends Turret {
    public final ItemContainer ammo = KTurrets.PLATFORM.createCobbleTurretAmmo();

    public CobbleTurret(class_1299<? extends CobbleTurret> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public List<ItemContainer> getContainedItems() {
        return List.of(ammo);
    }
}
