/*
 * The inventory has 36 slots, with none of the armor or off-hand slots of Minecraft's 41.
 */
package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's PlayerInventory: 36 main slots, the first 9 the hotbar. */
public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public int field_7545;

    public class_1661(class_1657 player) {
        field_7546 = player;
    }

    public class_1799 method_7391() {
        return field_7547.get(field_7545);
    }

    @Override
    public int method_5439() {
        return field_7547.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return field_7547.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return field_7547.get(slot).method_7971(amount);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        field_7547.set(slot, stack);
    }
}
