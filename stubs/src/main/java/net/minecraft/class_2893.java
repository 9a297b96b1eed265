package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's GenerationStep. */
public class class_2893 {
    public enum class_2895 {
        field_13176
    }
}
