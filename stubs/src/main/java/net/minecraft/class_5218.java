package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's WorldSavePath. */
public record class_5218(String relativePath) {
    public static final class_5218 field_24188 = new class_5218(".");
}
