package net.minecraft;

import com.mojang.datafixers.util.Function3;

import java.util.function.BiFunction;
import java.util.function.Function;

/** Plain stand-in for Minecraft 1.21.1's PacketCodec: only what the project calls. */
public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    default <O> class_9139<B, O> method_56432(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
        class_9139<B, V> codec = this;
        return new class_9139<>() {
            @Override
            public O decode(B buf) {
                return to.apply(codec.decode(buf));
            }

            @Override
            public void encode(B buf, O value) {
                codec.encode(buf, from.apply(value));
            }
        };
    }

    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec1, Function<C, T1> from1, Function<T1, C> to) {
        return method_56435(codec1, from1, nothing(), value -> null, (first, ignored) -> to.apply(first));
    }

    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> from1,
                                                        class_9139<? super B, T2> codec2, Function<C, T2> from2, BiFunction<T1, T2, C> to) {
        return method_56436(codec1, from1, codec2, from2, nothing(), value -> null, (first, second, ignored) -> to.apply(first, second));
    }

    /** Writes and reads nothing: the missing parts of a shorter tuple. */
    private static <B> class_9139<B, Object> nothing() {
        return new class_9139<>() {
            @Override
            public Object decode(B buf) {
                return null;
            }

            @Override
            public void encode(B buf, Object value) {
            }
        };
    }

    static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> codec1, Function<C, T1> from1,
                                                            class_9139<? super B, T2> codec2, Function<C, T2> from2,
                                                            class_9139<? super B, T3> codec3, Function<C, T3> from3,
                                                            Function3<T1, T2, T3, C> to) {
        return new class_9139<>() {
            @Override
            public C decode(B buf) {
                return to.apply(codec1.decode(buf), codec2.decode(buf), codec3.decode(buf));
            }

            @Override
            public void encode(B buf, C value) {
                codec1.encode(buf, from1.apply(value));
                codec2.encode(buf, from2.apply(value));
                codec3.encode(buf, from3.apply(value));
            }
        };
    }
}
