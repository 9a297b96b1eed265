package net.minecraft;

import java.util.UUID;

import io.netty.buffer.ByteBuf;

/** Plain stand-in for Minecraft 1.21.1's Uuids: only what the project calls. */
public class class_4844 {
    public static final class_9139<ByteBuf, UUID> field_48453 = class_9135.of(buf -> new UUID(buf.readLong(), buf.readLong()),
            (buf, uuid) -> buf.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits()));
}
