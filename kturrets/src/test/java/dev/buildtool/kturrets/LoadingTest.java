/*
 * Checks that booting the game once leaves the mod's content in place. Every block, item, entity
 * type, data component, block entity and menu must sit in the game registries under the k_turrets
 * namespace. The creative tab must list its items in a set order, two ore features must be added
 * to biomes, and the first start must write the default config file. The tests only read what
 * boot() left behind, so their order does not matter.
 */
package dev.buildtool.kturrets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.buildtool.kturrets.registries.KTBlockEntities;
import dev.buildtool.kturrets.registries.KTBlocks;
import dev.buildtool.kturrets.registries.KTDataComponents;
import dev.buildtool.kturrets.registries.KTEntities;
import dev.buildtool.kturrets.registries.KTItems;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5135;
import net.minecraft.class_7923;

class LoadingTest extends GameTest {
    @BeforeAll
    static void start() throws IOException {
        boot();
    }

    /**
     * Every lookup below goes through this helper, so ids compare as "k_turrets:" plus the given
     * path, for example "k_turrets:reloader".
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("k_turrets", path);
    }

    @Test
    void onInitializeRegistersTheModsContent() {
        // assertSame compares identity, so a second instance registered under the same name fails
        // even if it is equal.
        KTBlocks.BLOCK_MAP.forEach((name, block) -> assertSame(block.get(), class_7923.field_41175.method_10223(id(name))));
        // The comparison is order-sensitive, so it also pins the order in which BLOCK_MAP iterates
        // its keys.
        assertEquals(List.of("reloader", "titanium_ore", "deepslate_titanium_ore"), List.copyOf(KTBlocks.BLOCK_MAP.keySet()));
        KTItems.ITEM_MAP.forEach((name, item) -> assertSame(item.get(), class_7923.field_41178.method_10223(id(name))));
        // Each of the 13 entity names must serve four registries: the entity type itself, an
        // attribute set, a spawn egg item with the same id, and an entry in the registry that also
        // holds the magnet and reloader menus.
        assertEquals(13, KTEntities.ENTITY_MAP.size());
        KTEntities.ENTITY_MAP.forEach((name, type) -> {
            assertSame(type.get(), class_7923.field_41177.method_10223(id(name)));
            // The entity name is the failure message, so a failure reports which unit has no
            // attributes.
            assertNotNull(class_5135.method_26873(type.get()), name);
            assertSame(class_1826.method_8019(type.get()), class_7923.field_41178.method_10223(id(name)));
            assertTrue(class_7923.field_41187.method_10250(id(name)));
        });
        // The map values are compared directly, without get(), because COMPONENTS holds the
        // component types themselves.
        KTDataComponents.COMPONENTS.forEach((name, type) -> assertSame(type, class_7923.field_49658.method_10223(id(name))));
        assertSame(KTBlockEntities.RELOADER.get(), class_7923.field_41181.method_10223(id("reloader")));
        assertSame(KTurretsFabric.magnetMenu, class_7923.field_41187.method_10223(id("magnet")));
        assertSame(KTurretsFabric.reloaderMenu, class_7923.field_41187.method_10223(id("reloader")));
    }

    @Test
    void theTabListsTheCreativeTabsItems() {
        assertSame(KTurrets.TAB, class_7923.field_44687.method_10223(id("tab")));
        // getString() resolves the title text, so a change to the tab's name or translation breaks
        // this check.
        assertEquals("K-Turrets", KTurrets.TAB.method_7737().getString());
        assertTrue(KTurrets.TAB.method_7747().method_31574(KTItems.GAUSS_BULLET.get()));
        // The expected order is turrets, then materials and gauss bullets, then drones, then
        // explosive powder; adding an item to the tab means adding it here at the same position.
        List<class_1792> items = List.of(KTItems.COBBLE_TURRET.get(), KTItems.ARROW_TURRET.get(), KTItems.FIREBALL_TURRET.get(),
                KTItems.BULLET_TURRET.get(), KTItems.BRICK_TURRET.get(), KTItems.GAUSS_TURRET.get(), KTItems.SEMI_STEEL.get(),
                KTItems.STEEL_INGOT.get(), KTItems.GAUSS_BULLET.get(), KTItems.COBBLE_DRONE.get(), KTItems.ARROW_DRONE.get(),
                KTItems.FIREBALL_DRONE.get(), KTItems.BULLET_DRONE.get(), KTItems.BRICK_DRONE.get(), KTItems.GAUSS_DRONE.get(),
                KTItems.EXPLOSIVE_POWDER.get());
        // Only the item of each stack is compared, so stack counts and components in the tab do
        // not matter.
        assertEquals(items, KTurrets.TAB.method_47313().stream().map(class_1799::method_7909).toList());
    }

    @Test
    void theTitaniumOresGenerateInTheOverworld() {
        // Both order and count are checked: exactly two biome modifications, titanium ore first.
        assertEquals(List.of(id("titanium_ore"), id("deepslate_titanium_ore")),
                BiomeModifications.FEATURES.stream().map(feature -> feature.placedFeature().value()).toList());
        for (BiomeModifications.Feature feature : BiomeModifications.FEATURES) {
            assertSame(class_2893.class_2895.field_13176, feature.step());
            // Both JSON files must be on the classpath, for example
            // data/k_turrets/worldgen/placed_feature/titanium_ore.json and the matching
            // configured_feature file.
            for (String kind : List.of("placed_feature", "configured_feature"))
                assertNotNull(getClass().getClassLoader().getResource("data/k_turrets/worldgen/" + kind + "/"
                        + feature.placedFeature().value().path() + ".json"));
        }
    }

    @Test
    void theFirstStartWritesTheDefaultConfiguration() throws IOException {
        // The file is read from the game directory that boot() set up, so it holds only what the
        // first start wrote.
        List<String> lines = Files.readAllLines(gameDir.resolve("config/k_turrets.cfg"));
        // Every line counts, so adding or removing any option line changes the expected 38.
        assertEquals(38, lines.size());
        // containsAll ignores position, but each entry must match the whole "key=value" text
        // exactly, including spacing and the decimal in "50.0".
        assertTrue(lines.containsAll(List.of("Gauss turret range=32", "Turret limit per player=10", "Set unit owner automatically=true",
                "Default exceptions=minecraft:zombified_piglin,minecraft:ender_dragon", "Projectiles speed=50.0")));
    }
}
