package net.fabricmc.fabric.api.loot.v3;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2378;
import net.minecraft.class_3300;
import net.minecraft.class_52;

/** Plain stand-in for Fabric API's LootTableEvents: fired by the stand-in server when it loads the loot tables. */
public final class LootTableEvents {
    public static final Event<Loaded> ALL_LOADED = new Event<>(
            listeners -> (resourceManager, lootRegistry) -> listeners.forEach(l -> l.onLootTablesLoaded(resourceManager, lootRegistry)));

    public interface Loaded {
        void onLootTablesLoaded(class_3300 resourceManager, class_2378<class_52> lootRegistry);
    }
}
