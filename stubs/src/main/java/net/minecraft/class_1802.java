package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's Items: the vanilla items that the project's tags and tests name: only what the project calls. */
public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8102 = register("bow", new class_1753(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8399 = register("crossbow", new class_1764(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8107 = register("arrow", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8773 = register("iron_block", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8397 = register("gold_nugget", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8695 = register("gold_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8511 = register("rotten_flesh", new class_1792(new class_1792.class_1793()));

    static {
        for (String id : new String[]{"spectral_arrow", "tipped_arrow", "iron_nugget", "brick", "nether_brick", "fire_charge",
                "cobblestone", "cobbled_deepslate", "blackstone"})
            register(id, new class_1792(new class_1792.class_1793()));
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(id), item);
    }
}
