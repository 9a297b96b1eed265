package dev.buildtool.kturrets.menus;

import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.satako.Menu;

import net.minecraft.class_1661;
import net.minecraft.class_2540;

/** The 27 filters of the magnet in the player's main hand, then the player's inventory. */
public class MagnetMenu extends Menu {
    public MagnetMenu(int syncId, class_1661 inventory, class_2540 buffer) {
        super(KTurrets.PLATFORM.getMagnetMenu(), syncId);
        KTurrets.PLATFORM.addMagnetSlots(inventory.method_7391(), this);
        addPlayerInventory(0, 58, inventory);
    }
}
