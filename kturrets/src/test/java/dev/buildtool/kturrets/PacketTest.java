/*
 * Exercises the mod's network messages inside one booted game. Client screens are opened by
 * sneak-using the client's copy of a unit, and their buttons are pressed by label; other messages
 * go out through the KTurrets.PLATFORM calls directly. Each test then reads the server-side entity
 * or item straight away, with no waiting step between a press and its assertion. The cases cover
 * unit settings, drone behaviour and magnet, dismantle eggs and unit counts, storage-drone
 * compression, the held magnet, foreign ownership, and receivers given wrong entity ids.
 */
package dev.buildtool.kturrets;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.buildtool.kturrets.drones.GaussDrone;
import dev.buildtool.kturrets.drones.StorageDrone;
import dev.buildtool.kturrets.menus.StorageDroneMenu;
import dev.buildtool.kturrets.packets.SetMagnetItems;
import dev.buildtool.kturrets.registries.KTDataComponents;
import dev.buildtool.kturrets.registries.KTEntities;
import dev.buildtool.kturrets.registries.KTItems;
import dev.buildtool.kturrets.screens.StorageDroneScreen;
import dev.buildtool.kturrets.turrets.ArrowTurret;
import dev.buildtool.kturrets.turrets.GaussTurret;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1867;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_746;
import net.minecraft.class_7710;
import net.minecraft.class_8786;

class PacketTest extends GameTest {
    @BeforeAll
    static void start() throws IOException {
        boot();
    }

    /** Uses the client's tracked copy of the unit while sneaking, which opens its options screen. */
    private static void openOptions(Turret unit) {
        class_746 clientPlayer = class_310.method_1551().field_1724;
        // The sneak flag stays set after this call, so a test that needs a plain interaction must
        // clear it itself, as compressingCraftsNineAndFourIntoOne does.
        clientPlayer.method_5660(true);
        // The lookup uses the server entity's id in the client world, so it relies on both sides
        // giving the unit the same id.
        clientWorld.method_8469(unit.method_5628()).method_5688(clientPlayer, class_1268.field_5808);
    }

    private static void pressSettings() {
        // Each press flips one flag, so calling this twice turns all four on and then off again.
        for (String setting : List.of("mobility", "protection.from.players", "protect.owner", "refill"))
            press("k_turrets." + setting);
    }

    private static void press(String message) {
        // Buttons are found by their label text, which here is the raw translation key; if no
        // button has that label, orElseThrow fails the test.
        class_310.method_1551().field_1755.method_25396().stream()
                .filter(child -> child instanceof class_4185 button && button.method_25369().getString().equals(message))
                .map(class_4185.class::cast).findFirst().orElseThrow().method_25306();
    }

    @Test
    void theUnitSettingsScreenSendsEachSetting() {
        GaussTurret turret = spawn(KTEntities.GAUSS_TURRET, 2, 64, 2);
        openOptions(turret);
        assertInstanceOf(UnitSettingsScreen.class, class_310.method_1551().field_1755);
        // Claiming sets both the owner UUID and the owner name from the pressing player, whose
        // name in this game is "Steve".
        press("k_turrets.claim");
        assertEquals(player.method_5667(), turret.getOwner());
        assertEquals("Steve", turret.getOwnerName());
        pressSettings();
        assertTrue(turret.isMoveable() && turret.isProtectedFromPlayers() && turret.isProtectingOwner() && turret.isRefillingInventory());
        pressSettings();
        assertFalse(turret.isMoveable() || turret.isProtectedFromPlayers() || turret.isProtectingOwner() || turret.isRefillingInventory());
        // The name typed into the first text field is what the add and remove exception buttons
        // read.
        class_310.method_1551().field_1755.method_25396().stream().filter(class_342.class::isInstance).map(class_342.class::cast)
                .findFirst().orElseThrow().method_1852("Alex");
        press("k_turrets.add.exception");
        assertEquals(List.of("Alex"), turret.getExceptions());
        press("k_turrets.remove.exception");
        assertEquals(List.of(), turret.getExceptions());
        // The zombie starts out targeted, so the first press removes it and the second adds it
        // back.
        press("minecraft:zombie");
        assertFalse(Turret.decodeTargets(turret.getTargets()).contains(class_1299.field_6051));
        press("minecraft:zombie");
        assertTrue(Turret.decodeTargets(turret.getTargets()).contains(class_1299.field_6051));
        // Sending the player target directly appends it after the zombie, as the ordered list on
        // the next line shows.
        KTurrets.PLATFORM.setTarget(turret.method_5628(), true, "minecraft:player");
        assertEquals(List.of(class_1299.field_6051, class_1299.field_6097), Turret.decodeTargets(turret.getTargets()));
        // After a reset, the decoded target list is exactly the zombie alone, so the added player
        // entry is gone.
        press("k_turrets.reset.targets");
        assertEquals(List.of(class_1299.field_6051), Turret.decodeTargets(turret.getTargets()));
        press("k_turrets.dismantle");
        assertTrue(turret.method_31481());
    }

