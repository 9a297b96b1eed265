package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's CrossbowItem: only what the project calls. */
public class class_1764 extends class_1792 {
    public class_1764(class_1793 settings) {
        super(settings);
    }
}
