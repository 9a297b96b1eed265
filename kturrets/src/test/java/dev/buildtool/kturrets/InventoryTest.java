/*
 * Runs against one default-config world booted once, so every test shares the player, its open
 * menu and the entities left behind. The tests cover container filters through accepts, menu
 * layouts and shift-clicks through the player's open menu, the magnet's allow and deny lists by
 * ticking a storage drone beside dropped items, reloader refills, and the reach of the AmmoCheck
 * packet.
 */
package dev.buildtool.kturrets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.base.Supplier;

import dev.buildtool.kturrets.drones.ArrowDrone;
import dev.buildtool.kturrets.drones.StorageDrone;
import dev.buildtool.kturrets.menus.MagnetMenu;
import dev.buildtool.kturrets.menus.ReloaderMenu;
import dev.buildtool.kturrets.packets.AmmoCheck;
import dev.buildtool.kturrets.registries.KTBlocks;
import dev.buildtool.kturrets.registries.KTDataComponents;
import dev.buildtool.kturrets.registries.KTEntities;
import dev.buildtool.kturrets.registries.KTItems;
import dev.buildtool.kturrets.turrets.ArrowTurret;
import dev.buildtool.kturrets.turrets.CobbleTurret;
import dev.buildtool.satako.Functions;
import dev.buildtool.satako.ItemContainer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_3965;

class InventoryTest extends GameTest {
    @BeforeAll
    static void start() throws IOException {
        boot();
    }

    /**
     * The insert is real, not simulated: the upgrade test relies on the first EXP_LINK staying in
     * so the second is refused; a partial insert counts as refused.
     */
    private static boolean accepts(ItemContainer container, class_1799 stack) {
        return Functions.insertItem(container, stack, false).method_7960();
    }

    @Test
    void upgradesGoInOnceAndTheArmorsExcludeEachOther() {
        // The checks build on each other: the second EXP_LINK and HEAVY_ARMOR are refused because
        // of what went in before, since the container is never reset.
        ItemContainer turret = KTurrets.PLATFORM.createTurretUpgrades();
        assertTrue(accepts(turret, new class_1799(KTItems.EXP_LINK.get())));
        assertFalse(accepts(turret, new class_1799(KTItems.EXP_LINK.get())));
        assertTrue(accepts(turret, new class_1799(KTItems.LIGHT_ARMOR.get())));
        assertFalse(accepts(turret, new class_1799(KTItems.HEAVY_ARMOR.get())));
        assertFalse(accepts(turret, new class_1799(KTItems.RECALL_UPGRADE.get())));
        // Drone upgrades depend on the drone passed: a Gauss drone refuses the magnet, while a
        // storage drone takes the magnet and refuses EXP_LINK.
        ItemContainer drone = KTurrets.PLATFORM.createDroneUpgrades(spawn(KTEntities.GAUSS_DRONE, 0, 64, 0));
        assertTrue(accepts(drone, new class_1799(KTItems.HEAVY_ARMOR.get())));
        assertFalse(accepts(drone, new class_1799(KTItems.LIGHT_ARMOR.get())));
        assertFalse(accepts(drone, new class_1799(KTItems.MAGNET_UPGRADE.get())));
        assertTrue(accepts(drone, new class_1799(KTItems.EXP_LINK.get())));
        ItemContainer storage = KTurrets.PLATFORM.createDroneUpgrades(spawn(KTEntities.STORAGE_DRONE, 0, 64, 0));
        assertTrue(accepts(storage, new class_1799(KTItems.MAGNET_UPGRADE.get())));
        assertFalse(accepts(storage, new class_1799(KTItems.EXP_LINK.get())));
        assertFalse(accepts(KTurrets.PLATFORM.createStorageDroneInventory(), new class_1799(KTItems.STORAGE_DRONE.get())));
    }

