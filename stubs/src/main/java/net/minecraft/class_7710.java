package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's CraftingRecipeCategory. */
public enum class_7710 {
    field_40251
}
