package dev.buildtool.satako;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3917;

/**
 * Small working replacement for the Satako library: a menu whose own slots come first and the
 * player's inventory after them; shift-click moves a stack from one part to the other.
 */
public abstract class Menu extends class_1703 {
    private int playerSlotsStart;

    protected Menu(class_3917<?> type, int syncId) {
        super(type, syncId);
    }

    @Override
    public class_1735 method_7621(class_1735 slot) {
        return super.method_7621(slot);
    }

    /** Adds three rows of the player's storage, then the hotbar. */
    protected void addPlayerInventory(int x, int y, class_1661 inventory) {
        playerSlotsStart = field_7761.size();
        for (int row = 0; row < 3; row++)
            for (int column = 0; column < 9; column++)
                method_7621(new class_1735(inventory, column + row * 9 + 9, x + column * 18, y + row * 18));
        for (int column = 0; column < 9; column++)
            method_7621(new class_1735(inventory, column, x + column * 18, y + 58));
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        class_1799 stack = slot.method_7677().method_7972();
        if (stack.method_7960())
            return class_1799.field_8037;
        class_1799 original = stack.method_7972();
        boolean moved = index < playerSlotsStart ? method_7616(stack, playerSlotsStart, field_7761.size(), true)
                : method_7616(stack, 0, playerSlotsStart, false);
        if (!moved)
            return class_1799.field_8037;
        slot.method_7673(stack);
        return original;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
