package dev.buildtool.satako;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

/** Small working replacement for the Satako library: a slot that follows its container's rules. */
public class ContainerSlot extends BetterSlot {
    private final ItemContainer container;
    private final int slot;
    public final class_2561 tooltip;

    public ContainerSlot(ItemContainer container, int index, int x, int y) {
        this(container, index, x, y, null);
    }

    public ContainerSlot(ItemContainer container, int index, int x, int y, class_2561 tooltip) {
        super(container, index, x, y);
        this.container = container;
        slot = index;
        this.tooltip = tooltip;
    }

    @Override
    public boolean method_7680(class_1799 stack) {
        return container.isItemValid(slot, stack);
    }

    @Override
    public int method_7675() {
        return container.getSizeLimit(slot);
    }
}
