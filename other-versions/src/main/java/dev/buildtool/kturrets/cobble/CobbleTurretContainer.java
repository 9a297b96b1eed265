/*
 * Menu for a CobbleTurret that gets the turret from the entity id in the buffer and lays out its
 * 27 ammo slots above the player inventory. It also routes shift-clicks between the two areas:
 * indices 0 to 26 are the turret's, and every higher index is the player's.
 */
package dev.buildtool.kturrets.cobble;

import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.kturrets.registers.KContainers;
import dev.buildtool.satako.Container2;
import dev.buildtool.satako.ItemHandlerSlot;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class CobbleTurretContainer extends Container2 {
    public CobbleTurretContainer(int id, PlayerInventory invPlayer, PacketBuffer packetBuffer) {
        super(KContainers.COBBLE_TURRET, id);
        CobbleTurret cobbleTurret = (CobbleTurret) invPlayer.field_70458_d.field_70170_p.func_73045_a(packetBuffer.readInt());
        int slotIndex = 0;
        // Indices run row by row, so dx=0, dy=2 is index 18 at (0, 36). The player inventory
        // starts at y=72, just below the third row.
        for (int dy = 0; dy < 3; dy++)
            for (int dx = 0; dx < 9; dx++)
                func_75146_a(new ItemHandlerSlot(cobbleTurret.ammo, slotIndex++, dx * 18, dy * 18));
        addPlayerInventory(0, 18 * 4, invPlayer);
    }

    @Override
    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        Slot slot = func_75139_a(index);
        ItemStack ammoStack = slot.func_75211_c();
        // A player-side stack goes into indices 0 to 26 only if it passes the same ammo rule as
        // the turret handler's isItemValid, so the two must stay in step. Turret-side stacks go to
        // indices 27 up to 63. A failed merge returns the empty stack, and every other case falls
        // through to the superclass.
        if (index > (27 - 1)) {
            if (KTurrets.USE_CUSTOM_COBBLE_TURRET_AMMO.get()) {
                Item ammo = ((Item) ForgeRegistries.ITEMS.getValue(new ResourceLocation(KTurrets.COBBLE_TURRET_AMMO.get())));
                if (ammoStack.func_77973_b() == ammo && !func_75135_a(ammoStack, 0, 27, false)) {
                    return ItemStack.field_190927_a;
                }
            } else if (ItemTags.field_232909_aa_.func_230235_a_(ammoStack.func_77973_b()) && !func_75135_a(ammoStack, 0, 27, false)) {
                return ItemStack.field_190927_a;
            }
        } else if (!func_75135_a(ammoStack, 27, 36 + 27, false)) {
            return ItemStack.field_190927_a;
        }
        return super.func_82846_b(playerIn, index);
    }
}
