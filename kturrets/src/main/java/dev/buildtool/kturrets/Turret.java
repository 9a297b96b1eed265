/*
 * Base for every unit, turret or drone. It keeps the owner, a list of excepted player names, the
 * chosen targets and four switches held as tracked values, and writes all of them, with each
 * container, to the tag. Subclasses only supply their containers through getContainedItems, and
 * saving, loading, the armed check and refilling all go through that list. On the server each tick
 * it may refill, and on every twentieth value of field_6012 it passes isArmed to the platform's
 * checkAmmo.
 */
package dev.buildtool.kturrets;

import dev.buildtool.satako.ItemContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_7923;

/**
 * A unit: its inventories, its owner and the settings that the options screens send. All of it is
 * saved in the unit's NBT, so a dismantled unit's spawn egg keeps it; the settings that the client
 * reads are tracked data.
 */
public abstract class Turret extends class_1308 {
    /**
     * The targets are kept as a tag of entity type ids, so the whole set is a single tracked
     * value.
     */
    private static final class_2940<class_2487> TARGETS = class_2945.method_12791(Turret.class, class_2943.field_13318);
    private static final class_2940<Boolean> MOVEABLE = class_2945.method_12791(Turret.class, class_2943.field_13323);
    private static final class_2940<Boolean> PROTECTION_FROM_PLAYERS = class_2945.method_12791(Turret.class, class_2943.field_13323);
    private static final class_2940<Boolean> PROTECT_OWNER = class_2945.method_12791(Turret.class, class_2943.field_13323);
    private static final class_2940<Boolean> REFILL_INVENTORY = class_2945.method_12791(Turret.class, class_2943.field_13323);
    /**
     * Public and reassigned by Drone's constructor; its contents are read from the tag under
     * "Upgrades".
     */
    public ItemContainer upgrades = KTurrets.PLATFORM.createTurretUpgrades();
    private UUID owner;
    private String ownerName = "";
    private final List<String> exceptions = new ArrayList<>();

    protected Turret(class_1299<? extends Turret> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Defaults are the encoded default targets with every switch off.
        builder.method_56912(TARGETS, encodeTargets(defaultTargets())).method_56912(MOVEABLE, false)
                .method_56912(PROTECTION_FROM_PLAYERS, false).method_56912(PROTECT_OWNER, false).method_56912(REFILL_INVENTORY, false);
    }

    public static class_5132.class_5133 createDefaultAttributes() {
        return class_1308.method_26828();
    }

    /** The unit's item containers; the first one is the one that refilling fills. */
    public abstract List<ItemContainer> getContainedItems();

    /** Whether the unit has what it needs to fire. */
    public boolean isArmed() {
        // True only when every container holds at least one non-empty stack. For example, an arrow
        // drone with arrows but an empty weapon container is not armed. With no containers at all,
        // allMatch gives true.
        return getContainedItems().stream().allMatch(container -> container.getItems().stream().anyMatch(stack -> !stack.method_7960()));
    }

    /** Monsters, but for the default exceptions. */
    public static List<class_1299<?>> defaultTargets() {
        List<class_1299<?>> targets = new ArrayList<>();
        // Keeps the types in spawn group field_6302 whose registry id string, such as
        // "minecraft:zombie", is not in the platform's default exception list.
        for (class_1299<?> type : class_7923.field_41177)
            if (type.method_5891() == class_1311.field_6302
                    && !KTurrets.PLATFORM.getDefaultTargets().contains(class_7923.field_41177.method_10221(type).toString()))
                targets.add(type);
        return targets;
    }

    public static class_2487 encodeTargets(List<class_1299<?>> types) {
        class_2487 tag = new class_2487();
        for (class_1299<?> type : types)
            if (type != null)
                tag.method_10556(class_7923.field_41177.method_10221(type).toString(), true);
        return tag;
    }

