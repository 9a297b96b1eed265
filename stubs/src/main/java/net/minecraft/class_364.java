package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's Element (a screen's child). */
public interface class_364 {
}
