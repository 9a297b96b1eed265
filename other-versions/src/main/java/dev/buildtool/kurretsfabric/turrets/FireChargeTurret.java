/*
 * Turret entity that fires Fireball projectiles and spends one explosivePowder from a 27-slot ammo
 * inventory per shot. The ranged-attack goal added in method_5959 drives method_7105, while the
 * target goal starts or keeps running only while isArmed finds ammo. The same inventory backs
 * FireChargeTurretScreenHandler, which locates this turret by the entity id written into the
 * opening buffer, and it is saved and loaded under the "Ammo" key.
 */
package dev.buildtool.kurretsfabric.turrets;

import dev.buildtool.kurretsfabric.KTurrets;
import dev.buildtool.kurretsfabric.Turret;
import dev.buildtool.kurretsfabric.projectiles.Fireball;
import dev.buildtool.kurretsfabric.screenhandlers.FireChargeTurretScreenHandler;
import dev.buildtool.satako.DefaultInventory;

import io.netty.buffer.Unpooled;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1381;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class FireChargeTurret extends Turret {
    /**
     * method_5437 rejects anything but explosivePowder, the same filter the screen slots use.
     */
    public DefaultInventory ammo = new DefaultInventory(27) {
        @Override
        public boolean method_5437(int slot, class_1799 stack) {
            return stack.method_31574(KTurrets.explosivePowder);
        }
    };

    public FireChargeTurret(class_1299<? extends class_1308> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public boolean isArmed() {
        // Any ammo at all counts as armed, and the target goal checks this before starting or
        // continuing.
        return !ammo.method_5442();
    }

    @Override
    protected List<DefaultInventory> getContainedItems() {
        return Collections.singletonList(ammo);
    }

    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        // Writes only the entity id, which the handler's constructor reads back to find the
        // turret.
        buf.writeInt(this.method_5628());
    }

    /**
     * Fires from the first non-empty stack. The fireball's direction is the offset from turret to
     * target; for example, a turret at (0,64,0) and a target at (3,65,4) give (3,1,4). The
     * fireball spawns at the turret's position, a sound plays, one item is used and the method
     * returns, so each call fires at most once. Dead targets or empty ammo fire nothing.
     */
    public void method_7105(class_1309 target, float pullProgress) {
        if(!target.method_5805()) return;
        for(final class_1799 item : ammo.getItems()) {
            if(!item.method_7960()) {
                double d0 = target.method_23317() - this.method_23317();
                double d1 = target.method_23320() - this.method_23320();
                double d2 = target.method_23321() - this.method_23321();
                Fireball fireball = new Fireball(this, d0, d1, d2);
                fireball.method_23327(this.method_23317(), this.method_23320(), this.method_23321());
                this.field_6002.method_8649(fireball);

                field_6002.method_8396(null, this.method_24515(), class_3417.field_15013, class_3419.field_15254, 1.0F, 1.0F);
                item.method_7934(1);
                return;
            }
        }
    }

    @org.jetbrains.annotations.Nullable
    public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
        // Builds the same id-only buffer that writeScreenOpeningData produces, so the handler
        // constructor reads it the same way.
        class_2540 packetByteBuf = new class_2540(Unpooled.buffer());
        packetByteBuf.writeInt(method_5628());
        return new FireChargeTurretScreenHandler(syncId, inv, packetByteBuf);
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        // Uses priority 5, speed 0.0, the delay from configuration, and getRange() as a float.
        field_6201.method_6277(5, new class_1381(this, 0.0, KTurrets.CONFIGURATION.fireChargeTurretDelay(), (float) getRange()));

        field_6185.method_6277(5, new class_1400<class_1309>(this, class_1309.class, 0,
                true, true, (Predicate<class_1309>) (livingEntity -> {
            // Players are targeted only when isProtectingFromPlayers holds and alienPlayers
            // accepts them. Other entities for which method_5753 holds are skipped, and the rest
            // must have a type in the decoded target list.
            if(livingEntity instanceof class_1657) {
                if(isProtectingFromPlayers())
                    return alienPlayers.test((class_1657) livingEntity);
                return false;
            }
            if(livingEntity.method_5753()) return false;
            return decodeTargets(getTargets()).contains(livingEntity.method_5864());
        })) {
            @Override
            public boolean method_6264() {
                // Both checks require ammo, so a turret that runs dry drops its current target.
                return FireChargeTurret.this.isArmed() && super.method_6264();
            }

            @Override
            public boolean method_6266() {
                return FireChargeTurret.this.isArmed() && super.method_6266();
            }
        });
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Must use the same "Ammo" key that method_5749 reads back.
        nbt.method_10566("Ammo", ammo.writeToTag());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        ammo.readFromTag(nbt.method_10562("Ammo"));
    }
}
