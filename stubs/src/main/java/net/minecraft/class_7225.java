package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's RegistryWrapper and its WrapperLookup. */
public interface class_7225 {
    interface class_7874 {
    }
}
