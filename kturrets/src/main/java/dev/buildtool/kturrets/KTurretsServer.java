/*
 * Handles two server-side jobs. It prints the item ids each unit type's ammo tag holds, and it
 * keeps the list of unit death lines in a text file beside the world save. loadUnitDeaths replaces
 * the in-memory list from the file, and storeUnitDeaths overwrites the file with that list. Turret
 * appends to the list in between, so the load must come before units die and the store after, or
 * lines are lost.
 */
package dev.buildtool.kturrets;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_5218;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/** Server start and stop: the ammo report and the record of units that died, kept in the world's save folder. */
public class KTurretsServer {
    /** One line per unit that died: its type, owner and place. */
    public static final List<String> UNIT_DEATHS = new ArrayList<>();

    /**
     * Prints to standard output, one line per unit type, for example "Arrow unit ammo: [...]"; a
     * tag with no items prints [].
     */
    public static void showAmmo() {
        List.of(Map.entry("Arrow", KTurrets.ARROW_UNIT_AMMO_TAG), Map.entry("Bullet", KTurrets.BULLET_UNIT_AMMO_TAG),
                Map.entry("Brick", KTurrets.BRICK_UNIT_AMMO_TAG), Map.entry("Fireball", KTurrets.FIREBALL_UNIT_AMMO),
                Map.entry("Cobble", KTurrets.COBBLE_UNIT_AMMO_TAG), Map.entry("Gauss", KTurrets.GAUSS_UNIT_AMMO_TAG))
                .forEach(unit -> System.out.println(unit.getKey() + " unit ammo: " + ammo(unit.getValue())));
    }

    private static List<String> ammo(class_6862<class_1792> tag) {
        List<String> items = new ArrayList<>();
        // Walks the whole item registry in its own order and tests each item's default stack
        // against the tag.
        for (class_1792 item : class_7923.field_41178)
            if (item.method_7854().method_31573(tag))
                items.add(class_7923.field_41178.method_10221(item).toString());
        return items;
    }

    private static Path unitDeathsFile(MinecraftServer server) {
        return server.method_27050(class_5218.field_24188).resolve("k_turrets_unit_deaths.txt");
    }

    public static void loadUnitDeaths(MinecraftServer server) {
        // Cleared first so lines from a world loaded earlier don't carry over; a missing file
        // leaves the list empty.
        UNIT_DEATHS.clear();
        try {
            if (Files.exists(unitDeathsFile(server)))
                UNIT_DEATHS.addAll(Files.readAllLines(unitDeathsFile(server)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void storeUnitDeaths(MinecraftServer server) {
        try {
            // Files.write replaces the whole file with the current list, one line per entry.
            Files.write(unitDeathsFile(server), UNIT_DEATHS);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
