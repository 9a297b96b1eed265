package net.minecraft;

import io.netty.buffer.ByteBuf;

/** Plain stand-in for Minecraft 1.21.1's BlockPos. */
public record class_2338(int method_10263, int method_10264, int method_10260) {
    /**
     * Here the codec writes three ints, while the game's block position codec packs the position
     * into one long.
     */
    public static final class_9139<ByteBuf, class_2338> field_48404 = class_9135.of(
            buf -> new class_2338(buf.readInt(), buf.readInt(), buf.readInt()),
            (buf, pos) -> buf.writeInt(pos.method_10263).writeInt(pos.method_10264).writeInt(pos.method_10260));

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_10093(class_2350 direction) {
        return new class_2338(method_10263 + direction.x, method_10264 + direction.y, method_10260 + direction.z);
    }
}
