package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Plain stand-in for Minecraft 1.21.1's ScreenHandler: its type, slots and stack moves; nothing is synced. */
public abstract class class_1703 {
    private final class_3917<?> type;
    public final int field_7763;
    public final List<class_1735> field_7761 = new ArrayList<>();

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        field_7763 = syncId;
    }

    public class_3917<?> method_17358() {
        return type;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    /** Moves the stack into the slots from start to end: onto like stacks first, then into empty slots that take it. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (boolean merging : new boolean[]{true, false})
            for (int i = start; i < end && !stack.method_7960(); i++) {
                class_1735 slot = field_7761.get(i);
                class_1799 present = slot.method_7677();
                if (merging == present.method_7960() || !slot.method_7680(stack) || merging && !class_1799.method_31577(present, stack))
                    continue;
                int amount = Math.min(stack.method_7947(), slot.method_7676(stack) - present.method_7947());
                if (amount > 0) {
                    slot.method_53512(stack.method_46651(present.method_7947() + amount));
                    stack.method_7934(amount);
                    moved = true;
                }
            }
        return moved;
    }
}
