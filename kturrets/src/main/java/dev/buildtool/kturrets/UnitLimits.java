/*
 * Keeps two maps from player UUID to count, one for turrets and one for drones. It moves them to
 * and from a tag as two compounds, "Turrets" and "Drones", keyed by each UUID's string form. A
 * player with no entry counts as 0, and each setter calls method_80 after storing the value.
 */
package dev.buildtool.kturrets;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_7225;

/** How many turrets and drones each player has, saved with the world. */
public class UnitLimits extends class_18 {
    private final Map<UUID, Integer> turretCounts = new HashMap<>();
    private final Map<UUID, Integer> droneCounts = new HashMap<>();

    public static UnitLimits load(class_2487 tag, class_7225.class_7874 registries) {
        UnitLimits unitLimits = new UnitLimits();
        read(tag.method_10562("Turrets"), unitLimits.turretCounts);
        read(tag.method_10562("Drones"), unitLimits.droneCounts);
        return unitLimits;
    }

    private static void read(class_2487 tag, Map<UUID, Integer> counts) {
        for (String player : tag.method_10541())
            counts.put(UUID.fromString(player), tag.method_10550(player));
    }

    private static class_2487 write(Map<UUID, Integer> counts) {
        class_2487 tag = new class_2487();
        counts.forEach((player, count) -> tag.method_10569(player.toString(), count));
        return tag;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
        tag.method_10566("Turrets", write(turretCounts));
        tag.method_10566("Drones", write(droneCounts));
        return tag;
    }

    public int getTurretCount(UUID player) {
        // A player never recorded gets 0 rather than null.
        return turretCounts.getOrDefault(player, 0);
    }

    public void setTurretCount(UUID player, int count) {
        turretCounts.put(player, count);
        method_80();
    }

    public int getDroneCount(UUID player) {
        return droneCounts.getOrDefault(player, 0);
    }

    public void setDroneCount(UUID player, int count) {
        droneCounts.put(player, count);
        method_80();
    }
}
