/*
 * Builds one column of buttons for a unit, 22 pixels apart from the top, and each button sends a
 * request about one setting. Toggles send the opposite of the value in the client's copy of the
 * unit at the moment of the press. Unit controls come first, then the protection, refill and
 * exception controls around a name field, then one toggle per entity type and a reset to the
 * default targets. The y field carries the layout position, so every control must be added through
 * addButton or move y the same way.
 */
package dev.buildtool.kturrets;

import dev.buildtool.kturrets.packets.SetProtectPlayer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;

/** A unit's options: one control a setting, each sending its packet when pressed. */
@Environment(EnvType.CLIENT)
public class UnitSettingsScreen extends class_437 {
    protected final Turret turret;
    private int y;

    public UnitSettingsScreen(class_2561 title, Turret turret) {
        super(title);
        this.turret = turret;
    }

    @Override
    protected void method_25426() {
        // The unit's entity id is what every request below carries.
        int id = turret.method_5628();
        // Must run first: it resets y to 0, so a rebuilt screen also starts again at the top.
        addUnitControls();
        addButton(class_2561.method_43471("k_turrets.protection.from.players"),
                () -> KTurrets.PLATFORM.togglePlayerProtection(id, !turret.isProtectedFromPlayers()));
        addButton(class_2561.method_43471("k_turrets.protect.owner"),
                () -> ClientPlayNetworking.send(new SetProtectPlayer(id, !turret.isProtectingOwner())));
        addButton(class_2561.method_43471("k_turrets.refill"), () -> KTurrets.PLATFORM.setRefillInventory(id, !turret.isRefillingInventory()));
        // The name field is added without addButton, so y is advanced by hand to keep the next
        // button below it.
        class_342 playerName = method_37063(new class_342(field_22793, 0, y, 150, 20, class_2561.method_43471("k_turrets.player.name")));
        y += 22;
        // The field's text is read at press time.
        addButton(class_2561.method_43471("k_turrets.add.exception"), () -> KTurrets.PLATFORM.addPlayerException(id, playerName.method_1882()));
        addButton(class_2561.method_43471("k_turrets.remove.exception"), () -> KTurrets.PLATFORM.removePlayerException(id, playerName.method_1882()));
        // Every registered entity type except those in spawn group field_17715 gets a button
        // labelled with its id.
        for (class_1299<?> type : class_7923.field_41177)
            if (type.method_5891() != class_1311.field_17715) {
                String typeId = class_7923.field_41177.method_10221(type).toString();
                addButton(class_2561.method_43470(typeId),
                        () -> KTurrets.PLATFORM.setTarget(id, !Turret.decodeTargets(turret.getTargets()).contains(type), typeId));
            }
        addButton(class_2561.method_43471("k_turrets.reset.targets"),
                () -> KTurrets.PLATFORM.sendTargets(id, Turret.encodeTargets(Turret.defaultTargets())));
    }

    /** Claim, dismantle, mobility and, for drones, behaviour. */
    protected void addUnitControls() {
        int id = turret.method_5628();
        y = 0;
        // Claims the unit for the local player's UUID.
        addButton(class_2561.method_43471("k_turrets.claim"), () -> KTurrets.PLATFORM.claim(id, field_22787.field_1724.method_5667()));
        addButton(class_2561.method_43471("k_turrets.dismantle"), () -> KTurrets.PLATFORM.dismantle(id));
        if (turret instanceof Drone drone) {
            // Drones pass the drone itself; other units pass the id and the flipped moveable flag.
            addButton(class_2561.method_43471("k_turrets.mobility"), () -> KTurrets.PLATFORM.toggleMobility(drone));
            Drone.Behavior[] behaviors = Drone.Behavior.values();
            addButton(class_2561.method_43471("k_turrets.behavior"),
                    () -> KTurrets.PLATFORM.setBehavior(id, behaviors[(drone.getBehavior().ordinal() + 1) % behaviors.length]));
        } else
            addButton(class_2561.method_43471("k_turrets.mobility"), () -> KTurrets.PLATFORM.toggleMobility(id, !turret.isMoveable()));
    }

    protected void addButton(class_2561 message, Runnable action) {
        // Each button is placed at x 0 and the current y, and then y moves down by 22.
        method_37063(class_4185.method_46430(message, button -> action.run()).method_46433(0, y).method_46431());
        y += 22;
    }
}
