package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's DynamicRegistryManager. */
public interface class_5455 extends class_7225.class_7874 {
}
