/*
 * Holds the state the whole mod shares: the loader-specific hooks found through ServiceLoader,
 * configuration values kept as static fields, the item tags each unit type takes as ammo, the
 * creative tab, and a map of entity loot tables. analyzeTables fills that map as tables load, and
 * dropExperienceAndItems reads it when a unit kills something. The tables must therefore have
 * loaded before a kill, or the looting link drops nothing.
 */
package dev.buildtool.kturrets;

import com.google.common.base.Supplier;

import dev.buildtool.kturrets.platform.PlatformHooks;
import dev.buildtool.kturrets.registries.KTItems;
import dev.buildtool.satako.Functions;
import dev.buildtool.satako.IntegerColor;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_173;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_52;
import net.minecraft.class_5132;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8567;

/** The mod's common state: the loader hooks, the configured values, the ammo tags, the tab and the kill rewards. */
public class KTurrets {
    /**
     * The first provider found is used. If none is found, orElseThrow fails this class's
     * initialization, and with it every use of KTurrets.
     */
    public static final PlatformHooks PLATFORM = ServiceLoader.load(PlatformHooks.class).findFirst().orElseThrow();
    /**
     * Nothing in this class assigns these fields, so they stay 0, false or null until code outside
     * it sets them.
     */
    public static int turretLimit, droneLimit, ownerFollowDistance;
    public static boolean setOwnerAuto;
    public static List<String> defaultExceptions;
    public static float projectileSpeed;
    public static int cobbleUnitDamage, fireballUnitDamage, arrowUnitDamage, bulletUnitDamage, brickUnitDamage, gaussUnitDamage;
    public static int cobbleUnitDelay, fireballUnitDelay, arrowUnitDelay, bulletUnitDelay, brickUnitDelay, gaussUnitDelay;
    /** Entity type to attribute builder, both memoized; filled by initializeProperties. */
    public static final Map<Supplier<? extends class_1299<?>>, Supplier<class_5132.class_5133>> attributes = new LinkedHashMap<>();
    /**
     * Each tag is made in the k_turrets namespace, so "arrow_unit_ammo" becomes
     * k_turrets:arrow_unit_ammo.
     */
    public static final class_6862<class_1792> ARROW_UNIT_AMMO_TAG = ammoTag("arrow_unit_ammo");
    public static final class_6862<class_1792> BULLET_UNIT_AMMO_TAG = ammoTag("bullet_unit_ammo");
    public static final class_6862<class_1792> BRICK_UNIT_AMMO_TAG = ammoTag("brick_unit_ammo");
    public static final class_6862<class_1792> FIREBALL_UNIT_AMMO = ammoTag("fireball_unit_ammo");
    public static final class_6862<class_1792> COBBLE_UNIT_AMMO_TAG = ammoTag("cobble_unit_ammo");
    public static final class_6862<class_1792> GAUSS_UNIT_AMMO_TAG = ammoTag("gauss_unit_ammo");
    public static final IntegerColor upgradeSlotColor = new IntegerColor(0xFF3F76E4);
    /**
     * The entries lambda resolves each item supplier when the tab is filled, not when the class
     * loads. It adds the items in the listed order, which is the order the tab shows.
     */
    public static final class_1761 TAB = class_1761.method_47307(class_1761.class_7915.field_41049, 0)
            .method_47321(class_2561.method_43470("K-Turrets"))
            .method_47320(() -> new class_1799(KTItems.GAUSS_BULLET.get()))
            .method_47317((displayContext, entries) -> List.of(KTItems.COBBLE_TURRET, KTItems.ARROW_TURRET, KTItems.FIREBALL_TURRET,
                    KTItems.BULLET_TURRET, KTItems.BRICK_TURRET, KTItems.GAUSS_TURRET, KTItems.SEMI_STEEL, KTItems.STEEL_INGOT,
                    KTItems.GAUSS_BULLET, KTItems.COBBLE_DRONE, KTItems.ARROW_DRONE, KTItems.FIREBALL_DRONE, KTItems.BULLET_DRONE,
                    KTItems.BRICK_DRONE, KTItems.GAUSS_DRONE, KTItems.EXPLOSIVE_POWDER).forEach(item -> entries.method_45421(item.get())))
            .method_47324();
    /** Entity loot tables by the entity they drop from, kept when the loot tables load. */
    static final Map<class_1299<?>, class_52> ENTITY_LOOT = new HashMap<>();

    private static class_6862<class_1792> ammoTag(String name) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("k_turrets", name));
    }

    /** Reads the configuration; runs first in onInitialize. */
    public static void run() {
        PLATFORM.initializeProperties();
    }

    /** Keeps the table if its id names an entity loot table ("entities/<entity>"). */
    public static void analyzeTables(class_2960 id, class_52 table) {
        // Example: "minecraft:entities/zombie" keeps its namespace and loses the prefix, giving
        // "minecraft:zombie". Ids without the prefix are ignored, and names that are not
        // registered entity types are dropped. A later table for the same entity replaces the
        // earlier one.
        if (id.method_12832().startsWith("entities/")) {
            class_2960 entity = class_2960.method_60655(id.method_12836(), id.method_12832().substring("entities/".length()));
            if (class_7923.field_41177.method_10250(entity))
                ENTITY_LOOT.put(class_7923.field_41177.method_10223(entity), table);
        }
    }

    /** After a unit kills a mob: its experience with an experience link, its loot with a looting link. */
    public static void dropExperienceAndItems(class_3218 world, class_1297 killer, class_1309 killed) {
        // Only kills by a unit count; any other killer does nothing here.
        if (killer instanceof Turret unit) {
            if (Functions.contains(KTItems.EXP_LINK.get(), unit.upgrades))
                class_1303.method_31493(world, killed.method_19538(), killed.method_59923(world, killer));
            // When no table was kept for this entity type, nothing drops, even if the unit has a
            // looting link.
            class_52 table = ENTITY_LOOT.get(killed.method_5864());
            if (table != null && Functions.contains(KTItems.LOOTING_LINK.get(), unit.upgrades))
                table.method_51882(new class_8567.class_8568(world).method_51874(class_181.field_1226, killed)
                        .method_51874(class_181.field_24424, killed.method_19538())
                        .method_51874(class_181.field_1231, world.method_48963().method_48812(unit))
                        .method_51875(class_173.field_1173), killed::method_5775);
        }
    }
}
