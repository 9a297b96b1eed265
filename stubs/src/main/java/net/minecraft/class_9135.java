package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

import io.netty.buffer.ByteBuf;

/** Plain stand-in for Minecraft 1.21.1's PacketCodecs: only what the project calls. */
public interface class_9135 {
    class_9139<ByteBuf, Boolean> field_48547 = of(ByteBuf::readBoolean, ByteBuf::writeBoolean);
    class_9139<ByteBuf, Integer> field_48550 = of(ByteBuf::readInt, ByteBuf::writeInt);
    class_9139<ByteBuf, Double> field_48553 = of(ByteBuf::readDouble, ByteBuf::writeDouble);
    class_9139<ByteBuf, String> field_48554 = of(class_2487::readString, class_2487::writeString);
    class_9139<ByteBuf, class_2487> field_48556 = of(class_2487::read, (buf, compound) -> compound.write(buf));

    /** Builds a codec from a reader and a writer. */
    static <V> class_9139<ByteBuf, V> of(Function<ByteBuf, V> reader, BiConsumer<ByteBuf, V> writer) {
        return new class_9139<>() {
            @Override
            public V decode(ByteBuf buf) {
                return reader.apply(buf);
            }

            @Override
            public void encode(ByteBuf buf, V value) {
                writer.accept(buf, value);
            }
        };
    }
}