    @Test
    void ammoAndWeaponSlotsTakeOnlyTheirItems() {
        ArrowTurret turret = spawn(KTEntities.ARROW_TURRET, 0, 64, 0);
        assertTrue(accepts(turret.ammo, stack("tipped_arrow", 64)));
        assertFalse(accepts(turret.ammo, stack("cobblestone", 1)));
        assertTrue(accepts(turret.weapon, stack("crossbow", 1)));
        assertFalse(accepts(turret.weapon, stack("arrow", 1)));
        assertTrue(accepts(spawn(KTEntities.COBBLE_DRONE, 0, 64, 0).stone, stack("blackstone", 1)));
        assertTrue(accepts(spawn(KTEntities.GAUSS_TURRET, 0, 64, 0).ammo, new class_1799(KTItems.GAUSS_BULLET.get())));
        // Built directly, not placed in the world, to read its ammo filter per slot.
        ReloaderBlockEntity reloader = new ReloaderBlockEntity(class_2338.method_49637(0, 0, 0), KTBlocks.RELOADER.get().method_9564());
        // Slot samples at band edges: 17 and 18 straddle one boundary and 53 and 54 another, and
        // 107 is the last of the 108 slots the reloader's menu shows.
        Map<Integer, String> bands = Map.of(0, "arrow", 17, "spectral_arrow", 18, "iron_nugget", 53, "nether_brick", 54, "fire_charge",
                89, "cobbled_deepslate", 107, "k_turrets:gauss_bullet");
        bands.forEach((slot, id) -> {
            assertTrue(reloader.ammo.isItemValid(slot, stack(id, 1)), id);
            // Each sample slot also refuses another band's item: iron nugget below slot 18, arrow
            // from 18 up, e.g. slot 17 refuses iron_nugget and slot 54 refuses arrow.
            assertFalse(reloader.ammo.isItemValid(slot, stack(slot < 18 ? "iron_nugget" : "arrow", 1)), id);
        });
    }

    /** Every unit kind, its menu type and the number of its own slots. */
    private static final List<Object[]> MENUS = List.of(
            new Object[]{KTEntities.ARROW_TURRET, KTurretsFabric.arrowTurretMenu, 32}, new Object[]{KTEntities.ARROW_DRONE, KTurretsFabric.arrowDroneMenu, 25},
            new Object[]{KTEntities.BRICK_TURRET, KTurretsFabric.brickTurretMenu, 30}, new Object[]{KTEntities.BRICK_DRONE, KTurretsFabric.brickDroneMenu, 24},
            new Object[]{KTEntities.BULLET_TURRET, KTurretsFabric.bulletTurretMenu, 31}, new Object[]{KTEntities.BULLET_DRONE, KTurretsFabric.bulletDroneMenu, 24},
            new Object[]{KTEntities.COBBLE_TURRET, KTurretsFabric.cobbleTurretMenu, 31}, new Object[]{KTEntities.COBBLE_DRONE, KTurretsFabric.cobbleDroneMenu, 24},
            new Object[]{KTEntities.FIRE_BALL_TURRET, KTurretsFabric.fireballTurretMenu, 31}, new Object[]{KTEntities.FIREBALL_DRONE, KTurretsFabric.fireballDroneMenu, 24},
            new Object[]{KTEntities.GAUSS_TURRET, KTurretsFabric.gaussTurretMenu, 31}, new Object[]{KTEntities.GAUSS_DRONE, KTurretsFabric.gaussDroneMenu, 24},
            new Object[]{KTEntities.STORAGE_DRONE, KTurretsFabric.storageDroneMenu, 31});

    @Test
    @SuppressWarnings("unchecked")
    void usingAUnitOpensItsMenu() {
        player.method_5660(false);
        for (Object[] unit : MENUS) {
            // Every kind spawns at (0, 64, 0), the spot other tests also use; the cast is
            // unchecked, so each kind must actually be a Turret for the assignment to succeed.
            Turret turret = spawn((Supplier<class_1299<Turret>>) unit[0], 0, 64, 0);
            turret.method_5688(player, class_1268.field_5808);
            class_1703 menu = player.field_7512;
            assertSame(unit[1], menu.method_17358());
            // The listed counts exclude the player's 36 inventory slots: an arrow turret's menu
            // holds 32 + 36 = 68.
            assertEquals((int) unit[2] + 36, menu.field_7761.size());
            // Reads every slot's item, so a slot whose read throws fails here.
            menu.field_7761.forEach(slot -> slot.method_7677());
            // The last slot belongs to the player's inventory, so the player's slots come after
            // the unit's.
            assertSame(player.method_31548(), menu.field_7761.getLast().field_7871);
        }
    }

