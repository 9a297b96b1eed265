package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's FeatureFlags. */
public class class_7701 {
    public static final class_7699 field_40183 = new class_7699();
}
