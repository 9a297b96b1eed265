/*
 * Builds a storage drone's settings screen from the inherited unit controls plus one magnet
 * button.
 */
package dev.buildtool.kturrets.screens;

import dev.buildtool.kturrets.KTurrets;
import dev.buildtool.kturrets.UnitSettingsScreen;
import dev.buildtool.kturrets.drones.StorageDrone;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

/** A storage drone's options: the unit controls and its magnet. */
@Environment(EnvType.CLIENT)
public class StorageDroneScreen extends UnitSettingsScreen {
    public StorageDroneScreen(StorageDrone storageDrone) {
        super(class_2561.method_43471("entity.k_turrets.storage_drone"), storageDrone);
    }

    @Override
    protected void method_25426() {
        addUnitControls();
        StorageDrone storageDrone = (StorageDrone) turret;
        // The button sends the drone's entity id with the inverse of the magnet state this client
        // currently sees, so the new state is decided here.
        addButton(class_2561.method_43471("k_turrets.magnet"),
                () -> KTurrets.PLATFORM.setMagnetState(storageDrone.method_5628(), !storageDrone.isMagnetActive()));
    }
}
