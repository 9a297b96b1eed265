package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's Vec3d. */
public class class_243 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public class_243 method_1020(class_243 other) {
        return new class_243(field_1352 - other.field_1352, field_1351 - other.field_1351, field_1350 - other.field_1350);
    }

    public class_243 method_18806(class_243 other) {
        return new class_243(field_1352 * other.field_1352, field_1351 * other.field_1351, field_1350 * other.field_1350);
    }

    public double method_1022(class_243 other) {
        return Math.sqrt(Math.pow(field_1352 - other.field_1352, 2) + Math.pow(field_1351 - other.field_1351, 2)
                + Math.pow(field_1350 - other.field_1350, 2));
    }

    public class_243 method_1029() {
        double length = method_1022(field_1353);
        return length < 1e-4 ? field_1353 : new class_243(field_1352 / length, field_1351 / length, field_1350 / length);
    }
}
