package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's DamageSource: who attacked. */
public class class_1282 {
    private final class_1297 attacker;

    class_1282(class_1297 attacker) {
        this.attacker = attacker;
    }

    public class_1297 method_5529() {
        return attacker;
    }
}
