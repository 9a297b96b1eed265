package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's BowItem: only what the project calls. */
public class class_1753 extends class_1792 {
    public class_1753(class_1793 settings) {
        super(settings);
    }
}
