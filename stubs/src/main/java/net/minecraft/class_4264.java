package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's PressableWidget. */
public abstract class class_4264 extends class_339 {
    protected class_4264(int x, int y, class_2561 message) {
        super(x, y, message);
    }

    public abstract void method_25306();
}