    @Test
    void dronesGetBehaviourMobilityAndTheMagnet() {
        GaussDrone drone = spawn(KTEntities.GAUSS_DRONE, 0, 64, 0);
        openOptions(drone);
        // Each button press toggles its setting, so two rounds of presses bring the drone back to
        // FOLLOW and immovable.
        press("k_turrets.behavior");
        press("k_turrets.mobility");
        assertSame(Drone.Behavior.GUARD, drone.getBehavior());
        assertTrue(drone.isMoveable());
        press("k_turrets.behavior");
        press("k_turrets.mobility");
        assertSame(Drone.Behavior.FOLLOW, drone.getBehavior());
        assertFalse(drone.isMoveable());
        StorageDrone storageDrone = spawn(KTEntities.STORAGE_DRONE, 0, 64, 0);
        openOptions(storageDrone);
        // A storage drone opens its own screen type, which carries the magnet button that the
        // gauss drone's screen does not.
        assertInstanceOf(StorageDroneScreen.class, class_310.method_1551().field_1755);
        press("k_turrets.magnet");
        assertTrue(storageDrone.isMagnetActive());
        press("k_turrets.magnet");
        assertFalse(storageDrone.isMagnetActive());
    }

    @Test
    void dismantlingDropsTheEggWithTheUnitsDataAndCountsDown() {
        // Both counts start at 2, so a decrement shows as 1 rather than being hidden at 0.
        unitLimits().setTurretCount(player.method_5667(), 2);
        unitLimits().setDroneCount(player.method_5667(), 2);
        ArrowTurret turret = spawn(KTEntities.ARROW_TURRET, 3, 64, 5);
        turret.setOwnerName("Steve");
        // Five arrows are stored so that the egg can be shown to carry the unit's inventory.
        turret.ammo.method_5447(0, stack("arrow", 5));
        KTurrets.PLATFORM.dismantle(turret.method_5628());
        assertTrue(turret.method_31481());
        // Item entities from earlier tests are not cleared, so the egg is picked out by its z of
        // 5, the turret's own z.
        class_1542 egg = entities(class_1542.class).stream().filter(item -> item.method_23321() == 5).findFirst().orElseThrow();
        assertTrue(egg.method_6983().method_31574(KTItems.ARROW_TURRET.get()));
        ArrowTurret placed = KTEntities.ARROW_TURRET.get().method_5883(world);
        // A fresh turret loaded from the egg's ATTACHED_NBT tag proves the egg keeps the owner
        // name and the ammo.
        placed.method_5651(egg.method_6983().method_57824(KTDataComponents.ATTACHED_NBT).tag());
        assertEquals("Steve", placed.getOwnerName());
        assertEquals(5, placed.ammo.method_5438(0).method_7947());
        assertEquals(1, unitLimits().getTurretCount(player.method_5667()));
        KTurrets.PLATFORM.sendDismantle(spawn(KTEntities.GAUSS_DRONE, 0, 64, 0).method_5628());
        KTurrets.PLATFORM.sendDismantle(spawn(KTEntities.STORAGE_DRONE, 0, 64, 0).method_5628());
        // After both drones are dismantled, the drone count reads 1, one below the value set
        // above, and the turret count is unchanged.
        assertEquals(1, unitLimits().getDroneCount(player.method_5667()));
        assertEquals(1, unitLimits().getTurretCount(player.method_5667()));
    }

    private static class_8786<class_1867> recipe(String name, class_1799 result, String ingredient, int count) {
        // The ingredient list has count copies of the same ingredient, so a count of 9 builds a
        // nine-into-one recipe.
        class_2371<class_1856> ingredients = class_2371.method_10213(count, class_1856.method_8091(item(ingredient)));
        return new class_8786<>(class_2960.method_60654(name), new class_1867("", class_7710.field_40251, result, ingredients));
    }

