/*
 * Boots once with an edited config file and checks that in-range values reach the platform getters
 * and the spawned units, that out-of-bound values are clamped and written back, and that the owner
 * and exception settings act on placement and targeting.
 */
package dev.buildtool.kturrets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.buildtool.kturrets.drones.GaussDrone;
import dev.buildtool.kturrets.registries.KTEntities;
import dev.buildtool.kturrets.registries.KTItems;
import dev.buildtool.kturrets.turrets.BrickTurret;
import dev.buildtool.kturrets.turrets.GaussTurret;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_5134;

class ConfigurationTest extends GameTest {
    @BeforeAll
    static void start() throws IOException {
        // Armor 99 and speed 0 lie past their bounds and feed the clamping test; the other lines
        // are in range.
        boot("Gauss turret range=40", "Gauss turret integrity=100", "Gauss turret armor=99", "Turret limit per player=3",
                "Projectiles speed=0", "Set unit owner automatically=false", "Default exceptions=minecraft:zombie");
    }

    @Test
    void editedValuesReachTheGettersAndTheUnits() {
        assertEquals(40, KTurrets.PLATFORM.getGaussTurretRange());
        assertEquals(3, KTurrets.PLATFORM.getTurretLimit());
        assertFalse(KTurrets.PLATFORM.setOwnerAutomatically());
        GaussTurret turret = spawn(KTEntities.GAUSS_TURRET, 0, 64, 0);
        assertEquals(40, turret.method_26825(class_5134.field_23717));
        assertEquals(100, turret.method_26825(class_5134.field_23716));
        GaussDrone drone = spawn(KTEntities.GAUSS_DRONE, 0, 64, 0);
        // The drone's values are its own, not the edited turret ones: 35 and 83 against the
        // turret's 40 and 100.
        assertEquals(35, drone.method_26825(class_5134.field_23717));
        assertEquals(83, drone.method_26825(class_5134.field_23716), 1e-9);
        // Expects 10.2, written as 30 * 0.34; 30 is also the clamped Gauss turret armor read in
        // the next test.
        assertEquals(30 * 0.34, drone.method_26825(class_5134.field_23724), 1e-9);
    }

    @Test
    void valuesPastTheirBoundsAreKeptWithinThem() throws IOException {
        // 99 was clamped down to 30 and 0 raised to 0.1.
        assertEquals(30, KTurrets.PLATFORM.getGaussTurretArmor());
        assertEquals(0.1f, KTurrets.PLATFORM.getProjectileSpeed());
        // The file is rewritten with the clamped lines, while the in-range range=40 line stays as
        // written.
        assertTrue(Files.readAllLines(gameDir.resolve("config/k_turrets.cfg")).containsAll(
                java.util.List.of("Gauss turret armor=30", "Projectiles speed=0.1", "Gauss turret range=40")));
    }

    @Test
    void withTheOwnerSettingOffAPlacedUnitHasNoOwner() {
        // The egg used on top of (0, 63, 0) puts the unit at (0, 64, 0).
        place(new class_1799(KTItems.BRICK_TURRET.get()), 0, 63, 0);
        assertNull(unitAt(BrickTurret.class, 0, 64, 0).getOwner());
    }

    @Test
    void defaultExceptionsAreNotTargeted() {
        assertFalse(Turret.defaultTargets().contains(class_1299.field_6051));
        assertTrue(Turret.decodeTargets(spawn(KTEntities.ARROW_TURRET, 0, 64, 0).getTargets()).isEmpty());
    }
}
