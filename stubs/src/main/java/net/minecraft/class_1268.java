package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's Hand. */
public enum class_1268 {
    field_5808
}
