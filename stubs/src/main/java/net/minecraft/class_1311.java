package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's SpawnGroup. */
public enum class_1311 {
    field_6302, field_17715
}
