/*
 * Boots the game, then starts the server while capturing standard output, and checks the per-unit
 * ammo lines printed during start. It also checks that a unit death recorded before a stop is
 * still listed after a fresh server starts on the same game directory. The last tests check that
 * upgrades on an arrow turret change what a zombie it kills leaves behind. Item and experience
 * entities are cleared before each test, so drop checks see only the current kill.
 */
package dev.buildtool.kturrets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.buildtool.kturrets.registries.KTEntities;
import dev.buildtool.kturrets.registries.KTItems;
import dev.buildtool.kturrets.turrets.ArrowTurret;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.server.MinecraftServer;

class ServerTest extends GameTest {
    private static String startOutput;

    @BeforeAll
    static void start() throws IOException {
        boot();
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // The capturing stream flushes on every println, so all of the output printed during start
        // is in the buffer once start returns.
        System.setOut(new PrintStream(captured, true));
        server.start();
        // Output goes back to the console right after start, so later tests do not print into the
        // buffer.
        System.setOut(out);
        startOutput = captured.toString();
    }

    @BeforeEach
    void clearWorld() {
        // Drops left by earlier tests would otherwise be counted by the drop checks below.
        entities(class_1542.class).forEach(item -> item.method_31472());
        entities(class_1303.class).forEach(orb -> orb.method_31472());
    }

    @Test
    void theStartShowsEachUnitsAmmo() {
        assertTrue(startOutput.contains("Arrow unit ammo: [minecraft:arrow, minecraft:spectral_arrow, minecraft:tipped_arrow]"), startOutput);
        assertTrue(startOutput.contains("Gauss unit ammo: [k_turrets:gauss_bullet]"), startOutput);
        // Exactly six lines of the form "<word> unit ammo: [ ... ]" must appear, one for each
        // printed unit type.
        assertEquals(6, startOutput.lines().filter(line -> line.matches("\\w+ unit ammo: \\[.+]")).count());
    }

    @Test
    void unitDeathsOutliveARestart() {
        ArrowTurret turret = spawn(KTEntities.ARROW_TURRET, 4, 70, -2);
        turret.setOwnerName("Steve");
        // The 1000 damage is meant to kill the turret outright, so its death is recorded before
        // the stop.
        turret.method_5643(world.method_48963().method_48830(), 1000);
        server.stop();
        // The list is cleared before the new start, so the entry can only come back from data the
        // stopped server saved.
        KTurretsServer.UNIT_DEATHS.clear();
        new MinecraftServer(gameDir).start();
        // Each entry reads as entity id, "of", owner name, "at", then block x, y and z.
        assertEquals(List.of("k_turrets:arrow_turret of Steve at 4 70 -2"), KTurretsServer.UNIT_DEATHS);
    }

    /** A unit with the upgrades kills a zombie at (1, 64, 1). */
    private static void killZombie(class_1799... upgrades) {
        ArrowTurret turret = spawn(KTEntities.ARROW_TURRET, 0, 64, 0);
        // Upgrades fill the turret's upgrade slots in the order given, starting at slot 0.
        for (int i = 0; i < upgrades.length; i++)
            turret.upgrades.method_5447(i, upgrades[i]);
        // The damage names the turret as the attacker, which is what lets the turret's upgrades
        // apply to the kill.
        spawn(() -> class_1299.field_6051, 1, 64, 1).method_5643(world.method_48963().method_48812(turret), 100);
    }

    @Test
    void anExperienceLinkDropsTheMobsExperience() {
        killZombie(new class_1799(KTItems.EXP_LINK.get()));
        class_1303 orb = entities(class_1303.class).getFirst();
        // The orb holds 5 experience and sits at x 1, where the zombie died.
        assertEquals(5, orb.method_5919());
        assertEquals(1, orb.method_23317());
        assertTrue(entities(class_1542.class).isEmpty());
    }

    @Test
    void aLootingLinkDropsTheMobsLoot() {
        killZombie(new class_1799(KTItems.LOOTING_LINK.get()));
        List<class_1542> items = entities(class_1542.class);
        assertEquals(1, items.size());
        // The single drop is rotten flesh at z 1, the zombie's position, and no experience orb
        // appears with it.
        assertTrue(items.getFirst().method_6983().method_31574(item("rotten_flesh")));
        assertEquals(1, items.getFirst().method_23321());
        assertTrue(entities(class_1303.class).isEmpty());
    }

    @Test
    void aKillWithoutUpgradesOrByAnotherKillerAddsNothing() {
        // A fire shield is an upgrade but not a link, so this kill drops nothing; the second
        // zombie is killed by the player, which also leaves nothing here.
        killZombie(new class_1799(KTItems.FIRE_SHIELD.get()));
        spawn(() -> class_1299.field_6051, 1, 64, 1).method_5643(world.method_48963().method_48812(player), 100);
        assertTrue(entities(class_1542.class).isEmpty());
        assertTrue(entities(class_1303.class).isEmpty());
    }
}
