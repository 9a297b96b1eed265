package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's ClickableWidget: its place and message; nothing is drawn. */
public abstract class class_339 implements class_364 {
    public final int x, y;
    private final class_2561 message;

    protected class_339(int x, int y, class_2561 message) {
        this.x = x;
        this.y = y;
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }
}
