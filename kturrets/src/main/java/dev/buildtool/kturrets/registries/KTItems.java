/*
 * Builds each item lazily through register, which memoizes a factory and records it in ITEM_MAP;
 * item, block and egg shape that factory for plain items, block items over KTBlocks suppliers and
 * spawn eggs over KTEntities suppliers. Using an egg on a block checks and raises the placer's
 * count in the world's saved UnitLimits before the unit is spawned and one egg consumed. The
 * magnet's use attaches a filter list once per stack.
 */
package dev.buildtool.kturrets.registries;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import dev.buildtool.kturrets.Drone;
import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.kturrets.Turret;
import dev.buildtool.kturrets.UnitLimits;
import dev.buildtool.kturrets.drones.StorageDrone;
import dev.buildtool.kturrets.menus.MagnetMenu;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_18;
import net.minecraft.class_1826;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_747;

/**
 * The mod's items, memoized, registered by onInitialize under their map keys. Units are placed from
 * spawn eggs, within the placing player's turret and drone limits, restored from a dismantled unit's data.
 */
public class KTItems {
    /**
     * Declared before the item fields because register, run by their initializers in textual
     * order, writes into it.
     */
    public static final Map<String, Supplier<class_1792>> ITEM_MAP = new LinkedHashMap<>();
    public static final Supplier<class_1792> COBBLE_TURRET = egg("cobble_turret", KTEntities.COBBLE_TURRET, 0x7F7F7F);
    public static final Supplier<class_1792> ARROW_TURRET = egg("arrow_turret", KTEntities.ARROW_TURRET, 0x8B5A2B);
    public static final Supplier<class_1792> FIREBALL_TURRET = egg("fireball_turret", KTEntities.FIRE_BALL_TURRET, 0xFF6A00);
    public static final Supplier<class_1792> BULLET_TURRET = egg("bullet_turret", KTEntities.BULLET_TURRET, 0xC0C0C0);
    public static final Supplier<class_1792> BRICK_TURRET = egg("brick_turret", KTEntities.BRICK_TURRET, 0xA0522D);
    public static final Supplier<class_1792> GAUSS_TURRET = egg("gauss_turret", KTEntities.GAUSS_TURRET, 0x2F4F9F);
    /**
     * The settings object is created during class initialization, but the item itself only when
     * the supplier is first read.
     */
    public static final Supplier<class_1792> SEMI_STEEL = item("semi_steel", new class_1792.class_1793());
    public static final Supplier<class_1792> STEEL_INGOT = item("steel_ingot", new class_1792.class_1793());
    public static final Supplier<class_1792> GAUSS_BULLET = item("gauss_bullet", new class_1792.class_1793());
    public static final Supplier<class_1792> COBBLE_DRONE = egg("cobble_drone", KTEntities.COBBLE_DRONE, 0x7F7F7F);
    public static final Supplier<class_1792> ARROW_DRONE = egg("arrow_drone", KTEntities.ARROW_DRONE, 0x8B5A2B);
    public static final Supplier<class_1792> FIREBALL_DRONE = egg("fireball_drone", KTEntities.FIREBALL_DRONE, 0xFF6A00);
    public static final Supplier<class_1792> BULLET_DRONE = egg("bullet_drone", KTEntities.BULLET_DRONE, 0xC0C0C0);
    public static final Supplier<class_1792> BRICK_DRONE = egg("brick_drone", KTEntities.BRICK_DRONE, 0xA0522D);
    public static final Supplier<class_1792> GAUSS_DRONE = egg("gauss_drone", KTEntities.GAUSS_DRONE, 0x2F4F9F);
    public static final Supplier<class_1792> EXPLOSIVE_POWDER = item("explosive_powder", new class_1792.class_1793());
    public static final Supplier<class_1792> STORAGE_DRONE = egg("storage_drone", KTEntities.STORAGE_DRONE, 0x6B4423);
    public static final Supplier<class_1792> EXP_LINK = item("exp_link", new class_1792.class_1793().method_7889(1));
    public static final Supplier<class_1792> LOOTING_LINK = item("looting_link", new class_1792.class_1793().method_7889(1));
    public static final Supplier<class_1792> FIRE_SHIELD = item("fire_shield", new class_1792.class_1793().method_7889(1));
    public static final Supplier<class_1792> LIGHT_ARMOR = item("light_armor", new class_1792.class_1793().method_7889(1));
    public static final Supplier<class_1792> HEAVY_ARMOR = item("heavy_armor", new class_1792.class_1793().method_7889(1));
    public static final Supplier<class_1792> RECALL_UPGRADE = item("recall_upgrade", new class_1792.class_1793().method_7889(1));
    public static final Supplier<class_1792> LIGHT_UPGRADE = item("light_upgrade", new class_1792.class_1793().method_7889(1));
    /**
     * Pulls items into a storage drone. Every magnet starts in deny-list mode; its own filter list
     * is added the first time it is used, which opens MagnetMenu over the main hand stack.
     */
    public static final Supplier<class_1792> MAGNET_UPGRADE = register("magnet_upgrade", () -> new class_1792(
            new class_1792.class_1793().method_7889(1).method_57349(KTDataComponents.MAGNET_MODE, new KTDataComponents.MagnetMode(false))) {
        @Override
        public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
            class_1799 magnet = user.method_5998(hand);
            // Only the first use attaches a list: a fresh 27-slot list of empty stacks per magnet,
            // so two magnets never share filters and later uses keep the filters already set.
            if (!magnet.method_57826(KTDataComponents.MAGNET_INVENTORY))
                magnet.method_57379(KTDataComponents.MAGNET_INVENTORY,
                        new KTDataComponents.MagnetInventory(class_2371.method_10213(27, class_1799.field_8037)));
            // MagnetMenu opens only when world.field_9236 is false, as for the server world
            // InventoryTest passes; the result returned below also takes that flag.
            if (!world.field_9236)
                user.method_17355(new class_747((syncId, inventory, player) -> new MagnetMenu(syncId, inventory, null),
                        class_2561.method_43471("item.k_turrets.magnet_upgrade")));
            return class_1271.method_29237(magnet, world.field_9236);
        }
    });
    public static final Supplier<class_1792> RELOADER = block("reloader", KTBlocks.RELOADER);
    public static final Supplier<class_1792> TITANIUM_ORE = block("titanium_ore", KTBlocks.TITANIUM_ORE);
    public static final Supplier<class_1792> DEEPSLATE_TITANIUM_ORE = block("deepslate_titanium_ore", KTBlocks.DEEPSLATE_TITANIUM_ORE);

    /**
     * Memoizing here makes the map entry and the returned field one cache, so either path builds
     * the item once and yields the same instance.
     */
    private static Supplier<class_1792> register(String name, Supplier<class_1792> item) {
        Supplier<class_1792> memoized = Suppliers.memoize(item);
        ITEM_MAP.put(name, memoized);
        return memoized;
    }

    private static Supplier<class_1792> item(String name, class_1792.class_1793 settings) {
        return register(name, () -> new class_1792(settings));
    }

    /**
     * block.get() runs inside the lambda, so the KTBlocks block is resolved, and built if needed,
     * only when this item is first built; each block item gets fresh default settings.
     */
    private static Supplier<class_1792> block(String name, Supplier<class_2248> block) {
        return register(name, () -> new class_1747(block.get(), new class_1792.class_1793()));
    }

    /**
     * type is the memoized KTEntities supplier, read when the egg is built; the anonymous subclass
     * replaces method_7884, the use-on-block handler GameTest.place calls, to apply the unit
     * limits.
     */
    private static Supplier<class_1792> egg(String name, Supplier<? extends class_1299<? extends class_1308>> type, int color) {
        return register(name, () -> new class_1826(type.get(), color, 0x202020, new class_1792.class_1793()) {
            @Override
            public class_1269 method_7884(class_1838 context) {
                // Any world that isn't a class_3218 returns field_5812 at once, touching neither
                // the limits nor the stack.
                if (!(context.method_8045() instanceof class_3218 world))
                    return class_1269.field_5812;
                class_1657 player = context.method_8036();
                UUID uuid = player.method_5667();
                // Gets or creates the world's saved UnitLimits under the key
                // k-turrets-unit-limits; GameTest.unitLimits reads the same key, so both must
                // change together.
                UnitLimits unitLimits = world.method_17983().method_17924(
                        new class_18.class_8645<>(UnitLimits::new, UnitLimits::load, null), "k-turrets-unit-limits");
                // The unit is created before the limit check so its class picks the counter; on a
                // failed check it is dropped without ever being added to the world.
                class_1308 unit = type.get().method_5883(world);
                if (unit instanceof Drone) {
                    // Storage drones are neither checked nor counted here, so their number is not
                    // limited by this code.
                    if (!(unit instanceof StorageDrone)) {
                        // The check runs before the increment: with a drone limit of 3 and a count
                        // of 3, 3 >= 3 returns field_5814 and the egg stays in the stack.
                        if (unitLimits.getDroneCount(uuid) >= KTurrets.PLATFORM.getDroneLimit())
                            return class_1269.field_5814;
                        unitLimits.setDroneCount(uuid, unitLimits.getDroneCount(uuid) + 1);
                    }
                } else {
                    // Every unit that isn't a Drone counts as a turret; ConfigurationTest sets
                    // this limit to 3.
                    if (unitLimits.getTurretCount(uuid) >= KTurrets.PLATFORM.getTurretLimit())
                        return class_1269.field_5814;
                    unitLimits.setTurretCount(uuid, unitLimits.getTurretCount(uuid) + 1);
                }
                class_1799 stack = context.method_8041();
                KTDataComponents.AttachedNBT data = stack.method_57824(KTDataComponents.ATTACHED_NBT);
                // The tag is applied first: the position set below overrides it, and an owner it
                // restores makes getOwner non-null, which skips automatic ownership.
                if (data != null)
                    unit.method_5651(data.tag());
                // Offsets the clicked block by the clicked face: clicking the top of (0, 63, 0),
                // as GameTest.place does, yields (0, 64, 0).
                class_2338 pos = context.method_8037().method_10093(context.method_8038());
                // Centers the unit on the block's x and z: (0, 64, 0) becomes (0.5, 64, 0.5),
                // which still floors to that block for GameTest.unitAt.
                unit.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
                // Ownership is set only when the platform setting is on, the unit is a Turret and
                // no owner came from the tag.
                if (KTurrets.PLATFORM.setOwnerAutomatically() && unit instanceof Turret turret && turret.getOwner() == null) {
                    turret.setOwner(uuid);
                    turret.setOwnerName(player.method_5477().getString());
                }
                world.method_8649(unit);
                // One egg is consumed, and only after the unit was counted and added.
                stack.method_7934(1);
                return class_1269.field_21466;
            }
        });
    }
}
