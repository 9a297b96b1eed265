package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

/** Plain stand-in for Fabric API's BiomeSelectors: only what the project calls. */
public final class BiomeSelectors {
    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        return BiomeSelectionContext::isInOverworld;
    }
}
