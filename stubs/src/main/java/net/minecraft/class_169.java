package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's LootContextParameter. */
public record class_169<T>(String name) {
}
