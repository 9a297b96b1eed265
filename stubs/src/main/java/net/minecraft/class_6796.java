package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's PlacedFeature: only what the project calls. */
public class class_6796 {
}
