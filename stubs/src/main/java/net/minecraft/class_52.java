package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

/** Plain stand-in for Minecraft 1.21.1's LootTable: it yields each of its items once. */
public class class_52 {
    private final List<class_1799> items;

    public class_52(List<class_1799> items) {
        this.items = items;
    }

    public void method_51882(class_8567 parameters, Consumer<class_1799> lootConsumer) {
        items.forEach(item -> lootConsumer.accept(item.method_7972()));
    }
}
