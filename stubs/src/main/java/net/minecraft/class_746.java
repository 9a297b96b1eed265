package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's ClientPlayerEntity: the client's own player in its world. */
public class class_746 extends class_1657 {
    public class_746(class_638 world, String name) {
        super(world, name);
    }
}
