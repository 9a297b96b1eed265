/*
 * Interaction goes straight to the mob's own hook, skipping the checks Minecraft's MobEntity runs
 * first.
 */
package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's MobEntity: interaction and the experience it drops; no AI. */
public abstract class class_1308 extends class_1309 {
    protected int field_6194;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26867(class_5134.field_23717);
    }

    @Override
    public final class_1269 method_5688(class_1657 player, class_1268 hand) {
        return method_5992(player, hand);
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    protected int method_6110() {
        return field_6194;
    }
}
