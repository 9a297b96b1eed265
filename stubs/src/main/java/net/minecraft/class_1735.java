/*
 * Writes go straight to the inventory with no dirty marking, unlike Minecraft's Slot.
 */
package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's Slot: one inventory index shown in a menu. */
public class class_1735 {
    public final class_1263 field_7871;
    private final int field_7875;
    public int field_7874;
    public final int field_7873, field_7872;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        field_7871 = inventory;
        field_7875 = index;
        field_7873 = x;
        field_7872 = y;
    }

    public class_1799 method_7677() {
        return field_7871.method_5438(field_7875);
    }

    public void method_53512(class_1799 stack) {
        method_7673(stack);
    }

    public void method_7673(class_1799 stack) {
        field_7871.method_5447(field_7875, stack);
    }

    public boolean method_7680(class_1799 stack) {
        return true;
    }

    public int method_7675() {
        return field_7871.method_5444();
    }

    public int method_7676(class_1799 stack) {
        return Math.min(method_7675(), stack.method_7914());
    }
}
