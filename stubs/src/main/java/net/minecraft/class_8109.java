package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's DamageSources. */
public class class_8109 {
    public class_1282 method_48812(class_1309 attacker) {
        return new class_1282(attacker);
    }

    public class_1282 method_48830() {
        return new class_1282(null);
    }
}
