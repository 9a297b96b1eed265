/*
 * Implements PlatformHooks for Fabric. It supplies item containers with per-slot acceptance rules,
 * the slot layouts that menus add over those containers, menu type lookups, stats backed by the
 * configuration, and packet sends. The create* methods build ItemList containers, and the
 * add*Slots methods wrap them slot by slot, so every slot index a layout uses must stay below the
 * size its container was built with. initializeProperties copies the k_turrets configuration into
 * static fields of KTurrets and KTurretsFabric and registers lazily built attribute entries, and
 * the many getters only read those fields. Client-side senders go through
 * ClientPlayNetworking.send, while useMagnet and checkAmmo reach nearby players through
 * FabricMethods.sendToPlayers.
 */
package dev.buildtool.kturrets.platform;

import com.google.common.base.Suppliers;

import dev.buildtool.kturrets.Drone;
import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.kturrets.KTurretsFabric;
import dev.buildtool.kturrets.ReloaderBlockEntity;
import dev.buildtool.kturrets.Turret;
import dev.buildtool.kturrets.UnitSettingsScreen;
import dev.buildtool.kturrets.drones.ArrowDrone;
import dev.buildtool.kturrets.drones.BrickDrone;
import dev.buildtool.kturrets.drones.BulletDrone;
import dev.buildtool.kturrets.drones.CobbleDrone;
import dev.buildtool.kturrets.drones.FireballDrone;
import dev.buildtool.kturrets.drones.GaussDrone;
import dev.buildtool.kturrets.drones.StorageDrone;
import dev.buildtool.kturrets.menus.ArrowDroneContainer;
import dev.buildtool.kturrets.menus.ArrowTurretContainer;
import dev.buildtool.kturrets.menus.BrickDroneContainer;
import dev.buildtool.kturrets.menus.BrickTurretContainer;
import dev.buildtool.kturrets.menus.BulletDroneContainer;
import dev.buildtool.kturrets.menus.BulletTurretContainer;
import dev.buildtool.kturrets.menus.CobbleDroneContainer;
import dev.buildtool.kturrets.menus.CobbleTurretContainer;
import dev.buildtool.kturrets.menus.FireballDroneContainer;
import dev.buildtool.kturrets.menus.FireballTurretContainer;
import dev.buildtool.kturrets.menus.GaussDroneContainer;
import dev.buildtool.kturrets.menus.GaussTurretContainer;
import dev.buildtool.kturrets.menus.MagnetMenu;
import dev.buildtool.kturrets.menus.ReloaderMenu;
import dev.buildtool.kturrets.menus.StorageDroneMenu;
import dev.buildtool.kturrets.packets.AddPlayerException;
import dev.buildtool.kturrets.packets.AmmoCheck;
import dev.buildtool.kturrets.packets.ClaimTurret;
import dev.buildtool.kturrets.packets.CompressItems;
import dev.buildtool.kturrets.packets.DismantleTurret;
import dev.buildtool.kturrets.packets.MagnetFilterMode;
import dev.buildtool.kturrets.packets.PickupParticles;
import dev.buildtool.kturrets.packets.RemovePlayerException;
import dev.buildtool.kturrets.packets.SetBehavior;
import dev.buildtool.kturrets.packets.SetMagnetState;
import dev.buildtool.kturrets.packets.SetRefillInventory;
import dev.buildtool.kturrets.packets.SetTarget;
import dev.buildtool.kturrets.packets.ToggleMobility;
import dev.buildtool.kturrets.packets.TogglePlayerProtection;
import dev.buildtool.kturrets.packets.TurretTargets;
import dev.buildtool.kturrets.registries.KTDataComponents;
import dev.buildtool.kturrets.registries.KTEntities;
import dev.buildtool.kturrets.registries.KTItems;
import dev.buildtool.kturrets.screens.StorageDroneScreen;
import dev.buildtool.kturrets.turrets.ArrowTurret;
import dev.buildtool.kturrets.turrets.BrickTurret;
import dev.buildtool.kturrets.turrets.BulletTurret;
import dev.buildtool.kturrets.turrets.CobbleTurret;
import dev.buildtool.kturrets.turrets.FireballTurret;
import dev.buildtool.kturrets.turrets.GaussTurret;
import dev.buildtool.satako.BetterSlot;
import dev.buildtool.satako.Configuration;
import dev.buildtool.satako.Constants;
import dev.buildtool.satako.ContainerSlot;
import dev.buildtool.satako.FabricMethods;
import dev.buildtool.satako.Functions;
import dev.buildtool.satako.IntegerColor;
import dev.buildtool.satako.ItemContainer;
import dev.buildtool.satako.ItemList;
import dev.buildtool.satako.Menu;
import dev.buildtool.satako.Methods;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1263;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_5134;
import net.minecraft.class_5250;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds no fields of its own: every method reads static fields of KTurrets or KTurretsFabric,
 * builds a fresh object, or sends a packet, so one instance can serve every caller.
 */
public class FabricPlatformHooks implements PlatformHooks {

    /**
     * The limit and flag getters below read KTurrets statics that initializeProperties assigns
     * from the configuration; called before that, they return whatever those fields held
     * initially.
     */
    @Override
    public int getTurretLimit() {
        return KTurrets.turretLimit;
    }

    @Override
    public int getDroneLimit() {
        return KTurrets.droneLimit;
    }

    @Override
    public boolean setOwnerAutomatically() {
        return KTurrets.setOwnerAuto;
    }

    /**
     * Walks the class_2350 values in order, looks up the block entity at the position given by
     * method_24515 and method_10093(dir), and at the first one that is a class_1263 calls
     * Methods.transferItems with that neighbour, the turret's first contained ItemContainer and 1,
     * then returns. If no neighbour is a class_1263, nothing happens.
     */
    @Override
    public void refillInventory(Turret turret, class_1937 level) {
        for (var dir : class_2350.values()) {
            class_2338 pos = turret.method_24515().method_10093(dir);
            class_2586 blockEntity = turret.method_37908().method_8321(pos);
            if (blockEntity instanceof class_1263 inventory) {
                // Only the first ItemContainer from getContainedItems takes part; when it is null,
                // the loop moves on to the next direction rather than returning.
                ItemContainer container = turret.getContainedItems().getFirst();
                if (container != null) {
                    // The return limits each call to at most one transfer, even when several sides
                    // hold a class_1263, so the order of class_2350.values() decides which side is
                    // used.
                    Methods.transferItems(inventory, container, 1);
                    return;
                }
            }
        }
    }

    @Override
    public List<String> getDefaultExceptions() {
        return KTurrets.defaultExceptions;
    }

    /**
     * Four upgrade slots for turrets. isItemValid ignores the slot index and checks the whole
     * container with Functions.contains, so each listed upgrade can be present once, and a stack
     * that matches none of the five listed items is refused.
     */
    @Override
    public ItemContainer createTurretUpgrades() {
        return new ItemList(4) {
            @Override
            public boolean isItemValid(int slot, @NotNull class_1799 stack) {
                // Checks run top to bottom and the first item the stack matches with method_31574
                // decides the result; later branches are never consulted for that stack.
                if (stack.method_31574(KTItems.EXP_LINK.get())) {
                    return !Functions.contains(KTItems.EXP_LINK.get(), this);
                } else if (stack.method_31574(KTItems.FIRE_SHIELD.get())) {
                    return !Functions.contains(KTItems.FIRE_SHIELD.get(), this);
                } else if (stack.method_31574(KTItems.LOOTING_LINK.get())) {
                    return !Functions.contains(KTItems.LOOTING_LINK.get(), this);
                } else if (stack.method_31574(KTItems.LIGHT_ARMOR.get())) {
                    // Armor is exclusive across both kinds: offering LIGHT_ARMOR fails when either
                    // LIGHT_ARMOR or HEAVY_ARMOR is already in any slot, and the HEAVY_ARMOR
                    // branch below is the mirror image, so at most one armor item of either kind
                    // can be accepted.
                    return !(Functions.contains(KTItems.LIGHT_ARMOR.get(), this)
                            || Functions.contains(KTItems.HEAVY_ARMOR.get(), this));
                } else if (stack.method_31574(KTItems.HEAVY_ARMOR.get())) {
                    return !Functions.contains(KTItems.HEAVY_ARMOR.get(), this)
                            && !Functions.contains(KTItems.LIGHT_ARMOR.get(), this);
                }
                // Any stack that is none of the listed upgrades lands here, so arbitrary items are
                // refused by every slot of this container.
                return false;
            }

            // Returns 1 for every slot index; the contains checks above only test for presence of
            // an item, not for how many are stacked.
            public int getSizeLimit(int slot) {
                return 1;
            }
        };
    }

