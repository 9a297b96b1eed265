/*
 * Damage just subtracts from health, with no armor, immunity or hurt cooldown as in Minecraft.
 * Death sets a flag and fires the Fabric kill event, but drops no loot or experience.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;

/**
 * Plain stand-in for Minecraft 1.21.1's LivingEntity: attributes from the default attribute
 * registry, health, and death, which fires the Fabric kill event for the attacker.
 */
public abstract class class_1309 extends class_1297 {
    private final Map<class_1320, Double> attributes;
    private float health;
    private boolean dead;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5135.method_26873(type);
        attributes = new HashMap<>((defaults != null ? defaults : method_26827().method_26866()).values);
        health = (float) method_26825(class_5134.field_23716);
    }

    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23724);
    }

    public double method_26825(class_1320 attribute) {
        return attributes.getOrDefault(attribute, attribute.fallback());
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || dead)
            return false;
        health -= amount;
        if (health <= 0)
            method_6078(source);
        return true;
    }

    public void method_6078(class_1282 source) {
        dead = true;
        if (method_37908() instanceof class_3218 world && source.method_5529() != null)
            ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity(world, source.method_5529(), this);
    }

    protected int method_6110() {
        return 0;
    }

    public final int method_59923(class_3218 world, class_1297 attacker) {
        return method_6110();
    }

    @Override
    protected void method_5652(class_2487 tag) {
        tag.method_10549("Health", health);
    }

    @Override
    protected void method_5749(class_2487 tag) {
        health = (float) tag.method_10574("Health");
    }
}
