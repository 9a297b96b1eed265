/*
 * Screen handler that shows a fire charge turret's 27 ammo slots above the player's inventory. The
 * constructor finds the turret by the entity id it reads as the first int of the buffer, so the
 * sender must write that id first. method_7601 moves stacks between the turret slots (0–26) and
 * the player slots that follow them.
 */
package dev.buildtool.kurretsfabric.screenhandlers;

import dev.buildtool.kurretsfabric.KTurrets;
import dev.buildtool.kurretsfabric.turrets.FireChargeTurret;
import dev.buildtool.satako.gui.BetterScreenHandler;
import dev.buildtool.satako.gui.BetterSlot;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2540;

public class FireChargeTurretScreenHandler extends BetterScreenHandler {
    public FireChargeTurretScreenHandler(int syncId, class_1661 playerInventory,
                                         class_2540 byteBuf) {
        super(KTurrets.FIRE_CHARGE_TURRET_HANDLER, syncId);
        final FireChargeTurret firechargeTurret = (FireChargeTurret)playerInventory.field_7546.field_6002
                .method_8469(byteBuf.readInt());

        // index runs from 0 to 26 over 3 rows of 9, placing slot (k, j) at (k*18, j*18). Each slot
        // accepts only explosivePowder.
        int index = 0;
        for(int j = 0; j < 3; ++j)
            for(int k = 0; k < 9; ++k) {
                final int i = k;
                final int l = j;
                this.method_7621(new BetterSlot(firechargeTurret.ammo, index++, i * 18, l * 18) {
                    @Override
                    public boolean method_7680(class_1799 stack) {
                        return stack.method_31574(KTurrets.explosivePowder);
                    }
                });
            }
        // Starts at y 72, below the three 18-pixel ammo rows, which end at y 54.
        addPlayerInventory(0, 72, playerInventory);
    }

    public class_1799 method_7601(class_1657 player, final int index) {
        final class_1799 stack = this.method_7611(index).method_7677();
        // Indices above 26 are player slots, and only powder moves from them, into turret slots
        // 0–26 (the end bound 27 is exclusive). Turret slots move into 27–62. A failed insert
        // returns the empty stack, and any other player stack falls through to super.
        if(index > 26) {
            if(stack.method_31574(KTurrets.explosivePowder)) {
                if(!this.method_7616(stack, 0, 27, false)) return class_1799.field_8037;
            }
        } else if(!this.method_7616(stack, 27, 63, false)) return class_1799.field_8037;

        return super.method_7601(player, index);
    }
}