    @Override
    public ItemContainer createDroneUpgrades(Drone thisDrone) {
        // Six slots, one for each upgrade slot of the drone menus, with the same rules as turret
        // upgrades, plus drone-specific ones.
        // MAGNET_UPGRADE is allowed only on a StorageDrone, and EXP_LINK only on drones that are
        // not a StorageDrone. RECALL_UPGRADE and LIGHT_UPGRADE are allowed once each on any drone.
        return new ItemList(6) {
            @Override
            public boolean isItemValid(int slot, class_1799 stack) {
                // Same first-match order as createTurretUpgrades; the thisDrone captured from the
                // argument is what the instanceof tests read for the whole life of the returned
                // container, so it must be the drone that owns these upgrades.
                if (stack.method_31574(KTItems.RECALL_UPGRADE.get())) {
                    return !Functions.contains(KTItems.RECALL_UPGRADE.get(), this);
                } else if (stack.method_31574(KTItems.MAGNET_UPGRADE.get())) {
                    return thisDrone instanceof StorageDrone && !Functions.contains(KTItems.MAGNET_UPGRADE.get(), this);
                } else if (stack.method_31574(KTItems.LIGHT_UPGRADE.get())) {
                    return !(Functions.contains(KTItems.LIGHT_UPGRADE.get(), this));
                } else if (stack.method_31574(KTItems.EXP_LINK.get())) {
                    return !(thisDrone instanceof StorageDrone) && !Functions.contains(KTItems.EXP_LINK.get(), this);
                } else if (stack.method_31574(KTItems.FIRE_SHIELD.get())) {
                    return !(Functions.contains(KTItems.FIRE_SHIELD.get(), this));
                } else if (stack.method_31574(KTItems.LOOTING_LINK.get())) {
                    return !(Functions.contains(KTItems.LOOTING_LINK.get(), this));
                } else if (stack.method_31574(KTItems.LIGHT_ARMOR.get())) {
                    return !(Functions.contains(KTItems.LIGHT_ARMOR.get(), this)
                            || Functions.contains(KTItems.HEAVY_ARMOR.get(), this));
                } else if (stack.method_31574(KTItems.HEAVY_ARMOR.get())) {
                    return !Functions.contains(KTItems.HEAVY_ARMOR.get(), this)
                            && !Functions.contains(KTItems.LIGHT_ARMOR.get(), this);
                }
                return false;
            }

            // Returns 1 for every slot, matching the turret upgrade container.
            public int getSizeLimit(int slot) {
                return 1;
            }
        };
    }

    @Override
    public int getFollowOwnerDistance() {
        return KTurrets.ownerFollowDistance;
    }

    /**
     * 27 slots that refuse only stacks method_31574 matches to STORAGE_DRONE; every other stack is
     * accepted, whatever its item.
     */
    @Override
    public ItemContainer createStorageDroneInventory() {
        return new ItemList(27) {
            @Override
            public boolean isItemValid(int slot, @NotNull class_1799 stack) {
                return !stack.method_31574(KTItems.STORAGE_DRONE.get());
            }
        };
    }

    /**
     * 108 ammo slots split into six bands of 18, each bound to one tag: 0 to 17 arrow, 18 to 35
     * bullet, 36 to 53 brick, 54 to 71 fireball, 72 to 89 cobble, 90 to 107 gauss. For example,
     * slot 40 fails slot <= 17 and slot <= 35 and passes slot <= 53, so it only takes
     * BRICK_UNIT_AMMO_TAG stacks.
     */
    @Override
    public ItemContainer createReloaderInventory(ReloaderBlockEntity reloaderBlockEntity) {
        return new ItemList(108) {
            @Override
            public boolean isItemValid(int slot, @NotNull class_1799 stack) {
                if (slot <= 17) {
                    return stack.method_31573(KTurrets.ARROW_UNIT_AMMO_TAG);
                } else if (slot <= 35) {
                    return stack.method_31573(KTurrets.BULLET_UNIT_AMMO_TAG);
                } else if (slot <= 53) {
                    return stack.method_31573(KTurrets.BRICK_UNIT_AMMO_TAG);
                } else if (slot <= 71) {
                    return stack.method_31573(KTurrets.FIREBALL_UNIT_AMMO);
                } else if (slot <= 89) {
                    return stack.method_31573(KTurrets.COBBLE_UNIT_AMMO_TAG);
                } else if (slot <= 107) {
                    return stack.method_31573(KTurrets.GAUSS_UNIT_AMMO_TAG);
                }
                // Reached only for an index above 107, beyond the 108 slots of this list, and such
                // an index is refused.
                return false;
            }
        };
    }

    /**
     * Lays reloaderBlockEntity.ammo out as 6 rows of 18 columns at 18-pixel steps, row j starting
     * at index j * 18. Each row therefore lines up with exactly one ammo band of
     * createReloaderInventory and gets one colour.
     */
    @Override
    public void addReloaderSlots(ReloaderMenu reloaderMenu, ReloaderBlockEntity reloaderBlockEntity) {
        int index = 0;
        for (int j = 0; j < 6; j++) {
            for (int k = 0; k < 18; k++) {
                BetterSlot slot = new ContainerSlot(reloaderBlockEntity.ammo, index++, k * 18, j * 18);
                // index has already been incremented when it is compared, so the tests are
                // one-based: the slot at index 0 leaves index at 1 and takes the <= 18 colour,
                // while the slot at index 18 leaves index at 19 and takes the <= 36 colour. This
                // keeps the colour bands aligned with the 0 to 17, 18 to 35 and later bands of
                // createReloaderInventory.
                if (index <= 18) {
                    slot.setColor(new IntegerColor(-1013111));
                } else if (index <= 36) {
                    slot.setColor(new IntegerColor(-5994478));
                } else if (index <= 54) {
                    slot.setColor(new IntegerColor(-5849968));
                } else if (index <= 72) {
                    slot.setColor(new IntegerColor(-8599069));
                } else if (index <= 90) {
                    slot.setColor(new IntegerColor(-14032844));
                } else {
                    // index is at most 108 here, so this branch colours the last band, indices 90
                    // to 107.
                    slot.setColor(new IntegerColor(-6810971));
                }
                reloaderMenu.method_7621(slot);
            }
        }
    }

    /**
     * Builds a 27-slot ItemList over magnetInventory.filters() and also writes every slot change
     * into filters() directly, so the MagnetInventory read from the magnet sees menu edits whether
     * or not ItemList keeps its own copy of the list.
     */
    @Override
    public void addMagnetSlots(class_1799 magnet, MagnetMenu menu) {
        int index = 0;
        // The MagnetInventory is read with method_57824 and no fallback value here, while
        // useMagnet passes a 27-entry fallback to method_57825.
        KTDataComponents.MagnetInventory magnetInventory = magnet.method_57824(KTDataComponents.MAGNET_INVENTORY);
        ItemList itemList = new ItemList(27, magnetInventory.filters());
        for (int j = 0; j < 3; j++) {
            for (int k = 0; k < 9; k++) {
                // Each filter slot overrides the set method to also write the stack into
                // magnetInventory.filters() at this slot's index, field_7874, before the
                // usual slot update. The list must be writable and hold at least 27 entries,
                // because List.set throws otherwise. Slots are numbered row by row, so index = j *
                // 9 + k.
                menu.method_7621(new class_1735(itemList, index++, k * 18, j * 18) {
                    @Override
                    public void method_7673(class_1799 stack) {
                        magnetInventory.filters().set(field_7874, stack);
                        super.method_7673(stack);
                    }
                });
            }
        }
    }

    /**
     * A single weapon slot that takes any stack whose method_7909 is a class_1753 or class_1764
     * instance; subclasses of either pass too, since the test is instanceof.
     */
    @Override
    public ItemContainer createArrowTurretWeaponInv() {
        return new ItemList(1) {
            @Override
            public boolean isItemValid(int slot, @NotNull class_1799 stack) {
                return stack.method_7909() instanceof class_1753 || stack.method_7909() instanceof class_1764;
            }
        };
    }

    /**
     * 27 ammo slots, all restricted to ARROW_UNIT_AMMO_TAG, one for each slot of the three 9-slot
     * rows that addTurretSlots lays out.
     */
    @Override
    public ItemContainer createArrowTurretInventory() {
        return new ItemList(27) {
            @Override
            public boolean isItemValid(int slot, @NotNull class_1799 stack) {
                return stack.method_31573(KTurrets.ARROW_UNIT_AMMO_TAG);
            }
        };
    }

    @Override
    public int getArrowDamage() {
        return KTurrets.arrowUnitDamage;
    }

    @Override
    public float getProjectileSpeed() {
        return KTurrets.projectileSpeed;
    }

    /**
     * Adds the weapon slot at (72, 0), then 27 ammo slots shifted down by 18 so they sit below it,
     * then four upgrade slots in a row at y 72. Ammo index s lands at x = (s % 9) * 18, y = (s /
     * 9) * 18 + 18; for example, s = 10 goes to (18, 36) and s = 26 goes to (144, 54), just above
     * the upgrade row.
     */
    @Override
    public void addTurretSlots(ArrowTurretContainer container, ArrowTurret turret) {
        container.method_7621(new ContainerSlot(turret.weapon, 0, 72, 0,
                class_2561.method_43471("k_turrets.bow.or.crossbow")).setColor(Constants.GREEN));
        int slot = 0;
        for (int j = 0; j < 3; j++) {
            for (int k = 0; k < 9; k++) {
                container.method_7621(new ContainerSlot(turret.ammo, slot++, k * 18, j * 18 + 18));
            }
        }
        class_2561 tooltip = class_2561.method_43471("k_turrets.upgrade.slot");
        // The upgrade slots step by 18 from x 45 to 99 and cover indices 0 to 3, all four slots of
        // createTurretUpgrades; the same tooltip object is shared by all four.
        container.method_7621(new ContainerSlot(turret.upgrades, 0, 45, 72, tooltip).setColor(KTurrets.upgradeSlotColor));
        container.method_7621(new ContainerSlot(turret.upgrades, 1, 63, 72, tooltip).setColor(KTurrets.upgradeSlotColor));
        container.method_7621(new ContainerSlot(turret.upgrades, 2, 81, 72, tooltip).setColor(KTurrets.upgradeSlotColor));
        container.method_7621(new ContainerSlot(turret.upgrades, 3, 99, 72, tooltip).setColor(KTurrets.upgradeSlotColor));
    }