    public static List<class_1299<?>> decodeTargets(class_2487 tag) {
        List<class_1299<?>> types = new ArrayList<>();
        // Only the keys are read, so a key stored with false still counts as a target.
        for (String id : tag.method_10541())
            types.add(class_7923.field_41177.method_10223(class_2960.method_60654(id)));
        return types;
    }

    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        boolean client = method_37908().field_9236;
        // When player.method_5715() is true, the options screen opens on the client; otherwise the
        // main screen opens on the server. Neither side does the other's part.
        if (player.method_5715()) {
            if (client)
                KTurrets.PLATFORM.openOptionsScreen(this);
        } else if (!client)
            KTurrets.PLATFORM.openScreen(player, this);
        return class_1269.method_29236(client);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Runs only when the world is a class_3218, so client copies never refill or report.
        if (method_37908() instanceof class_3218 world) {
            if (isRefillingInventory())
                KTurrets.PLATFORM.refillInventory(this, world);
            // Limits the ammo report to values of field_6012 divisible by 20, such as 0, 20 and
            // 40.
            if (field_6012 % 20 == 0)
                KTurrets.PLATFORM.checkAmmo(isArmed(), method_5628(), world, method_23317(), method_23318(), method_23321());
        }
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        // Only on the server. The line looks like "<type id> of <owner name> at 10 64 -3", using
        // the unit's block position.
        if (!method_37908().field_9236)
            KTurretsServer.UNIT_DEATHS.add(class_7923.field_41177.method_10221(method_5864()) + " of " + ownerName + " at "
                    + method_24515().method_10263() + " " + method_24515().method_10264() + " " + method_24515().method_10260());
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        // The owner is written only when set, and loading reads it back as null when the key is
        // absent, so an unowned unit stays unowned.
        if (owner != null)
            tag.method_25927("Owner", owner);
        tag.method_10582("OwnerName", ownerName);
        // Names are joined with commas. Loading splits them and drops empty pieces, so an empty
        // list reads back empty.
        tag.method_10582("Exceptions", String.join(",", exceptions));
        tag.method_10566("Targets", getTargets());
        tag.method_10556("Moveable", isMoveable());
        tag.method_10556("ProtectionFromPlayers", isProtectedFromPlayers());
        tag.method_10556("ProtectOwner", isProtectingOwner());
        tag.method_10556("RefillInventory", isRefillingInventory());
        tag.method_10566("Upgrades", upgrades.serializeNBT());
        // Containers are keyed by their index (Items0, Items1 and so on), so getContainedItems
        // must list them in the same order at save and at load.
        for (int i = 0; i < getContainedItems().size(); i++)
            tag.method_10566("Items" + i, getContainedItems().get(i).serializeNBT());
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        owner = tag.method_25928("Owner") ? tag.method_25926("Owner") : null;
        ownerName = tag.method_10558("OwnerName");
        // Cleared first so loading over a live unit doesn't add to its old names.
        exceptions.clear();
        for (String name : tag.method_10558("Exceptions").split(","))
            if (!name.isEmpty())
                exceptions.add(name);
        // Going through the setters puts the loaded values into the tracked data, which is what
        // the getters read.
        setTargets(tag.method_10562("Targets"));
        setMoveable(tag.method_10577("Moveable"));
        setProtectionFromPlayers(tag.method_10577("ProtectionFromPlayers"));
        setProtectOwner(tag.method_10577("ProtectOwner"));
        setRefillInventory(tag.method_10577("RefillInventory"));
        upgrades.deserializeNBT(tag.method_10562("Upgrades"));
        for (int i = 0; i < getContainedItems().size(); i++)
            getContainedItems().get(i).deserializeNBT(tag.method_10562("Items" + i));
    }

    public UUID getOwner() {
        return owner;
    }

    /** Whether the player may claim, dismantle or set up this unit: it has no owner or is theirs. */
    public boolean mayBeControlledBy(class_1657 player) {
        return owner == null || owner.equals(player.method_5667());
    }

    public void setOwner(UUID owner) {
        this.owner = owner;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * Returns the live list, not a copy, so changes made through it change the unit and what is
     * saved.
     */
    public List<String> getExceptions() {
        return exceptions;
    }

    public void addPlayerToExceptions(String name) {
        // A name already present is not added again.
        if (!exceptions.contains(name))
            exceptions.add(name);
    }

    public void removePlayerFromExceptions(String name) {
        // List.remove(Object) takes out the first equal name and does nothing when the name is
        // absent.
        exceptions.remove(name);
    }

    public class_2487 getTargets() {
        return method_5841().method_12789(TARGETS);
    }

    public void setTargets(class_2487 targets) {
        method_5841().method_12778(TARGETS, targets);
    }

    public boolean isMoveable() {
        return method_5841().method_12789(MOVEABLE);
    }

    public void setMoveable(boolean moveable) {
        method_5841().method_12778(MOVEABLE, moveable);
    }

    public boolean isProtectedFromPlayers() {
        return method_5841().method_12789(PROTECTION_FROM_PLAYERS);
    }

    public void setProtectionFromPlayers(boolean protectionFromPlayers) {
        method_5841().method_12778(PROTECTION_FROM_PLAYERS, protectionFromPlayers);
    }

    public boolean isProtectingOwner() {
        return method_5841().method_12789(PROTECT_OWNER);
    }

    public void setProtectOwner(boolean protectOwner) {
        method_5841().method_12778(PROTECT_OWNER, protectOwner);
    }

    public boolean isRefillingInventory() {
        return method_5841().method_12789(REFILL_INVENTORY);
    }

    public void setRefillInventory(boolean refillInventory) {
        method_5841().method_12778(REFILL_INVENTORY, refillInventory);
    }
}
