package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's ZombieEntity: a monster worth 5 experience. */
public class class_1642 extends class_1308 {
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
        field_6194 = 5;
    }
}
