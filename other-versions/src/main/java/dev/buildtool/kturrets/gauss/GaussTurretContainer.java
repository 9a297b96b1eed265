/*
 * Builds the turret's ammo screen, with 27 ammo slots at indices 0–26 and the player's slots added
 * from index 27, placed at y 72. Shift-clicking moves the configured ammo from the player's side
 * into the ammo grid, and moves items from the grid over to the player's side.
 */
package dev.buildtool.kturrets.gauss;

import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.kturrets.registers.KContainers;
import dev.buildtool.satako.Container2;
import dev.buildtool.satako.ItemHandlerSlot;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class GaussTurretContainer extends Container2 {

	public GaussTurretContainer(int windowId, PlayerInventory inventory, PacketBuffer buffer) {
		super(KContainers.GAUSS_TURRET, windowId);
		// The buffer must start with the id written by GaussTurret.createMenu, because the entity
		// found with it is cast to GaussTurret.
		GaussTurret turret = (GaussTurret) inventory.field_70458_d.field_70170_p.func_73045_a(buffer.readInt());
		int ind = 0;
		for (int y = 0; y < 3; ++y) {
			for (int x = 0; x < 9; ++x) {
				// Handler indices are assigned row by row; for example, x 8 and y 2 give index 26,
				// the last ammo slot, at 144, 36.
				this.func_75146_a(new ItemHandlerSlot(turret.ammo, ind++, x * 18, y * 18));
			}
		}
		this.addPlayerInventory(0, 72, inventory);
	}

	@Override
	public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
		ItemStack stack = this.func_75139_a(index).func_75211_c();
		ItemStack result = ItemStack.field_190927_a;
		Item ammo = ForgeRegistries.ITEMS.getValue(new ResourceLocation(KTurrets.GAUSS_TURRET_AMMO.get()));
		// Index 27 and above is the player's side; ammo shift-clicked from index 30 goes into
		// 0–26, while a non-ammo item there is left alone.
		if (stack.func_77973_b() == ammo && index > 26) {
			result = stack.func_77946_l();
			if (!this.func_75135_a(stack, 0, 27, false))
				return ItemStack.field_190927_a;
		} else if (index < 27) {
			if (!this.func_75135_a(stack, 27, 63, false))
				return ItemStack.field_190927_a;
		}
		return result;
	}
}
