package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's TrackedDataHandler: the kind of a tracked value. */
public interface class_2941<T> {
}
