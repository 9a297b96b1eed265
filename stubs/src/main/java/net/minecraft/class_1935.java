package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's ItemConvertible: only what the project calls. */
public interface class_1935 {
    class_1792 method_8389();
}
