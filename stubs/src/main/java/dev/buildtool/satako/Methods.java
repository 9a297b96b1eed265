package dev.buildtool.satako;

import net.minecraft.class_1263;
import net.minecraft.class_1799;

/** Small working replacement for the Satako library. */
public class Methods {
    /** Moves at most {@code amount} items from the inventory into the container. */
    public static void transferItems(class_1263 from, ItemContainer to, int amount) {
        for (int slot = 0; slot < from.method_5439() && amount > 0; slot++) {
            class_1799 stack = from.method_5438(slot);
            if (stack.method_7960())
                continue;
            int offered = Math.min(amount, stack.method_7947());
            int moved = offered - Functions.insertItem(to, stack.method_46651(offered), false).method_7947();
            if (moved > 0) {
                from.method_5434(slot, moved);
                amount -= moved;
            }
        }
    }
}
