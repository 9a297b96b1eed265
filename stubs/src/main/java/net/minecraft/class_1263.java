package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's Inventory: only what the project calls. */
public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    class_1799 method_5434(int slot, int amount);

    void method_5447(int slot, class_1799 stack);

    default int method_5444() {
        return 99;
    }
}
