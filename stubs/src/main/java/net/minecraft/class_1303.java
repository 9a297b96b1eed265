package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's ExperienceOrbEntity: an amount of experience in the world. */
public class class_1303 extends class_1297 {
    private int amount;

    public class_1303(class_1299<? extends class_1303> type, class_1937 world) {
        super(type, world);
    }

    /** Spawns the amount as one orb. */
    public static void method_31493(class_3218 world, class_243 pos, int amount) {
        if (amount <= 0)
            return;
        class_1303 orb = new class_1303(class_1299.field_6044, world);
        orb.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
        orb.amount = amount;
        world.method_8649(orb);
    }

    public int method_5919() {
        return amount;
    }

    @Override
    protected void method_5652(class_2487 tag) {
        tag.method_10569("Value", amount);
    }

    @Override
    protected void method_5749(class_2487 tag) {
        amount = tag.method_10550("Value");
    }
}
