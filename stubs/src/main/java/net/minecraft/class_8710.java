package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's CustomPayload and its Id. */
public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    record class_9154<T extends class_8710>(class_2960 comp_2242) {
    }
}
