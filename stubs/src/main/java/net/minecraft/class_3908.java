package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's NamedScreenHandlerFactory. */
public interface class_3908 extends class_1270 {
    class_2561 method_5476();
}
