package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's Block. */
public class class_2248 extends class_4970 {
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(class_2251 settings) {
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}
