package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

/**
 * Plain stand-in for Fabric API's ServerPlayNetworking: the receivers of client payloads, and what
 * each player was sent (through its codec).
 */
public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    private static final Map<class_3222, List<class_8710>> SENT = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    public static void send(class_3222 player, class_8710 payload) {
        SENT.computeIfAbsent(player, key -> new ArrayList<>()).add(PayloadTypeRegistry.playS2C().transfer(payload,
                new class_9129(Unpooled.buffer(), player.method_37908().method_30349())));
    }

    /** What the player was sent. */
    public static List<class_8710> received(class_3222 player) {
        return SENT.getOrDefault(player, List.of());
    }

    /** Hands a payload that came from the client to its receiver. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload, Context context) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler != null)
            handler.receive(payload, context);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();
    }
}
