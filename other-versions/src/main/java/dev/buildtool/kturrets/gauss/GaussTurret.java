/*
 * Defines a stationary turret that fires Gauss bullets from a 27-slot ammo store limited to the
 * configured ammo item. It registers a ranged attack goal with a movement speed of 0, plus
 * AttackTargetGoal. Each call to func_82196_d spends one ammo item and spawns a bullet aimed at
 * the target. createMenu hands the turret's entity id to GaussTurretContainer, which uses it to
 * find the turret and show its ammo as slots. The ammo is saved and loaded under the "Ammo" key.
 */
package dev.buildtool.kturrets.gauss;

import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.kturrets.Turret;
import dev.buildtool.kturrets.registers.KEntities;
import dev.buildtool.kturrets.registers.Sounds;
import dev.buildtool.kturrets.tasks.AttackTargetGoal;
import dev.buildtool.satako.Functions;
import dev.buildtool.satako.ItemHandler;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class GaussTurret extends Turret {

	/**
	 * Has 27 slots, one row more than the drone, and looks up the configured ammo item on each
	 * check in the same way.
	 */
	protected ItemHandler ammo = new ItemHandler(27) {
		@Override
		public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
			Item ammo = ForgeRegistries.ITEMS.getValue(new ResourceLocation(KTurrets.GAUSS_TURRET_AMMO.get()));
			return stack.func_77973_b() == ammo;
		}
	};

	public GaussTurret(World world) {
		super(KEntities.GAUSS_TURRET, world);
	}

	@Override
	protected void func_184651_r() {
		// Unlike the drone, this does not call the parent setup first, and it passes a speed of 0;
		// rate and range come from the same config as the drone.
		this.field_70714_bg.func_75776_a(5, new RangedAttackGoal(this, 0, KTurrets.GAUSS_TURRET_RATE.get(), (float) getRange()));
		// AttackTargetGoal goes into the second goal set, also at priority 5.
		this.field_70715_bh.func_75776_a(5, new AttackTargetGoal(this));
	}

	@Override
	protected List<ItemHandler> getContainedItems() {
		return Collections.singletonList(ammo);
	}

	@Override
	public boolean isArmed() {
		// Reports armed while the ammo handler is not empty.
		return !ammo.isEmpty();
	}

	public void func_82196_d(LivingEntity target, float distanceFactor) {
		// A target that fails this check gets no shot and costs no ammo.
		if (target.func_70089_S()) {
			// One shot per call: the first non-empty stack (only the configured ammo is accepted)
			// is spent, then the method returns.
			for (ItemStack item : ammo.getItems()) {
				if (item.func_190926_b())
					continue;
				field_70170_p.func_184133_a(null, this.func_233580_cy_(), Sounds.GAUSS_SHOT.get(), SoundCategory.NEUTRAL, 1.5F, 1.0F);
				// The item is taken before the bullet is built, so a shot always costs one item
				// from the first usable stack.
				item.func_190918_g(1);
				double xa = target.func_226277_ct_() - this.func_226277_ct_();
				// Both ends use func_226280_cw_, so ya is the height difference between those two
				// points; for example, 3.5 minus 1.5 gives 2.
				double ya = target.func_226280_cw_() - this.func_226280_cw_();
				double za = target.func_226281_cx_() - this.func_226281_cx_();
				GaussBullet gaussBullet = new GaussBullet(this, xa, ya, za, field_70170_p);
				gaussBullet.setDamage(KTurrets.GAUSS_TURRET_DAMAGE.get());
				// The bullet spawns at the turret's own coordinates, which is where the offsets
				// start.
				gaussBullet.func_70107_b(this.func_226277_ct_(), this.func_226280_cw_(), this.func_226281_cx_());
				field_70170_p.func_217376_c(gaussBullet);
				return;
			}
		}
	}

	@Nullable
	public Container createMenu(int windowId, PlayerInventory inventory, PlayerEntity player) {
		PacketBuffer buffer = Functions.emptyBuffer();
		// GaussTurretContainer reads exactly this one int back to find the turret.
		buffer.writeInt(this.func_145782_y());
		return new GaussTurretContainer(windowId, inventory, buffer);
	}

	@Override
	public void func_213281_b(CompoundNBT compoundNBT) {
		super.func_213281_b(compoundNBT);
		// Saved under "Ammo", the key func_70037_a reads back.
		compoundNBT.func_218657_a("Ammo", ammo.serializeNBT());
	}

	@Override
	public void func_70037_a(CompoundNBT compoundNBT) {
		super.func_70037_a(compoundNBT);
		ammo.deserializeNBT(compoundNBT.func_74775_l("Ammo"));
	}
}
