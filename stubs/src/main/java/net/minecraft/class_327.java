package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's TextRenderer: nothing is drawn here. */
public class class_327 {
}
