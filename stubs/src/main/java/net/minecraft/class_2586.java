package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's BlockEntity. */
public class class_2586 {
    protected final class_2338 field_11867;
    protected class_1937 field_11863;

    /**
     * The type and state are dropped here, while the game's block entity keeps both.
     */
    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        field_11867 = pos;
    }

    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
    }

    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
    }
}
