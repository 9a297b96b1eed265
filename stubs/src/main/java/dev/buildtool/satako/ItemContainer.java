package dev.buildtool.satako;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

/** Small working replacement for the Satako library: an item container with per-slot rules. */
public interface ItemContainer extends class_1263 {
    List<class_1799> getItems();

    boolean isItemValid(int slot, class_1799 stack);

    /** The most items one slot holds. */
    int getSizeLimit(int slot);

    class_2487 serializeNBT();

    void deserializeNBT(class_2487 tag);
}
