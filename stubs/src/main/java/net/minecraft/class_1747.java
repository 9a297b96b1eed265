package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's BlockItem: only what the project calls. */
public class class_1747 extends class_1792 {
    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
    }
}
