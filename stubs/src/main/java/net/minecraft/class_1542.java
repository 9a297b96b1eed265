/*
 * Saves only the pickup delay, not the stack as Minecraft does.
 */
package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's ItemEntity: a stack lying in the world. */
public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private int pickupDelay;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.field_6052, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }

    public void method_6982(int pickupDelay) {
        this.pickupDelay = pickupDelay;
    }

    @Override
    protected void method_5652(class_2487 tag) {
        tag.method_10569("PickupDelay", pickupDelay);
    }

    @Override
    protected void method_5749(class_2487 tag) {
        pickupDelay = tag.method_10550("PickupDelay");
    }
}