    @Test
    void shiftClickMovesWhatTheUnitTakes() {
        CobbleTurret turret = spawn(KTEntities.COBBLE_TURRET, 0, 64, 0);
        player.method_5660(false);
        turret.method_5688(player, class_1268.field_5808);
        class_1703 menu = player.field_7512;
        player.method_31548().method_5447(0, stack("cobblestone", 10));
        player.method_31548().method_5447(1, stack("arrow", 10));
        // For a cobble turret's 31 + 36 = 67 slots, slot 58 (size - 9) is player inventory slot 0
        // with the cobblestone and 59 is slot 1 with the arrows.
        menu.method_7601(player, menu.field_7761.size() - 9);
        menu.method_7601(player, menu.field_7761.size() - 8);
        assertEquals(10, turret.ammo.method_5438(0).method_7947());
        assertTrue(player.method_31548().method_5438(0).method_7960());
        // The arrows stay, since the cobble ammo refuses them.
        assertEquals(10, player.method_31548().method_5438(1).method_7947());
        // Menu slot 0 is the turret's ammo slot 0; moving it back may spread the cobblestone, so
        // the count below sums the whole main inventory.
        menu.method_7601(player, 0);
        assertTrue(turret.ammo.method_5438(0).method_7960());
        assertEquals(10, player.method_31548().field_7547.stream().filter(stack -> stack.method_31574(item("cobblestone")))
                .mapToInt(class_1799::method_7947).sum());
    }

    @Test
    void usingTheReloaderAndTheMagnetOpensTheirMenus() {
        class_2338 pos = new class_2338(5, 64, 5);
        world.method_8501(pos, KTBlocks.RELOADER.get().method_9564());
        // Using the reloader block opens a menu of its 108 slots plus the player's 36.
        world.method_8320(pos).method_55780(world, player, new class_3965(new class_243(5, 64, 5), class_2350.field_11036, pos, false));
        assertInstanceOf(ReloaderMenu.class, player.field_7512);
        assertEquals(108 + 36, player.field_7512.field_7761.size());
        class_1799 magnet = new class_1799(KTItems.MAGNET_UPGRADE.get());
        // Slot 0 holds the stack used, so the list attached on use belongs to this stack.
        player.method_31548().method_5447(0, magnet);
        KTItems.MAGNET_UPGRADE.get().method_7836(world, player, class_1268.field_5808);
        assertInstanceOf(MagnetMenu.class, player.field_7512);
        assertEquals(27 + 36, player.field_7512.field_7761.size());
        // Setting menu slot 4 writes through into the stack's filter list, read back at the same
        // index.
        player.field_7512.field_7761.get(4).method_53512(stack("arrow", 1));
        List<class_1799> filters = magnet.method_57824(KTDataComponents.MAGNET_INVENTORY).filters();
        assertTrue(filters.get(4).method_31574(item("arrow")));
        // A second magnet gets its own new list, not the first one's.
        class_1799 other = new class_1799(KTItems.MAGNET_UPGRADE.get());
        player.method_31548().method_5447(0, other);
        KTItems.MAGNET_UPGRADE.get().method_7836(world, player, class_1268.field_5808);
        assertNotSame(filters, other.method_57824(KTDataComponents.MAGNET_INVENTORY).filters());
    }

    /** A storage drone at (100, 64, 0) with an active magnet in the given mode filtering arrows. */
    private static StorageDrone magnetDrone(boolean allowList) {
        StorageDrone drone = spawn(KTEntities.STORAGE_DRONE, 100, 64, 0);
        class_1799 magnet = new class_1799(KTItems.MAGNET_UPGRADE.get());
        // Overwrites the deny mode every magnet starts with.
        magnet.method_57379(KTDataComponents.MAGNET_MODE, new KTDataComponents.MagnetMode(allowList));
        // A one-element immutable list, not the 27 slots a used magnet gets.
        magnet.method_57379(KTDataComponents.MAGNET_INVENTORY, new KTDataComponents.MagnetInventory(List.of(stack("arrow", 1))));
        drone.upgrades.method_5447(0, magnet);
        drone.setMagnetActive(true);
        return drone;
    }

