/*
 * Turret that keeps cobble ammo in a 27-slot handler and shoots Cobblestone projectiles at its
 * target. The handler's validity rule limits what can be stored. Each attack spends one item from
 * the first non-empty slot, and isArmed reports whether any ammo remains. createMenu passes the
 * entity id to CobbleTurretContainer, which finds the turret again and shows the same handler. The
 * handler is saved and loaded under the "Ammo" key.
 */
package dev.buildtool.kturrets.cobble;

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
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class CobbleTurret extends Turret {
    /**
     * The 27 slots match the three rows of nine built by CobbleTurretContainer. With the custom
     * ammo option on, only the item registered under the configured name is valid; otherwise any
     * item in the field_232909_aa_ tag is. The config is read on every check, and
     * CobbleTurretContainer's shift-click logic repeats the same rule.
     */
    protected ItemHandler ammo = new ItemHandler(27) {
        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            if (KTurrets.USE_CUSTOM_COBBLE_TURRET_AMMO.get()) {
                Item ammo = ((Item) ForgeRegistries.ITEMS.getValue(new ResourceLocation(KTurrets.COBBLE_TURRET_AMMO.get())));
                return stack.func_77973_b() == ammo;
            } else return ItemTags.field_232909_aa_.func_230235_a_(stack.func_77973_b());
        }
    };

    public CobbleTurret(World world) {
        super(KEntities.COBBLE_TURRET, world);
    }

    @Override
    protected void func_184651_r() {
        // Unlike CobbleDrone, this does not call super, so only these two goals are registered
        // here. The speed factor of 0 keeps the ranged goal from moving the turret.
        this.field_70714_bg.func_75776_a(5, new RangedAttackGoal(this, 0D, KTurrets.COBBLE_TURRET_RATE.get(), (float) getRange()));
        this.field_70715_bh.func_75776_a(5, new AttackTargetGoal(this));
    }

    @Override
    protected List<ItemHandler> getContainedItems() {
        return Collections.singletonList(ammo);
    }

    @Override
    public boolean isArmed() {
        return !ammo.isEmpty();
    }

    @Override
    public void func_82196_d(LivingEntity target, float distanceFactor) {
        // Each call fires at most once: the first non-empty slot supplies the shot and the loop
        // breaks, so with every slot empty nothing is spawned. The direction is the raw offset
        // from turret to target; a turret at (7, 64, 4) aiming at (10, 65, 4) gives (3, 1, 0).
        if (!target.func_70089_S()) return;
        for (ItemStack cobblestoneItem : ammo.getItems()) {
            if (!cobblestoneItem.func_190926_b()) {
                double xa = target.func_226277_ct_() - this.func_226277_ct_();
                double ya = target.func_226280_cw_() - func_226280_cw_();
                double za = target.func_226281_cx_() - func_226281_cx_();
                Cobblestone cobblestone = new Cobblestone(this, xa, ya, za, field_70170_p);
                cobblestone.setDamage(KTurrets.COBBLE_TURRET_DAMAGE.get());
                field_70170_p.func_217376_c(cobblestone);
                field_70170_p.func_184133_a(null, func_233580_cy_(), Sounds.COBBLE_SHOT.get(), SoundCategory.NEUTRAL, 1, 1);
                cobblestoneItem.func_190918_g(1);
                break;
            }
        }
    }

    @Nullable
    @Override
    public Container createMenu(int id, PlayerInventory playerInventory, PlayerEntity player) {
        PacketBuffer buffer = Functions.emptyBuffer();
        // The entity id is the only value written. CobbleTurretContainer reads it back with
        // readInt, so both sides must keep this order.
        buffer.writeInt(this.func_145782_y());
        return new CobbleTurretContainer(id, playerInventory, buffer);
    }

    @Override
    public void func_213281_b(CompoundNBT compoundNBT) {
        super.func_213281_b(compoundNBT);
        // The key must match the one read in func_70037_a for the stored ammo to come back on
        // load.
        compoundNBT.func_218657_a("Ammo", ammo.serializeNBT());
    }

    @Override
    public void func_70037_a(CompoundNBT compoundNBT) {
        super.func_70037_a(compoundNBT);
        ammo.deserializeNBT(compoundNBT.func_74775_l("Ammo"));
    }
}
