package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's TrackedData: a key of an entity's tracked values. */
public final class class_2940<T> {
    class_2940() {
    }
}