    /**
     * Drops a stack of 4 at height 64 and z 0, level with the drone at (100, 64, 0).
     */
    private static class_1542 drop(String id, double x) {
        class_1542 item = new class_1542(world, x, 64, 0, stack(id, 4));
        world.method_8649(item);
        return item;
    }

    @Test
    void theMagnetPullsByItsLists() {
        StorageDrone allow = magnetDrone(true);
        class_1542 arrows = drop("arrow", 100), cobblestone = drop("cobblestone", 100), farArrows = drop("arrow", 103);
        // One tick takes only the arrows at x 100, all 4 into storage slot 0, leaves the
        // cobblestone, and starts the arrows at x 103 moving toward the drone with a negative x
        // velocity.
        allow.method_5773();
        assertTrue(arrows.method_31481());
        assertFalse(cobblestone.method_31481());
        assertEquals(4, allow.itemHandler.method_5438(0).method_7947());
        assertTrue(farArrows.method_18798().field_1352 < 0);
        allow.method_31472();
        farArrows.method_31472();
        // The deny drone at the same spot now takes the cobblestone left from before and leaves
        // the new arrows.
        StorageDrone deny = magnetDrone(false);
        class_1542 more = drop("arrow", 100);
        deny.method_5773();
        assertTrue(cobblestone.method_31481());
        assertFalse(more.method_31481());
    }

    @Test
    void aFullDronePullsNothing() {
        StorageDrone drone = magnetDrone(false);
        // 27 stacks of 64 bricks fill every storage slot, so nothing more fits.
        for (int slot = 0; slot < 27; slot++)
            drone.itemHandler.method_5447(slot, stack("brick", 64));
        class_1542 item = drop("gold_nugget", 100);
        drone.method_5773();
        assertFalse(item.method_31481());
        // assertSame checks the velocity object was never replaced, so the full drone did not even
        // pull.
        assertSame(class_243.field_1353, item.method_18798());
        drone.method_31472();
        item.method_31472();
    }

    @Test
    void aUnitWithRefillOnDrawsAmmoFromTheReloaderBesideIt() {
        // The reloader goes one block off in z, at (20, 64, 21), which counts as beside the drone.
        ArrowDrone drone = spawn(KTEntities.ARROW_DRONE, 20, 64, 20);
        class_2338 pos = new class_2338(20, 64, 21);
        world.method_8501(pos, KTBlocks.RELOADER.get().method_9564());
        ReloaderBlockEntity reloader = (ReloaderBlockEntity) world.method_8321(pos);
        reloader.ammo.method_5447(3, stack("arrow", 10));
        drone.method_5773();
        // Without refill on, a tick draws nothing.
        assertTrue(drone.ammo.method_5438(0).method_7960());
        drone.setRefillInventory(true);
        drone.method_5773();
        drone.method_5773();
        // With refill on, two ticks moved 2 arrows: 10 - 2 = 8 stay in reloader slot 3.
        assertEquals(2, drone.ammo.method_5438(0).method_7947());
        assertEquals(8, reloader.ammo.method_5438(3).method_7947());
    }

    @Test
    void theAmmoCheckReachesOnlyPlayersInRange() {
        // The second player stands 40 blocks from the turret and the main player 5 (turret at
        // (-50, 64, -40), player at (-50, 64, -45)), so the packet reaches 5 blocks but not 40.
        class_3222 far = new class_3222(world, "Alex");
        far.method_5814(-10, 64, -40);
        world.method_8649(far);
        player.method_5814(-50, 64, -45);
        Turret turret = spawn(KTEntities.BRICK_TURRET, -50, 64, -40);
        // Twenty manual ticks are enough for the turret to send its ammo check at least once.
        for (int tick = 0; tick < 20; tick++)
            turret.method_5773();
        // The nearby player receives AmmoCheck(false, the turret's id), while the second player
        // receives no packet at all.
        assertTrue(ServerPlayNetworking.received(player).contains(new AmmoCheck(false, turret.method_5628())));
        assertTrue(ServerPlayNetworking.received(far).isEmpty());
    }
}
