/*
 * Block items such as cobblestone are plain items here, not BlockItem as in Minecraft.
 */
package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's Items: the vanilla items that the project's tags and tests name. */
public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));

    static {
        register("bow", new class_1753(new class_1792.class_1793().method_7889(1)));
        register("crossbow", new class_1764(new class_1792.class_1793().method_7889(1)));
        for (String id : new String[]{"arrow", "spectral_arrow", "tipped_arrow", "iron_nugget", "gold_nugget", "brick", "nether_brick",
                "fire_charge", "cobblestone", "cobbled_deepslate", "blackstone", "iron_ingot", "iron_block", "gold_ingot", "rotten_flesh"})
            register(id, new class_1792(new class_1792.class_1793()));
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(id), item);
    }
}
