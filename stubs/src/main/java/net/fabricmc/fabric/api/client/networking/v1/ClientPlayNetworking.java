package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

/**
 * Plain stand-in for Fabric API's ClientPlayNetworking: a payload goes through its codec to its
 * server receiver, with the client's player as the integrated server knows it.
 */
public final class ClientPlayNetworking {
    public static void send(class_8710 payload) {
        class_310 client = class_310.method_1551();
        class_3222 player = client.method_1576().method_30002().method_18456().stream()
                .filter(serverPlayer -> serverPlayer.method_5667().equals(client.field_1724.method_5667())).findFirst().orElseThrow();
        ServerPlayNetworking.receive(PayloadTypeRegistry.playC2S().transfer(payload,
                new class_9129(Unpooled.buffer(), player.method_37908().method_30349())), () -> player);
    }
}
