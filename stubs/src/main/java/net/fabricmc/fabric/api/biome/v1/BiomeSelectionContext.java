package net.fabricmc.fabric.api.biome.v1;

/** Plain stand-in for Fabric API's BiomeSelectionContext: a biome being chosen for. */
public interface BiomeSelectionContext {
    boolean isInOverworld();
}
