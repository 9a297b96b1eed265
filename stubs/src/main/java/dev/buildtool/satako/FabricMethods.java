package dev.buildtool.satako;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/** Small working replacement for the Satako library. */
public class FabricMethods {
    /** Sends the payload to each player of the world within the distance of the point. */
    public static void sendToPlayers(double x, double y, double z, class_3218 world, double distance, class_8710 payload) {
        for (class_3222 player : world.method_18456())
            if (player.method_19538().method_1022(new class_243(x, y, z)) <= distance)
                ServerPlayNetworking.send(player, payload);
    }
}
