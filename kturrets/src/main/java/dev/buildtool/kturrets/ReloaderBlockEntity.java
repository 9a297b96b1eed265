/*
 * Keeps the reloader's ammo in a container built by the platform hooks and writes and reads it
 * under "Ammo" in the tag. It forwards each inventory call it implements to that same container,
 * so code that treats the block entity as an inventory sees the very slots the menu shows.
 */
package dev.buildtool.kturrets;

import dev.buildtool.kturrets.registries.KTBlockEntities;
import dev.buildtool.satako.ItemContainer;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

/** The reloader's 108 ammo slots, offered as an inventory to the units next to it. */
public class ReloaderBlockEntity extends class_2586 implements class_1263 {
    /**
     * Final and built once per block entity, so loading from the tag fills this container rather
     * than replacing it.
     */
    public final ItemContainer ammo = KTurrets.PLATFORM.createReloaderInventory(this);

    public ReloaderBlockEntity(class_2338 pos, class_2680 state) {
        super(KTBlockEntities.RELOADER.get(), pos, state);
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        tag.method_10566("Ammo", ammo.serializeNBT());
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        ammo.deserializeNBT(tag.method_10562("Ammo"));
    }

    @Override
    public int method_5439() {
        // Each inventory call passes straight to ammo with the same slot index and returns its
        // result unchanged.
        return ammo.method_5439();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return ammo.method_5438(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return ammo.method_5434(slot, amount);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        ammo.method_5447(slot, stack);
    }
}
