package dev.buildtool.satako;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

/** Small working replacement for the Satako library: item container helpers. None changes the stack passed in. */
public class Functions {
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        return (T) object;
    }

    public static boolean contains(class_1792 item, ItemContainer container) {
        return container.getItems().stream().anyMatch(stack -> stack.method_31574(item));
    }

    public static boolean areItemTypesEqual(class_1799 first, class_1799 second) {
        return first.method_7909() == second.method_7909();
    }

    /** Inserts into the slots in order; returns what did not fit. */
    public static class_1799 insertItem(ItemContainer container, class_1799 stack, boolean simulate) {
        for (int slot = 0; slot < container.method_5439() && !stack.method_7960(); slot++)
            stack = insert(container, slot, stack, simulate);
        return stack;
    }

    /** Fills the slots that hold the same item first, then the rest; returns what did not fit. */
    public static class_1799 insertItemStacked(ItemContainer container, class_1799 stack, boolean simulate) {
        for (int slot = 0; slot < container.method_5439() && !stack.method_7960(); slot++)
            if (areItemTypesEqual(container.method_5438(slot), stack))
                stack = insert(container, slot, stack, simulate);
        return insertItem(container, stack, simulate);
    }

    private static class_1799 insert(ItemContainer container, int slot, class_1799 stack, boolean simulate) {
        class_1799 present = container.method_5438(slot);
        if (!container.isItemValid(slot, stack) || !present.method_7960() && !class_1799.method_31577(present, stack))
            return stack;
        int room = Math.min(container.getSizeLimit(slot), stack.method_7914()) - present.method_7947();
        int moved = Math.min(room, stack.method_7947());
        if (moved <= 0)
            return stack;
        if (!simulate)
            container.method_5447(slot, stack.method_46651(present.method_7947() + moved));
        return stack.method_46651(stack.method_7947() - moved);
    }

    /** Takes up to the stack's count of its item out of the container; returns what was taken. */
    public static class_1799 extractItems(ItemContainer container, class_1799 stack, boolean simulate) {
        int taken = 0;
        for (int slot = 0; slot < container.method_5439() && taken < stack.method_7947(); slot++) {
            class_1799 present = container.method_5438(slot);
            if (!present.method_7960() && class_1799.method_31577(present, stack)) {
                int amount = Math.min(present.method_7947(), stack.method_7947() - taken);
                if (!simulate)
                    container.method_5434(slot, amount);
                taken += amount;
            }
        }
        return stack.method_46651(taken);
    }
}
