/*
 * Places units from items onto blocks after a boot that caps each player at 2 turrets and 1 drone.
 * The tests check the action result, the owner, the per-player counts, and that a dismantled
 * turret's egg restores its saved data. Each test sets the turret count it starts from, because
 * the two tests share one game and may run in either order.
 */
package dev.buildtool.kturrets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.buildtool.kturrets.drones.GaussDrone;
import dev.buildtool.kturrets.drones.StorageDrone;
import dev.buildtool.kturrets.registries.KTDataComponents;
import dev.buildtool.kturrets.registries.KTItems;
import dev.buildtool.kturrets.turrets.ArrowTurret;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1799;

class PlacementTest extends GameTest {
    @BeforeAll
    static void start() throws IOException {
        // These config lines replace the defaults; the refusals below depend on exactly these caps
        // of 2 turrets and 1 drone.
        boot("Turret limit per player=2", "Drone limit per player=1");
    }

    @Test
    void aDismantledTurretComesBackFromItsEggAtItsNewPlace() {
        UUID steve = player.method_5667();
        unitLimits().setTurretCount(steve, 0);
        // The item is used on the block at y 63, and the unit appears on top of it at y 64.
        assertEquals(class_1269.field_21466, place(new class_1799(KTItems.ARROW_TURRET.get()), 0, 63, 0));
        ArrowTurret turret = unitAt(ArrowTurret.class, 0, 64, 0);
        assertEquals(steve, turret.getOwner());
        assertEquals("Steve", turret.getOwnerName());
        assertEquals(1, unitLimits().getTurretCount(steve));
        turret.ammo.method_5447(0, stack("arrow", 17));
        turret.addPlayerToExceptions("Alex");
        KTurrets.PLATFORM.dismantle(turret.method_5628());
        // Dismantling brings the count from 1 back to 0 before the egg is placed again.
        assertEquals(0, unitLimits().getTurretCount(steve));
        class_1799 egg = entities(class_1542.class).getFirst().method_6983();
        UUID alex = UUID.randomUUID();
        // The Owner UUID inside the egg's tag is changed before placing, so the placed turret
        // takes that owner from the egg rather than from the placing player.
        egg.method_57824(KTDataComponents.ATTACHED_NBT).tag().method_25927("Owner", alex);
        place(egg, 4, 63, 4);
        // Placing uses up the egg stack.
        assertTrue(egg.method_7960());
        ArrowTurret placed = unitAt(ArrowTurret.class, 4, 64, 4);
        assertEquals(17, placed.ammo.method_5438(0).method_7947());
        assertEquals(List.of("Alex"), placed.getExceptions());
        assertEquals(alex, placed.getOwner());
        // The count still goes up for the placing player, even though the turret's owner now comes
        // from the egg.
        assertEquals(1, unitLimits().getTurretCount(steve));
    }

    @Test
    void placingStaysWithinTheLimitsPerPlayer() {
        UUID steve = player.method_5667();
        // Starting at 1, the next placement reaches the cap of 2, so the third is refused with
        // field_5814 and its stack keeps its single item.
        unitLimits().setTurretCount(steve, 1);
        place(new class_1799(KTItems.ARROW_TURRET.get()), 8, 63, 0);
        class_1799 third = new class_1799(KTItems.ARROW_TURRET.get());
        assertEquals(class_1269.field_5814, place(third, 8, 63, 4));
        assertEquals(1, third.method_7947());
        assertEquals(2, unitLimits().getTurretCount(steve));
        assertEquals(class_1269.field_21466, place(new class_1799(KTItems.GAUSS_DRONE.get()), 12, 63, 0));
        // With a cap of 1, the second gauss drone is refused, so only one exists.
        assertEquals(class_1269.field_5814, place(new class_1799(KTItems.GAUSS_DRONE.get()), 12, 63, 4));
        assertEquals(1, entities(GaussDrone.class).size());
        // The storage drone is still accepted while the gauss drone fills the single drone slot,
        // and the drone count stays at 1.
        assertEquals(class_1269.field_21466, place(new class_1799(KTItems.STORAGE_DRONE.get()), 12, 63, 8));
        unitAt(StorageDrone.class, 12, 64, 8);
        assertEquals(1, unitLimits().getDroneCount(steve));
    }
}
