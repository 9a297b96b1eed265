package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's EntityAttribute: a name and a default value. */
public record class_1320(String name, double fallback) {
}
