package dev.buildtool.satako;

import net.minecraft.class_1263;
import net.minecraft.class_1735;

/** Small working replacement for the Satako library: a slot with a background colour. */
public class BetterSlot extends class_1735 {
    public IntegerColor color;

    public BetterSlot(class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    public BetterSlot setColor(IntegerColor color) {
        this.color = color;
        return this;
    }
}
