package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's AbstractBlock and its Settings. */
public abstract class class_4970 {
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }

        /**
         * The strength is ignored here, while the game stores it as hardness and resistance.
         */
        public class_2251 method_9632(float strength) {
            return this;
        }
    }
}
