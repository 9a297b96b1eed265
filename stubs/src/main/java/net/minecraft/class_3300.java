package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's ResourceManager. */
public interface class_3300 {
}
