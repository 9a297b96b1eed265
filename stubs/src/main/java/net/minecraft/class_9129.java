package net.minecraft;

import io.netty.buffer.ByteBuf;

/** Plain stand-in for Minecraft 1.21.1's RegistryByteBuf: a byte buffer beside the registries. */
public class class_9129 extends class_2540 {
    public class_9129(ByteBuf parent, class_5455 registries) {
        super(parent);
    }
}
