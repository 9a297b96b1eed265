package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's ClientWorld: the client's copy of the world. */
public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }
}