    @Override
    public int getArrowUnitDelay() {
        return KTurrets.arrowUnitDelay;
    }

    /**
     * Hands method_17355 a factory whose createMenu picks the menu class from the unit's runtime
     * type, and whose getScreenOpeningData supplies the unit's method_5628 value, the same int
     * each menu constructor receives as its last argument.
     */
    @Override
    public void openScreen(class_1657 player, Turret turret) {
        player.method_17355(new ExtendedScreenHandlerFactory<Integer>() {
            public @NotNull class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
                // Branches are tested top to bottom and the first instanceof that holds wins, so
                // if a class ever satisfies two tests, moving a branch changes which menu opens.
                if (turret instanceof ArrowTurret) {
                    return new ArrowTurretContainer(syncId, inventory, null, turret.method_5628());
                } else if (turret instanceof ArrowDrone) {
                    return new ArrowDroneContainer(syncId, inventory, null, turret.method_5628());
                } else if (turret instanceof CobbleTurret) {
                    return new CobbleTurretContainer(syncId, inventory, null, turret.method_5628());
                } else if (turret instanceof CobbleDrone) {
                    return new CobbleDroneContainer(syncId, inventory, null, turret.method_5628());
                } else if (turret instanceof BulletTurret) {
                    return new BulletTurretContainer(syncId, inventory, null, turret.method_5628());
                } else if (turret instanceof BulletDrone) {
                    return new BulletDroneContainer(syncId, inventory, null, turret.method_5628());
                } else if (turret instanceof BrickTurret) {
                    return new BrickTurretContainer(syncId, inventory, null, turret.method_5628());
                } else if (turret instanceof BrickDrone) {
                    return new BrickDroneContainer(syncId, inventory, null, turret.method_5628());
                } else if (turret instanceof FireballTurret) {
                    return new FireballTurretContainer(syncId, inventory, null, turret.method_5628());
                } else if (turret instanceof FireballDrone) {
                    return new FireballDroneContainer(syncId, inventory, null, turret.method_5628());
                } else if (turret instanceof GaussTurret) {
                    return new GaussTurretContainer(syncId, inventory, null, turret.method_5628());
                } else if (turret instanceof GaussDrone) {
                    return new GaussDroneContainer(syncId, inventory, null, turret.method_5628());
                } else if (turret instanceof StorageDrone) {
                    return new StorageDroneMenu(syncId, inventory, null, turret.method_5628());
                } else {
                    // A Turret subtype with no branch above stops here with a RuntimeException
                    // that includes the unit's method_5477, so a new unit type needs its own
                    // branch before its menu can open.
                    throw new RuntimeException("No menu for " + turret.method_5477());
                }
            }

            // The title lookup repeats createMenu's type tests in the same order, one translation
            // key per unit type. A type with no branch gets null as its title instead of an
            // exception, so both methods need a branch when a unit type is added.
            public class_2561 method_5476() {
                if (turret instanceof ArrowTurret) {
                    return class_2561.method_43471("entity.k_turrets.arrow_turret");
                } else if (turret instanceof ArrowDrone) {
                    return class_2561.method_43471("entity.k_turrets.arrow_drone");
                } else if (turret instanceof CobbleTurret) {
                    return class_2561.method_43471("entity.k_turrets.cobble_turret");
                } else if (turret instanceof CobbleDrone) {
                    return class_2561.method_43471("entity.k_turrets.cobble_drone");
                } else if (turret instanceof BulletTurret) {
                    return class_2561.method_43471("entity.k_turrets.bullet_turret");
                } else if (turret instanceof BulletDrone) {
                    return class_2561.method_43471("entity.k_turrets.bullet_drone");
                } else if (turret instanceof BrickTurret) {
                    return class_2561.method_43471("entity.k_turrets.brick_turret");
                } else if (turret instanceof BrickDrone) {
                    return class_2561.method_43471("entity.k_turrets.brick_drone");
                } else if (turret instanceof FireballTurret) {
                    return class_2561.method_43471("entity.k_turrets.fireball_turret");
                } else if (turret instanceof FireballDrone) {
                    return class_2561.method_43471("entity.k_turrets.fireball_drone");
                } else if (turret instanceof GaussTurret) {
                    return class_2561.method_43471("entity.k_turrets.gauss_turret");
                } else if (turret instanceof GaussDrone) {
                    return class_2561.method_43471("entity.k_turrets.gauss_drone");
                } else if (turret instanceof StorageDrone) {
                    return class_2561.method_43471("entity.k_turrets.storage_drone");
                } else {
                    return null;
                }
            }

            // ExtendedScreenHandlerFactory sends this value to the client when the menu opens; it
            // is the same method_5628 value passed to the menu built in createMenu, so both sides
            // find the same unit.
            @Override
            public Integer getScreenOpeningData(class_3222 serverPlayer) {
                return turret.method_5628();
            }
        });
    }

    @Override
    public class_3917<?> getArrowTurretMenu() {
        return KTurretsFabric.arrowTurretMenu;
    }

    @Override
    public class_3917<?> getMagnetMenu() {
        return KTurretsFabric.magnetMenu;
    }

    @Override
    public class_3917<?> getReloaderMenu() {
        return KTurretsFabric.reloaderMenu;
    }

    /**
     * Decides whether one item entity is pulled into a storage drone, using the magnet's filter
     * list as a whitelist or as a blacklist depending on MAGNET_MODE's state(). Nothing at all
     * happens unless method_57826 reports MAGNET_MODE on the magnet.
     */
    @Override
    public void useMagnet(class_1799 magnet, StorageDrone storageDrone, class_1542 itemEntity) {
        if (magnet.method_57826(KTDataComponents.MAGNET_MODE)) {
            // A magnet that has MAGNET_MODE but no stored MagnetInventory still gets a filter
            // list: method_57825 receives a fresh 27-entry list built by class_2371.method_10213
            // and filled with class_1799.field_8037.
            KTDataComponents.MagnetInventory magnetInventory = magnet.method_57825(KTDataComponents.MAGNET_INVENTORY,
                    new KTDataComponents.MagnetInventory(class_2371.method_10213(27, class_1799.field_8037)));
            class_1799 entityItem = itemEntity.method_6983();
            List<class_1799> filters = magnetInventory.filters();
            // With state() true, the whitelist loop runs. An empty filter list therefore pulls
            // nothing in this mode, while in blacklist mode it blocks nothing.
            if (magnet.method_57824(KTDataComponents.MAGNET_MODE).state()) {
                // whitelist: only items matching a filter are pulled
                for (class_1799 filter : filters) {
                    if (Functions.areItemTypesEqual(filter, entityItem)) {
                        // insertItemStacked is called with true first, and the insert with false
                        // comes only later. When this first result fails method_7960, the item is
                        // neither moved nor given particles.
                        class_1799 tryInsert = Functions.insertItemStacked(storageDrone.itemHandler, entityItem, true);
                        if (tryInsert.method_7960()) {
                            // method_6982(20) is applied before the motion is set; method_18799
                            // then receives a vector built from the drone's method_30950(1f) point
                            // and the item's method_19538 point, passed through method_1029 and
                            // method_18806 with 0.5 on each axis.
                            itemEntity.method_6982(20);
                            itemEntity.method_18799(storageDrone.method_30950(1f).method_1020(itemEntity.method_19538()).method_1029()
                                    .method_18806(new class_243(0.5d, 0.5d, 0.5d)));
                            // PickupParticles carrying the item's coordinates goes to players
                            // within 22 of the drone. The level is cast to class_3218, the type
                            // checkAmmo takes as serverLevel, so this path expects the drone's
                            // method_37908 to be one.
                            FabricMethods.sendToPlayers(storageDrone.method_23317(), storageDrone.method_23318(),
                                    storageDrone.method_23321(), (class_3218) storageDrone.method_37908(), 22,
                                    new PickupParticles(itemEntity.method_23317(),
                                            itemEntity.method_23318(), itemEntity.method_23321()));
                            // The entity is removed with method_31472 only when method_5739 to the
                            // item is below 1 and the insert with false returns a stack that
                            // passes method_7960. The && short-circuits, so while the item is 1 or
                            // more away no insert with false is made, and this call only sets its
                            // motion.
                            if (storageDrone.method_5739(itemEntity) < 1
                                    && Functions.insertItem(storageDrone.itemHandler, entityItem, false).method_7960()) {
                                itemEntity.method_31472();
                            }
                        }
                        // The break stops at the first matching filter, so an item matching
                        // several filters is handled once per call; filters that don't match are
                        // skipped.
                        break;
                    }
                }
            } else {
                // blacklist: items matching a filter are ignored
                boolean isBlacklisted = false;
                // A single matching filter is enough to blacklist the item, so the loop stops at
                // the first match.
                for (class_1799 filter : filters) {
                    if (Functions.areItemTypesEqual(filter, entityItem)) {
                        isBlacklisted = true;
                        break;
                    }
                }
                // These are the same pull, particle and removal steps as the whitelist branch, run
                // for an item that no filter matched.
                if (!isBlacklisted) {
                    class_1799 tryInsert = Functions.insertItemStacked(storageDrone.itemHandler, entityItem, true);
                    if (tryInsert.method_7960()) {
                        itemEntity.method_6982(20);
                        itemEntity.method_18799(storageDrone.method_30950(1f).method_1020(itemEntity.method_19538()).method_1029()
                                .method_18806(new class_243(0.5d, 0.5d, 0.5d)));
                        FabricMethods.sendToPlayers(storageDrone.method_23317(), storageDrone.method_23318(),
                                storageDrone.method_23321(), (class_3218) storageDrone.method_37908(), 22,
                                new PickupParticles(itemEntity.method_23317(),
                                        itemEntity.method_23318(), itemEntity.method_23321()));
                        if (storageDrone.method_5739(itemEntity) < 1
                                && Functions.insertItem(storageDrone.itemHandler, entityItem, false).method_7960()) {
                            itemEntity.method_31472();
                        }
                    }
                }
            }
        }
    }

    @Override
    public class_3917<?> getStorageDroneMenu() {
        return KTurretsFabric.storageDroneMenu;
    }

    /**
     * Adds 27 storage slots over storageDrone.itemHandler in three rows of 9 from (0, 0), then
     * upgrade slots for indices 0 to 3 of storageDrone.upgrades at y 54, x 45 to 99.
     */
    @Override
    public void addStorageDroneSlots(StorageDroneMenu storageDroneMenu, StorageDrone storageDrone) {
        int index = 0;
        for (int j = 0; j < 3; j++) {
            for (int k = 0; k < 9; k++) {
                storageDroneMenu.method_7621(new ContainerSlot(storageDrone.itemHandler, index++, 18 * k, 18 * j));
            }
        }
        class_2561 tooltip = class_2561.method_43471("k_turrets.upgrade.slot");
        storageDroneMenu.method_7621(new ContainerSlot(storageDrone.upgrades, 0, 45, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        storageDroneMenu.method_7621(new ContainerSlot(storageDrone.upgrades, 1, 63, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        storageDroneMenu.method_7621(new ContainerSlot(storageDrone.upgrades, 2, 81, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        storageDroneMenu.method_7621(new ContainerSlot(storageDrone.upgrades, 3, 99, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
    }

    /**
     * This and the other ClientPlayNetworking.send callers below only build and send a packet from
     * the client; any change to the unit happens wherever that packet is handled.
     */
    @Override
    public void sendCompressItems(StorageDroneMenu droneMenu) {
        ClientPlayNetworking.send(new CompressItems(droneMenu.storageDrone.method_5628()));
    }

    @Override
    public void dismantle(int id) {
        ClientPlayNetworking.send(new DismantleTurret(id));
    }

    @Override
    public void toggleMobility(Drone drone) {
        // The packet carries the negation of the drone's current isMoveable(), the requested new
        // state; nothing on the drone changes here, so two calls made while isMoveable() still
        // returns the same value send the same request twice.
        ClientPlayNetworking.send(new ToggleMobility(drone.method_5628(), !drone.isMoveable()));
    }

    @Override
    public void claim(int id, UUID uuid) {
        ClientPlayNetworking.send(new ClaimTurret(id, uuid));
    }

    @Override
    public void setBehavior(int id, Drone.Behavior behavior) {
        ClientPlayNetworking.send(new SetBehavior(id, behavior));
    }

    @Override
    public void setMagnetState(int id, boolean state) {
        ClientPlayNetworking.send(new SetMagnetState(id, state));
    }

    /**
     * Delegates to the private client-only overload, which needs only the turret and not a player.
     */
    @Override
    public void openOptionsScreen(Turret turret) {
        openScreen(turret);
    }

    @Environment(EnvType.CLIENT)
    private void openScreen(Turret turret) {
        if (turret instanceof StorageDrone storageDrone) {
            class_310.method_1551().method_1507(new StorageDroneScreen(storageDrone));
        } else {
            class_310.method_1551()
                    .method_1507(new UnitSettingsScreen(class_2561.method_43471("k_turrets.unit.settings"), turret));
        }
    }

    /**
     * 27 brick turret ammo slots, each accepting only BRICK_UNIT_AMMO_TAG stacks, matching the 3
     * by 9 grid createBrickTurretSlots adds.
     */
    @Override
    public ItemContainer createBrickTurretAmmo() {
        return new ItemList(27) {
            @Override
            public boolean isItemValid(int slot, @NotNull class_1799 stack) {
                return stack.method_31573(KTurrets.BRICK_UNIT_AMMO_TAG);
            }
        };
    }

    @Override
    public int getBrickUnitDelay() {
        return KTurrets.brickUnitDelay;
    }

    @Override
    public int getBrickDamage() {
        return KTurrets.brickUnitDamage;
    }

    /**
     * Adds the same 3 by 9 ammo grid from (0, 0) as the other turrets, but only three upgrade
     * slots, at x 54, 72 and 90 on y 54, for upgrades indices 0 to 2.
     */
    @Override
    public void createBrickTurretSlots(BrickTurretContainer brickTurretContainer, BrickTurret turret) {
        int index = 0;
        for (int j = 0; j < 3; j++) {
            for (int k = 0; k < 9; k++) {
                brickTurretContainer.method_7621(new ContainerSlot(turret.ammo, index++, k * 18, j * 18));
            }
        }
        class_2561 tooltip = class_2561.method_43471("k_turrets.upgrade.slot");
        brickTurretContainer.method_7621(new ContainerSlot(turret.upgrades, 0, 54, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        brickTurretContainer.method_7621(new ContainerSlot(turret.upgrades, 1, 72, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        brickTurretContainer.method_7621(new ContainerSlot(turret.upgrades, 2, 90, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
    }

    @Override
    public class_3917<BrickTurretContainer> getBrickTurretMenu() {
        return KTurretsFabric.brickTurretMenu;
    }

    /**
     * Returns brickUnitDelay, the same field getBrickUnitDelay reads.
     */
    @Override
    public int getBrickTurretDelay() {
        return KTurrets.brickUnitDelay;
    }

    /**
     * 27 bullet turret ammo slots, each restricted to BULLET_UNIT_AMMO_TAG.
     */
    @Override
    public ItemContainer createBulletTurretAmmo() {
        return new ItemList(27) {
            @Override
            public boolean isItemValid(int slot, @NotNull class_1799 stack) {
                return stack.method_31573(KTurrets.BULLET_UNIT_AMMO_TAG);
            }
        };
    }

    @Override
    public int getBulletTurretDelay() {
        return KTurrets.bulletUnitDelay;
    }

    @Override
    public int getBulletDamage() {
        return KTurrets.bulletUnitDamage;
    }

    /**
     * Takes a plain Menu rather than BulletTurretContainer, so any Menu can host this layout: 27
     * ammo slots in a 3 by 9 grid from (0, 0), then four upgrade slots at y 54, x 45 to 99.
     */
    @Override
    public void addBulletTurretSlots(Menu menu, BulletTurret turret) {
        int slot = 0;
        for (int j = 0; j < 3; j++) {
            for (int k = 0; k < 9; k++) {
                menu.method_7621(new ContainerSlot(turret.ammo, slot++, k * 18, j * 18));
            }
        }
        class_5250 tooltip = class_2561.method_43471("k_turrets.upgrade.slot");
        menu.method_7621(new ContainerSlot(turret.upgrades, 0, 45, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        menu.method_7621(new ContainerSlot(turret.upgrades, 1, 63, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        menu.method_7621(new ContainerSlot(turret.upgrades, 2, 81, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        menu.method_7621(new ContainerSlot(turret.upgrades, 3, 99, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
    }

    @Override
    public class_3917<BulletTurretContainer> getBulletTurretMenu() {
        return KTurretsFabric.bulletTurretMenu;
    }

    /**
     * 27 cobble turret ammo slots, each restricted to COBBLE_UNIT_AMMO_TAG.
     */
    @Override
    public ItemContainer createCobbleTurretAmmo() {
        return new ItemList(27) {
            @Override
            public boolean isItemValid(int slot, class_1799 stack) {
                return stack.method_31573(KTurrets.COBBLE_UNIT_AMMO_TAG);
            }
        };
    }

    @Override
    public int getCobbleTurretDelay() {
        return KTurrets.cobbleUnitDelay;
    }

    @Override
    public int getCobbleUnitDamage() {
        return KTurrets.cobbleUnitDamage;
    }

    @Override
    public class_3917<CobbleTurretContainer> getCobbleTurretMenu() {
        return KTurretsFabric.cobbleTurretMenu;
    }

    /**
     * Same layout as addBulletTurretSlots, over cobbleTurret.ammo and cobbleTurret.upgrades. Ammo
     * index s sits at ((s % 9) * 18, (s / 9) * 18), so index 20 lands at (36, 36).
     */
    @Override
    public void addCobbleTurretSlots(CobbleTurretContainer cobbleTurretContainer, CobbleTurret
            cobbleTurret) {
        int index = 0;
        for (int j = 0; j < 3; j++) {
            for (int k = 0; k < 9; k++) {
                cobbleTurretContainer.method_7621(new ContainerSlot(cobbleTurret.ammo, index++, k * 18, j * 18));
            }
        }
        class_5250 tooltip = class_2561.method_43471("k_turrets.upgrade.slot");
        cobbleTurretContainer.method_7621(new ContainerSlot(cobbleTurret.upgrades, 0, 45, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        cobbleTurretContainer.method_7621(new ContainerSlot(cobbleTurret.upgrades, 1, 63, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        cobbleTurretContainer.method_7621(new ContainerSlot(cobbleTurret.upgrades, 2, 81, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        cobbleTurretContainer.method_7621(new ContainerSlot(cobbleTurret.upgrades, 3, 99, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
    }

    /**
     * 27 fireball turret ammo slots, each restricted to the FIREBALL_UNIT_AMMO tag.
     */
    @Override
    public ItemContainer createFireballTurretAmmo() {
        return new ItemList(27) {
            @Override
            public boolean isItemValid(int slot, class_1799 stack) {
                return stack.method_31573(KTurrets.FIREBALL_UNIT_AMMO);
            }
        };
    }

    @Override
    public int getFireballUnitDamage() {
        return KTurrets.fireballUnitDamage;
    }

    @Override
    public int getFireballTurretDelay() {
        return KTurrets.fireballUnitDelay;
    }

    @Override
    public class_3917<FireballTurretContainer> getFireballTurretMenu() {
        return KTurretsFabric.fireballTurretMenu;
    }

    /**
     * Same 3 by 9 ammo grid and four-slot upgrade row at y 54 as the cobble and bullet turret
     * layouts.
     */
    @Override
    public void addFireballTurretSlots(FireballTurretContainer fireballTurretContainer, FireballTurret turret) {
        int index = 0;
        for (int j = 0; j < 3; j++) {
            for (int k = 0; k < 9; k++) {
                fireballTurretContainer.method_7621(new ContainerSlot(turret.ammo, index++, k * 18, j * 18));
            }
        }
        class_5250 tooltip = class_2561.method_43471("k_turrets.upgrade.slot");
        fireballTurretContainer.method_7621(new ContainerSlot(turret.upgrades, 0, 45, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        fireballTurretContainer.method_7621(new ContainerSlot(turret.upgrades, 1, 63, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        fireballTurretContainer.method_7621(new ContainerSlot(turret.upgrades, 2, 81, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        fireballTurretContainer.method_7621(new ContainerSlot(turret.upgrades, 3, 99, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
    }

    /**
     * 27 gauss turret ammo slots, each restricted to GAUSS_UNIT_AMMO_TAG.
     */
    @Override
    public ItemContainer createGaussTurretAmmo() {
        return new ItemList(27) {
            @Override
            public boolean isItemValid(int slot, class_1799 stack) {
                return stack.method_31573(KTurrets.GAUSS_UNIT_AMMO_TAG);
            }
        };
    }

    @Override
    public class_3917<GaussTurretContainer> getGaussTurretMenu() {
        return KTurretsFabric.gaussTurretMenu;
    }

    /**
     * Gauss turret layout, again the 3 by 9 grid from (0, 0) followed by upgrade indices 0 to 3 at
     * y 54.
     */
    @Override
    public void addGaussTurretSlots(GaussTurretContainer gaussTurretContainer, GaussTurret turret) {
        int index = 0;
        for (int j = 0; j < 3; j++) {
            for (int k = 0; k < 9; k++) {
                gaussTurretContainer.method_7621(new ContainerSlot(turret.ammo, index++, k * 18, j * 18));
            }
        }
        class_5250 tooltip = class_2561.method_43471("k_turrets.upgrade.slot");
        gaussTurretContainer.method_7621(new ContainerSlot(turret.upgrades, 0, 45, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        gaussTurretContainer.method_7621(new ContainerSlot(turret.upgrades, 1, 63, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        gaussTurretContainer.method_7621(new ContainerSlot(turret.upgrades, 2, 81, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        gaussTurretContainer.method_7621(new ContainerSlot(turret.upgrades, 3, 99, 54, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
    }

    @Override
    public int getGaussUnitDamage() {
        return KTurrets.gaussUnitDamage;
    }

    @Override
    public int getGaussUnitDelay() {
        return KTurrets.gaussUnitDelay;
    }

    /**
     * Drone weapon slot with the same class_1753 or class_1764 instanceof rule as
     * createArrowTurretWeaponInv.
     */
    @Override
    public ItemContainer createArrowDroneWeaponInv() {
        return new ItemList(1) {
            @Override
            public boolean isItemValid(int slot, @NotNull class_1799 stack) {
                return stack.method_7909() instanceof class_1753 || stack.method_7909() instanceof class_1764;
            }
        };
    }

    /**
     * 18 ammo slots for the arrow drone, exactly the two rows of 9 that addArrowDroneSlots adds.
     */
    @Override
    public ItemContainer createArrowDroneAmmo() {
        return new ItemList(18) {
            @Override
            public boolean isItemValid(int slot, @NotNull class_1799 stack) {
                return stack.method_31573(KTurrets.ARROW_UNIT_AMMO_TAG);
            }
        };
    }

    @Override
    public class_3917<ArrowDroneContainer> getArrowDroneMenu() {
        return KTurretsFabric.arrowDroneMenu;
    }

    /**
     * Adds the weapon slot at (72, 0), then 18 ammo slots, then six upgrade slots at y 72 from x
     * 27 to 117 in steps of 18, covering indices 0 to 5 of drone.upgrades.
     */
    @Override
    public void addArrowDroneSlots(Menu menu, ArrowDrone drone) {
        menu.method_7621(new ContainerSlot(drone.weapon, 0, 72, 0, class_2561.method_43471("k_turrets.bow.or.crossbow"))
                .setColor(Constants.GREEN));
        int slot = 0;
        for (int j = 0; j < 2; j++) {
            for (int k = 0; k < 9; k++) {
                // Ammo index s lands at ((s % 9) * 18, (s / 9) * 18 + 36), so index 0 sits at (0,
                // 36) and index 17 at (144, 54), leaving no slot in the row at y 18.
                menu.method_7621(new ContainerSlot(drone.ammo, slot++, k * 18, j * 18 + 36));
            }
        }
        class_5250 upgrade = class_2561.method_43471("k_turrets.upgrade.slot");
        menu.method_7621(new ContainerSlot(drone.upgrades, 0, 27, 72, upgrade).setColor(KTurrets.upgradeSlotColor));
        menu.method_7621(new ContainerSlot(drone.upgrades, 1, 45, 72, upgrade).setColor(KTurrets.upgradeSlotColor));
        menu.method_7621(new ContainerSlot(drone.upgrades, 2, 63, 72, upgrade).setColor(KTurrets.upgradeSlotColor));
        menu.method_7621(new ContainerSlot(drone.upgrades, 3, 81, 72, upgrade).setColor(KTurrets.upgradeSlotColor));
        menu.method_7621(new ContainerSlot(drone.upgrades, 4, 99, 72, upgrade).setColor(KTurrets.upgradeSlotColor));
        menu.method_7621(new ContainerSlot(drone.upgrades, 5, 117, 72, upgrade).setColor(KTurrets.upgradeSlotColor));
    }

    /**
     * Sends an AmmoCheck with state and id to players within
     * Constants.MAX_DISTANCE_AT_WHICH_TEXT_IS_DISTINGUISHABLE of (x, y, z) in serverLevel, through
     * FabricMethods.sendToPlayers rather than ClientPlayNetworking.
     */
    @Override
    public void checkAmmo(boolean state, int id, class_3218 serverLevel, double x, double y, double z) {
        FabricMethods.sendToPlayers(x, y, z, serverLevel, Constants.MAX_DISTANCE_AT_WHICH_TEXT_IS_DISTINGUISHABLE,
                new AmmoCheck(state, id));
    }

    @Override
    public class_3917<BrickDroneContainer> getBrickDroneMenu() {
        return KTurretsFabric.brickDroneMenu;
    }

    /**
     * 27 brick drone ammo slots restricted to BRICK_UNIT_AMMO_TAG, the same rule as the brick
     * turret.
     */
    @Override
    public ItemContainer createBrickDroneAmmo() {
        return new ItemList(27) {
            @Override
            public boolean isItemValid(int slot, class_1799 stack) {
                return stack.method_31573(KTurrets.BRICK_UNIT_AMMO_TAG);
            }
        };
    }

    /**
     * Drone layout: two rows of 9 slots from (0, 0) over brickDrone.ammo indices 0 to 17, then six
     * upgrade slots at y 36, x 27 to 117. Ammo index 12, for example, sits at (54, 18).
     */
    @Override
    public void addBrickDroneSlots(BrickDroneContainer brickDroneContainer, BrickDrone brickDrone) {
        int index = 0;
        for (int j = 0; j < 2; j++) {
            for (int k = 0; k < 9; k++) {
                brickDroneContainer.method_7621(new ContainerSlot(brickDrone.ammo, index++, k * 18, j * 18));
            }
        }
        class_5250 tooltip = class_2561.method_43471("k_turrets.upgrade.slot");
        brickDroneContainer.method_7621(new ContainerSlot(brickDrone.upgrades, 0, 27, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        brickDroneContainer.method_7621(new ContainerSlot(brickDrone.upgrades, 1, 45, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        brickDroneContainer.method_7621(new ContainerSlot(brickDrone.upgrades, 2, 63, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        brickDroneContainer.method_7621(new ContainerSlot(brickDrone.upgrades, 3, 81, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        brickDroneContainer.method_7621(new ContainerSlot(brickDrone.upgrades, 4, 99, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        brickDroneContainer.method_7621(new ContainerSlot(brickDrone.upgrades, 5, 117, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
    }

    /**
     * 27 bullet drone ammo slots restricted to BULLET_UNIT_AMMO_TAG.
     */
    @Override
    public ItemContainer createBulletDroneAmmo() {
        return new ItemList(27) {
            @Override
            public boolean isItemValid(int slot, class_1799 stack) {
                return stack.method_31573(KTurrets.BULLET_UNIT_AMMO_TAG);
            }
        };
    }

    @Override
    public class_3917<BulletDroneContainer> getBulletDroneMenu() {
        return KTurretsFabric.bulletDroneMenu;
    }

    /**
     * Same two-row drone layout as addBrickDroneSlots, over bulletDrone.ammo and
     * bulletDrone.upgrades.
     */
    @Override
    public void addBulletDroneSlots(BulletDroneContainer bulletDroneContainer, BulletDrone bulletDrone) {
        int index = 0;
        for (int j = 0; j < 2; j++) {
            for (int k = 0; k < 9; k++) {
                bulletDroneContainer.method_7621(new ContainerSlot(bulletDrone.ammo, index++, k * 18, j * 18));
            }
        }
        class_5250 tooltip = class_2561.method_43471("k_turrets.upgrade.slot");
        bulletDroneContainer.method_7621(new ContainerSlot(bulletDrone.upgrades, 0, 27, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        bulletDroneContainer.method_7621(new ContainerSlot(bulletDrone.upgrades, 1, 45, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        bulletDroneContainer.method_7621(new ContainerSlot(bulletDrone.upgrades, 2, 63, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        bulletDroneContainer.method_7621(new ContainerSlot(bulletDrone.upgrades, 3, 81, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        bulletDroneContainer.method_7621(new ContainerSlot(bulletDrone.upgrades, 4, 99, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        bulletDroneContainer.method_7621(new ContainerSlot(bulletDrone.upgrades, 5, 117, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
    }

    @Override
    public class_3917<CobbleDroneContainer> getCobbleDroneMenu() {
        return KTurretsFabric.cobbleDroneMenu;
    }

    /**
     * Same drone layout, but here the ammo slots wrap cobbleDrone.stone rather than an ammo field.
     */
    @Override
    public void addCobbleDroneSlots(CobbleDroneContainer cobbleDroneContainer, CobbleDrone cobbleDrone) {
        int index = 0;
        for (int j = 0; j < 2; j++) {
            for (int k = 0; k < 9; k++) {
                cobbleDroneContainer.method_7621(new ContainerSlot(cobbleDrone.stone, index++, k * 18, j * 18));
            }
        }
        class_5250 tooltip = class_2561.method_43471("k_turrets.upgrade.slot");
        cobbleDroneContainer.method_7621(new ContainerSlot(cobbleDrone.upgrades, 0, 27, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        cobbleDroneContainer.method_7621(new ContainerSlot(cobbleDrone.upgrades, 1, 45, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        cobbleDroneContainer.method_7621(new ContainerSlot(cobbleDrone.upgrades, 2, 63, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        cobbleDroneContainer.method_7621(new ContainerSlot(cobbleDrone.upgrades, 3, 81, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        cobbleDroneContainer.method_7621(new ContainerSlot(cobbleDrone.upgrades, 4, 99, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        cobbleDroneContainer.method_7621(new ContainerSlot(cobbleDrone.upgrades, 5, 117, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
    }

    /**
     * 27 cobble drone ammo slots restricted to COBBLE_UNIT_AMMO_TAG.
     */
    @Override
    public ItemContainer createCobbleDroneAmmo() {
        return new ItemList(27) {
            @Override
            public boolean isItemValid(int slot, class_1799 stack) {
                return stack.method_31573(KTurrets.COBBLE_UNIT_AMMO_TAG);
            }
        };
    }

    /**
     * 27 fireball drone ammo slots restricted to the FIREBALL_UNIT_AMMO tag.
     */
    @Override
    public ItemContainer createFireballDroneAmmo() {
        return new ItemList(27) {
            @Override
            public boolean isItemValid(int slot, class_1799 stack) {
                return stack.method_31573(KTurrets.FIREBALL_UNIT_AMMO);
            }
        };
    }

    @Override
    public class_3917<FireballDroneContainer> getFireballDroneMenu() {
        return KTurretsFabric.fireballDroneMenu;
    }

    /**
     * Same two rows of 9 ammo slots and six upgrade slots at y 36 as the other drone layouts.
     */
    @Override
    public void addFireballDroneSlots(FireballDroneContainer fireballDroneContainer, FireballDrone fireballDrone) {
        int index = 0;
        for (int j = 0; j < 2; j++) {
            for (int k = 0; k < 9; k++) {
                fireballDroneContainer.method_7621(new ContainerSlot(fireballDrone.ammo, index++, k * 18, j * 18));
            }
        }
        class_5250 tooltip = class_2561.method_43471("k_turrets.upgrade.slot");
        fireballDroneContainer.method_7621(new ContainerSlot(fireballDrone.upgrades, 0, 27, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        fireballDroneContainer.method_7621(new ContainerSlot(fireballDrone.upgrades, 1, 45, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        fireballDroneContainer.method_7621(new ContainerSlot(fireballDrone.upgrades, 2, 63, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        fireballDroneContainer.method_7621(new ContainerSlot(fireballDrone.upgrades, 3, 81, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        fireballDroneContainer.method_7621(new ContainerSlot(fireballDrone.upgrades, 4, 99, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        fireballDroneContainer.method_7621(new ContainerSlot(fireballDrone.upgrades, 5, 117, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
    }

    /**
     * 27 gauss drone ammo slots restricted to GAUSS_UNIT_AMMO_TAG.
     */
    @Override
    public ItemContainer createGaussDroneAmmo() {
        return new ItemList(27) {
            @Override
            public boolean isItemValid(int slot, class_1799 stack) {
                return stack.method_31573(KTurrets.GAUSS_UNIT_AMMO_TAG);
            }
        };
    }

    @Override
    public class_3917<GaussDroneContainer> getGaussDroneMenu() {
        return KTurretsFabric.gaussDroneMenu;
    }

    /**
     * Gauss drone layout, identical in positions to the brick, bullet, cobble and fireball drone
     * layouts.
     */
    @Override
    public void addGaussDroneSlots(GaussDroneContainer gaussDroneContainer, GaussDrone gaussDrone) {
        int index = 0;
        for (int j = 0; j < 2; j++) {
            for (int k = 0; k < 9; k++) {
                gaussDroneContainer.method_7621(new ContainerSlot(gaussDrone.ammo, index++, k * 18, j * 18));
            }
        }
        class_5250 tooltip = class_2561.method_43471("k_turrets.upgrade.slot");
        gaussDroneContainer.method_7621(new ContainerSlot(gaussDrone.upgrades, 0, 27, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        gaussDroneContainer.method_7621(new ContainerSlot(gaussDrone.upgrades, 1, 45, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        gaussDroneContainer.method_7621(new ContainerSlot(gaussDrone.upgrades, 2, 63, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        gaussDroneContainer.method_7621(new ContainerSlot(gaussDrone.upgrades, 3, 81, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        gaussDroneContainer.method_7621(new ContainerSlot(gaussDrone.upgrades, 4, 99, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
        gaussDroneContainer.method_7621(new ContainerSlot(gaussDrone.upgrades, 5, 117, 36, tooltip)
                .setColor(KTurrets.upgradeSlotColor));
    }

    /**
     * Same factory pattern as openScreen, but with class_2338 as opening data: ReloaderMenu is
     * built from blockPos with null as its third argument, and the same blockPos is sent as the
     * opening data.
     */
    @Override
    public void openReloaderScreen(class_1657 player, ReloaderBlockEntity blockEntity, class_2338 blockPos) {
        player.method_17355(new ExtendedScreenHandlerFactory<class_2338>() {
            public @Nullable class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
                return new ReloaderMenu(syncId, inventory, null, blockPos);
            }

            // The title is always the k_turrets.reloader translation key; there is only one
            // reloader menu type, so no type tests are needed.
            public class_2561 method_5476() {
                return class_2561.method_43471("k_turrets.reloader");
            }

            @Override
            public class_2338 getScreenOpeningData(class_3222 serverPlayer) {
                return blockPos;
            }
        });
    }

    /**
     * Sends only the boolean mode, without any unit id, so the packet carries no choice of magnet.
     */
    @Override
    public void sendSetMagnetMode(boolean state) {
        ClientPlayNetworking.send(new MagnetFilterMode(state));
    }

    /**
     * Opens the k_turrets configuration, copies each setting into static fields, adds memoized
     * attribute entries to KTurrets.attributes, and calls save at the end. If the configuration
     * can't be created, a RuntimeException stops the method before any field is assigned.
     */
    @Override
    public void initializeProperties() {
        Configuration configuration;
        try {
            configuration = new Configuration("k_turrets");
        } catch (IOException e) {
            throw new RuntimeException("Couldn't create configuration file");
        }
        // Turret stats come first because the attribute suppliers added below read these
        // KTurretsFabric fields. Each getInt call passes the key and three numbers, for example
        // 60, 10 and 1024 for integrity.
        KTurretsFabric.ARROW_TURRET_HEALTH = configuration.getInt("Arrow turret integrity", 60, 10, 1024);
        KTurretsFabric.ARROW_TURRET_ARMOR = configuration.getInt("Arrow turret armor", 3, 0, 30);
        KTurretsFabric.ARROW_TURRET_RANGE = configuration.getInt("Arrow turret range", 32, 8, 200);
        KTurretsFabric.BRICK_TURRET_HEALTH = configuration.getInt("Brick turret integrity", 60, 10, 1024);
        KTurretsFabric.BRICK_TURRET_ARMOR = configuration.getInt("Brick turret armor", 3, 0, 30);
        KTurretsFabric.BRICK_TURRET_RANGE = configuration.getInt("Brick turret range", 32, 8, 200);
        KTurretsFabric.BULLET_TURRET_HEALTH = configuration.getInt("Bullet turret integrity", 60, 10, 1024);
        KTurretsFabric.BULLET_TURRET_ARMOR = configuration.getInt("Bullet turret armor", 3, 0, 30);
        KTurretsFabric.BULLET_TURRET_RANGE = configuration.getInt("Bullet turret range", 32, 0, 200);
        KTurretsFabric.STORAGE_DRONE_HEALTH = configuration.getInt("Storage drone integrity", 50, 10, 1024);
        KTurretsFabric.STORAGE_DRONE_ARMOR = configuration.getInt("Storage drone armor", 0, 0, 30);
        KTurretsFabric.COBBLE_TURRET_HEALTH = configuration.getInt("Cobblestone turret integrity", 60, 10, 1024);
        KTurretsFabric.COBBLE_TURRET_ARMOR = configuration.getInt("Cobblestone turret armor", 3, 0, 30);
        KTurretsFabric.COBBLE_TURRET_RANGE = configuration.getInt("Cobblestone turret range", 32, 0, 200);
        KTurretsFabric.FIREBALL_TURRET_HEALTH = configuration.getInt("Fireball turret integrity", 60, 10, 1024);
        KTurretsFabric.FIREBALL_TURRET_ARMOR = configuration.getInt("Fireball turret armor", 3, 0, 30);
        KTurretsFabric.FIREBALL_TURRET_RANGE = configuration.getInt("Fireball turret range", 32, 0, 200);
        KTurretsFabric.GAUSS_TURRET_HEALTH = configuration.getInt("Gauss turret integrity", 60, 10, 1024);
        KTurretsFabric.GAUSS_TURRET_ARMOR = configuration.getInt("Gauss turret armor", 0, 0, 30);
        KTurretsFabric.GAUSS_TURRET_RANGE = configuration.getInt("Gauss turret range", 32, 8, 200);
        // Key and value are both wrapped in Guava's Suppliers.memoize, so the entity type is
        // resolved and the attribute builder built only at the first get() and then cached. The
        // KTurretsFabric fields are read at that moment, not when put is called, and later changes
        // to them are not picked up.
        KTurrets.attributes.put(Suppliers.memoize(KTEntities.ARROW_TURRET), Suppliers.memoize(() ->
                Turret.createDefaultAttributes()
                        .method_26868(class_5134.field_23717, KTurretsFabric.ARROW_TURRET_RANGE)
                        .method_26868(class_5134.field_23724, KTurretsFabric.ARROW_TURRET_ARMOR)
                        .method_26868(class_5134.field_23716, KTurretsFabric.ARROW_TURRET_HEALTH)));
        // Drone values derive from the matching turret: the field_23717 value is RANGE minus 5,
        // the field_23724 value is ARMOR times 0.34, and the field_23716 value is HEALTH times
        // 0.83. With the values 32, 3 and 60 first passed above, this gives 27, 1.02 and 49.8.
        KTurrets.attributes.put(Suppliers.memoize(KTEntities.ARROW_DRONE), Suppliers.memoize(() ->
                Drone.createDefaultAttributes()
                        .method_26868(class_5134.field_23717, KTurretsFabric.ARROW_TURRET_RANGE - 5)
                        .method_26868(class_5134.field_23724, KTurretsFabric.ARROW_TURRET_ARMOR * 0.34D)
                        .method_26868(class_5134.field_23716, KTurretsFabric.ARROW_TURRET_HEALTH * 0.83D)));
        KTurrets.attributes.put(Suppliers.memoize(KTEntities.GAUSS_TURRET), Suppliers.memoize(() ->
                Turret.createDefaultAttributes()
                        .method_26868(class_5134.field_23717, KTurretsFabric.GAUSS_TURRET_RANGE)
                        .method_26868(class_5134.field_23724, KTurretsFabric.GAUSS_TURRET_ARMOR)
                        .method_26868(class_5134.field_23716, KTurretsFabric.GAUSS_TURRET_HEALTH)));
        // GAUSS_TURRET_ARMOR is first passed 0, so with that value the gauss drone's field_23724
        // value is 0 * 0.34 = 0.
        KTurrets.attributes.put(Suppliers.memoize(KTEntities.GAUSS_DRONE), Suppliers.memoize(() ->
                Drone.createDefaultAttributes()
                        .method_26868(class_5134.field_23717, KTurretsFabric.GAUSS_TURRET_RANGE - 5)
                        .method_26868(class_5134.field_23724, KTurretsFabric.GAUSS_TURRET_ARMOR * 0.34D)
                        .method_26868(class_5134.field_23716, KTurretsFabric.GAUSS_TURRET_HEALTH * 0.83D)));
        KTurrets.attributes.put(Suppliers.memoize(KTEntities.FIRE_BALL_TURRET), Suppliers.memoize(() ->
                Turret.createDefaultAttributes()
                        .method_26868(class_5134.field_23717, KTurretsFabric.FIREBALL_TURRET_RANGE)
                        .method_26868(class_5134.field_23724, KTurretsFabric.FIREBALL_TURRET_ARMOR)
                        .method_26868(class_5134.field_23716, KTurretsFabric.FIREBALL_TURRET_HEALTH)));
        KTurrets.attributes.put(Suppliers.memoize(KTEntities.FIREBALL_DRONE), Suppliers.memoize(() ->
                Drone.createDefaultAttributes()
                        .method_26868(class_5134.field_23717, KTurretsFabric.FIREBALL_TURRET_RANGE - 5)
                        .method_26868(class_5134.field_23724, KTurretsFabric.FIREBALL_TURRET_ARMOR * 0.34D)
                        .method_26868(class_5134.field_23716, KTurretsFabric.FIREBALL_TURRET_HEALTH * 0.83D)));
        KTurrets.attributes.put(Suppliers.memoize(KTEntities.COBBLE_TURRET), Suppliers.memoize(() ->
                Turret.createDefaultAttributes()
                        .method_26868(class_5134.field_23717, KTurretsFabric.COBBLE_TURRET_RANGE)
                        .method_26868(class_5134.field_23724, KTurretsFabric.COBBLE_TURRET_ARMOR)
                        .method_26868(class_5134.field_23716, KTurretsFabric.COBBLE_TURRET_HEALTH)));
        KTurrets.attributes.put(Suppliers.memoize(KTEntities.COBBLE_DRONE), Suppliers.memoize(() ->
                Drone.createDefaultAttributes()
                        .method_26868(class_5134.field_23717, KTurretsFabric.COBBLE_TURRET_RANGE - 5)
                        .method_26868(class_5134.field_23724, KTurretsFabric.COBBLE_TURRET_ARMOR * 0.34D)
                        .method_26868(class_5134.field_23716, KTurretsFabric.COBBLE_TURRET_HEALTH * 0.83D)));
        KTurrets.attributes.put(Suppliers.memoize(KTEntities.BULLET_TURRET), Suppliers.memoize(() ->
                Turret.createDefaultAttributes()
                        .method_26868(class_5134.field_23717, KTurretsFabric.BULLET_TURRET_RANGE)
                        .method_26868(class_5134.field_23724, KTurretsFabric.BULLET_TURRET_ARMOR)
                        .method_26868(class_5134.field_23716, KTurretsFabric.BULLET_TURRET_HEALTH)));
        KTurrets.attributes.put(Suppliers.memoize(KTEntities.BULLET_DRONE), Suppliers.memoize(() ->
                Drone.createDefaultAttributes()
                        .method_26868(class_5134.field_23717, KTurretsFabric.BULLET_TURRET_RANGE - 5)
                        .method_26868(class_5134.field_23724, KTurretsFabric.BULLET_TURRET_ARMOR * 0.34D)
                        .method_26868(class_5134.field_23716, KTurretsFabric.BULLET_TURRET_HEALTH * 0.83D)));
        KTurrets.attributes.put(Suppliers.memoize(KTEntities.BRICK_TURRET), Suppliers.memoize(() ->
                Turret.createDefaultAttributes()
                        .method_26868(class_5134.field_23717, KTurretsFabric.BRICK_TURRET_RANGE)
                        .method_26868(class_5134.field_23724, KTurretsFabric.BRICK_TURRET_ARMOR)
                        .method_26868(class_5134.field_23716, KTurretsFabric.BRICK_TURRET_HEALTH)));
        KTurrets.attributes.put(Suppliers.memoize(KTEntities.BRICK_DRONE), Suppliers.memoize(() ->
                Drone.createDefaultAttributes()
                        .method_26868(class_5134.field_23717, KTurretsFabric.BRICK_TURRET_RANGE - 5)
                        .method_26868(class_5134.field_23724, KTurretsFabric.BRICK_TURRET_ARMOR * 0.34D)
                        .method_26868(class_5134.field_23716, KTurretsFabric.BRICK_TURRET_HEALTH * 0.83D)));
        // The storage drone sets only field_23724 and field_23716, from its own STORAGE_DRONE
        // fields; no field_23717 value is added here, so it keeps whatever
        // Drone.createDefaultAttributes provides.
        KTurrets.attributes.put(Suppliers.memoize(KTEntities.STORAGE_DRONE), Suppliers.memoize(() ->
                Drone.createDefaultAttributes()
                        .method_26868(class_5134.field_23724, KTurretsFabric.STORAGE_DRONE_ARMOR)
                        .method_26868(class_5134.field_23716, KTurretsFabric.STORAGE_DRONE_HEALTH)));
        // These damage values are plain KTurrets fields read directly by getters such as
        // getCobbleUnitDamage, not through memoized suppliers, so the getters return whatever the
        // field holds at the time of the call.
        KTurrets.cobbleUnitDamage = configuration.getInt("Cobble unit damage", 3, 1, 1024);
        KTurrets.fireballUnitDamage = configuration.getInt("Fireball unit damage", 6, 1, 1024);
        KTurrets.arrowUnitDamage = configuration.getInt("Arrow unit damage", 6, 1, 1024);
        KTurrets.bulletUnitDamage = configuration.getInt("Bullet unit damage", 8, 1, 1024);
        KTurrets.brickUnitDamage = configuration.getInt("Brick unit damage", 9, 1, 1024);
        KTurrets.gaussUnitDamage = configuration.getInt("Gauss unit damage", 12, 1, 1024);
        // Every delay key is passed 20, 1 and 60, and each result is returned by the matching
        // delay getter.
        KTurrets.cobbleUnitDelay = configuration.getInt("Cobble unit delay", 20, 1, 60);
        KTurrets.fireballUnitDelay = configuration.getInt("Fireball unit delay", 20, 1, 60);
        KTurrets.arrowUnitDelay = configuration.getInt("Arrow unit delay", 20, 1, 60);
        KTurrets.bulletUnitDelay = configuration.getInt("Bullet unit delay", 20, 1, 60);
        KTurrets.brickUnitDelay = configuration.getInt("Brick unit delay", 20, 1, 60);
        KTurrets.gaussUnitDelay = configuration.getInt("Gauss unit delay", 20, 1, 60);
        // Turret and drone limits are separate settings, each passed 10, 1 and 300, and returned
        // by getTurretLimit and getDroneLimit.
        KTurrets.turretLimit = configuration.getInt("Turret limit per player", 10, 1, 300);
        KTurrets.droneLimit = configuration.getInt("Drone limit per player", 10, 1, 300);
        KTurrets.ownerFollowDistance = configuration.getInt("Follow owner distance", 30, 1, 128);
        // The boolean is stored in setOwnerAuto and returned unchanged by setOwnerAutomatically.
        KTurrets.setOwnerAuto = configuration.getBoolean("Set unit owner automatically", true);
        // The list passed with the key holds two entity ids; whatever list ends up in
        // defaultExceptions is what both getDefaultExceptions and getDefaultTargets return.
        KTurrets.defaultExceptions = configuration.getList("Default exceptions",
                List.of("minecraft:zombified_piglin", "minecraft:ender_dragon"));
        // getFloat is passed 50, 0.1f and 50; the result is shared by all unit types through
        // getProjectileSpeed.
        KTurrets.projectileSpeed = configuration.getFloat("Projectiles speed", 50, 0.1f, 50);
        configuration.save();
    }

    /**
     * The integrity, armor and range getters below return the KTurretsFabric fields assigned at
     * the start of initializeProperties, the same values the attribute suppliers read.
     */
    @Override
    public int getStorageDroneIntegrity() {
        return KTurretsFabric.STORAGE_DRONE_HEALTH;
    }

    @Override
    public int getStorageDroneArmor() {
        return KTurretsFabric.STORAGE_DRONE_ARMOR;
    }

    @Override
    public int getBulletTurretIntegrity() {
        return KTurretsFabric.BULLET_TURRET_HEALTH;
    }

    @Override
    public int getBulletTurretArmor() {
        return KTurretsFabric.BULLET_TURRET_ARMOR;
    }

    @Override
    public int getBulletTurretRange() {
        return KTurretsFabric.BULLET_TURRET_RANGE;
    }

    @Override
    public int getFireballTurretIntegrity() {
        return KTurretsFabric.FIREBALL_TURRET_HEALTH;
    }

    @Override
    public int getFireballTurretArmor() {
        return KTurretsFabric.FIREBALL_TURRET_ARMOR;
    }

    @Override
    public int getFireballTurretRange() {
        return KTurretsFabric.FIREBALL_TURRET_RANGE;
    }

    @Override
    public int getBrickTurretIntegrity() {
        return KTurretsFabric.BRICK_TURRET_HEALTH;
    }

    @Override
    public int getBrickTurretArmor() {
        return KTurretsFabric.BRICK_TURRET_ARMOR;
    }

    @Override
    public int getBrickTurretRange() {
        return KTurretsFabric.BRICK_TURRET_RANGE;
    }

    @Override
    public int getGaussTurretIntegrity() {
        return KTurretsFabric.GAUSS_TURRET_HEALTH;
    }

    @Override
    public int getGaussTurretArmor() {
        return KTurretsFabric.GAUSS_TURRET_ARMOR;
    }

    @Override
    public int getGaussTurretRange() {
        return KTurretsFabric.GAUSS_TURRET_RANGE;
    }

    @Override
    public int getCobbleTurretIntegrity() {
        return KTurretsFabric.COBBLE_TURRET_HEALTH;
    }

    @Override
    public int getCobbleTurretArmor() {
        return KTurretsFabric.COBBLE_TURRET_ARMOR;
    }

    @Override
    public int getCobbleTurretRange() {
        return KTurretsFabric.COBBLE_TURRET_RANGE;
    }

    @Override
    public int getArrowTurretIntegrity() {
        return KTurretsFabric.ARROW_TURRET_HEALTH;
    }

    @Override
    public int getArrowTurretArmor() {
        return KTurretsFabric.ARROW_TURRET_ARMOR;
    }

    @Override
    public int getArrowTurretRange() {
        return KTurretsFabric.ARROW_TURRET_RANGE;
    }

    /**
     * Player exceptions are sent by name string together with the unit id, in both the add and the
     * remove packet.
     */
    @Override
    public void addPlayerException(int unit, String name) {
        ClientPlayNetworking.send(new AddPlayerException(unit, name));
    }

    @Override
    public void removePlayerException(int unit, String name) {
        ClientPlayNetworking.send(new RemovePlayerException(unit, name));
    }

    /**
     * setTarget sends a single target type with its on or off state, while sendTargets below ships
     * a whole class_2487 for the unit in one packet.
     */
    @Override
    public void setTarget(int unitId, boolean state, String type) {
        ClientPlayNetworking.send(new SetTarget(unitId, state, type));
    }

    @Override
    public void sendTargets(int unitId, class_2487 compoundTag) {
        ClientPlayNetworking.send(new TurretTargets(unitId, compoundTag));
    }

    /**
     * Unlike toggleMobility(Drone), this overload sends the caller's value as given and needs only
     * the unit id.
     */
    @Override
    public void toggleMobility(int unitId, boolean mobility) {
        ClientPlayNetworking.send(new ToggleMobility(unitId, mobility));
    }

    @Override
    public void togglePlayerProtection(int unitId, boolean state) {
        ClientPlayNetworking.send(new TogglePlayerProtection(unitId, state));
    }

    /**
     * Sends the refill flag the caller chose; refillInventory above only moves items, and this
     * method only sends the packet.
     */
    @Override
    public void setRefillInventory(int unitId, boolean refill) {
        ClientPlayNetworking.send(new SetRefillInventory(unitId, refill));
    }

    /**
     * Sends the same DismantleTurret packet as dismantle, built from the given id.
     */
    @Override
    public void sendDismantle(int unit) {
        ClientPlayNetworking.send(new DismantleTurret(unit));
    }

    /**
     * Returns the same KTurrets.defaultExceptions list as getDefaultExceptions.
     */
    @Override
    public List<String> getDefaultTargets() {
        return KTurrets.defaultExceptions;
    }
}
