/*
 * Makes a block that owns a ReloaderBlockEntity and, when used on the server, asks the platform
 * hooks to open its screen for the player.
 */
package dev.buildtool.kturrets;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/** Holds ammo for the units next to it; using it opens ReloaderMenu. */
public class ReloaderBlock extends class_2248 implements class_2343 {
    public ReloaderBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ReloaderBlockEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The screen opens only on the server and only when the block entity at pos is a reloader;
        // otherwise nothing opens. The returned result depends only on which side runs.
        if (!world.field_9236 && world.method_8321(pos) instanceof ReloaderBlockEntity reloader)
            KTurrets.PLATFORM.openReloaderScreen(player, reloader, pos);
        return class_1269.method_29236(world.field_9236);
    }
}
