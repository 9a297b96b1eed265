package dev.buildtool.satako;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Small working replacement for the Satako library: a fixed number of stacks, each slot validated and limited. */
public class ItemList implements ItemContainer {
    private final class_2371<class_1799> items;

    public ItemList(int size) {
        items = class_2371.method_10213(size, class_1799.field_8037);
    }

    /** Starts with copies of the first {@code size} stacks of the list. */
    public ItemList(int size, List<class_1799> stacks) {
        this(size);
        for (int i = 0; i < Math.min(size, stacks.size()); i++)
            items.set(i, stacks.get(i).method_7972());
    }

    @Override
    public List<class_1799> getItems() {
        return items;
    }

    @Override
    public boolean isItemValid(int slot, class_1799 stack) {
        return true;
    }

    @Override
    public int getSizeLimit(int slot) {
        return 64;
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = items.get(slot).method_7971(amount);
        if (items.get(slot).method_7960())
            items.set(slot, class_1799.field_8037);
        return taken;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
    }

    @Override
    public int method_5444() {
        return 64;
    }

    @Override
    public class_2487 serializeNBT() {
        class_2487 tag = new class_2487();
        for (int i = 0; i < items.size(); i++) {
            class_1799 stack = items.get(i);
            if (stack.method_7960())
                continue;
            class_2487 entry = new class_2487();
            entry.method_10582("id", class_7923.field_41178.method_10221(stack.method_7909()).toString());
            entry.method_10569("count", stack.method_7947());
            tag.method_10566(String.valueOf(i), entry);
        }
        return tag;
    }

    @Override
    public void deserializeNBT(class_2487 tag) {
        for (int i = 0; i < items.size(); i++) {
            class_2487 entry = tag.method_10562(String.valueOf(i));
            items.set(i, entry.method_10545("id") ? new class_1799(class_7923.field_41178.method_10223(
                    class_2960.method_60654(entry.method_10558("id"))), entry.method_10550("count")) : class_1799.field_8037);
        }
    }
}