    @Test
    void compressingCraftsNineAndFourIntoOne() {
        // Both directions are registered for each pair, so compressing must take only the
        // many-into-one direction: 9 ingots into a block and 4 nuggets into an ingot.
        world.method_8433().method_20702(List.of(recipe("iron_block", stack("iron_block", 1), "iron_ingot", 9),
                recipe("iron_ingots", stack("iron_ingot", 9), "iron_block", 1), recipe("gold_ingot", stack("gold_ingot", 1), "gold_nugget", 4),
                recipe("gold_nuggets", stack("gold_nugget", 4), "gold_ingot", 1)));
        StorageDrone drone = spawn(KTEntities.STORAGE_DRONE, 0, 64, 0);
        // Worked case: 20 ingots make 2 blocks and leave 2, 10 nuggets make 2 ingots and leave 2,
        // and the arrows have no recipe; the results land after the existing stacks.
        drone.itemHandler.method_5447(0, stack("iron_ingot", 20));
        drone.itemHandler.method_5447(1, stack("gold_nugget", 10));
        drone.itemHandler.method_5447(2, stack("arrow", 5));
        // Sneak is cleared so that using the drone opens its storage menu, which is then
        // player.field_7512.
        player.method_5660(false);
        drone.method_5688(player, class_1268.field_5808);
        KTurrets.PLATFORM.sendCompressItems((StorageDroneMenu) player.field_7512);
        assertEquals("[2 minecraft:iron_ingot, 2 minecraft:gold_nugget, 5 minecraft:arrow, 2 minecraft:iron_block, 2 minecraft:gold_ingot]",
                drone.itemHandler.getItems().stream().filter(stack -> !stack.method_7960()).toList().toString());
        // Ten ingots would make one block, but every other slot is filled with arrows, so there is
        // no room for the result and all ten ingots must stay in slot 0.
        drone.itemHandler.method_5447(0, stack("iron_ingot", 10));
        for (int slot = 1; slot < drone.itemHandler.method_5439(); slot++)
            drone.itemHandler.method_5447(slot, stack("arrow", 64));
        KTurrets.PLATFORM.sendCompressItems((StorageDroneMenu) player.field_7512);
        assertEquals(10, drone.itemHandler.method_5438(0).method_7947());
    }

    @Test
    void theMagnetInHandGetsItsModeAndFilters() {
        class_1799 magnet = new class_1799(KTItems.MAGNET_UPGRADE.get());
        // The magnet goes in inventory slot 0, the slot these magnet messages act on.
        player.method_31548().method_5447(0, magnet);
        KTurrets.PLATFORM.sendSetMagnetMode(true);
        assertTrue(magnet.method_57824(KTDataComponents.MAGNET_MODE).state());
        // The message carries a list of filter stacks and a slot number; an empty stack is allowed
        // in the list, and the first filter becomes arrow.
        ClientPlayNetworking.send(new SetMagnetItems(List.of(stack("arrow", 1), class_1799.field_8037), 0));
        assertTrue(magnet.method_57824(KTDataComponents.MAGNET_INVENTORY).filters().getFirst().method_31574(item("arrow")));
        class_1799 arrows = stack("arrow", 3);
        // With arrows in slot 0 instead of the magnet, the mode message must not add a magnet mode
        // component to them.
        player.method_31548().method_5447(0, arrows);
        KTurrets.PLATFORM.sendSetMagnetMode(false);
        assertNull(arrows.method_57824(KTDataComponents.MAGNET_MODE));
    }

    @Test
    void anotherPlayersUnitCannotBeClaimedDismantledOrSetUp() {
        GaussTurret turret = spawn(KTEntities.GAUSS_TURRET, 6, 64, 6);
        UUID alex = UUID.randomUUID();
        // A random UUID stands for another player, so every call below comes from someone who does
        // not own the turret.
        turret.setOwner(alex);
        KTurrets.PLATFORM.claim(turret.method_5628(), player.method_5667());
        KTurrets.PLATFORM.togglePlayerProtection(turret.method_5628(), true);
        KTurrets.PLATFORM.dismantle(turret.method_5628());
        assertEquals(alex, turret.getOwner());
        // None of the three calls has any effect: the owner stays, protection stays off, and the
        // turret is not removed.
        assertFalse(turret.isProtectedFromPlayers() || turret.method_31481());
    }

    @Test
    void receiversIgnoreMissingUnitsAndOtherKinds() {
        GaussTurret turret = spawn(KTEntities.GAUSS_TURRET, 0, 64, 0);
        // Each call is aimed wrong: id -1 matches no entity, behaviour and magnet are sent to a
        // turret, and mobility is sent to the player's own id.
        assertDoesNotThrow(() -> {
            KTurrets.PLATFORM.claim(-1, player.method_5667());
            KTurrets.PLATFORM.setBehavior(turret.method_5628(), Drone.Behavior.GUARD);
            KTurrets.PLATFORM.setMagnetState(turret.method_5628(), true);
            KTurrets.PLATFORM.toggleMobility(player.method_5628(), true);
        });
    }
}
