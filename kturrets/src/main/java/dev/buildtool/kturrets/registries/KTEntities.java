/*
 * Builds the thirteen unit entity types lazily: register wraps a builder call in a memoized
 * supplier, puts a delegating supplier in ENTITY_MAP under the name and returns the typed supplier
 * as the field. KTItems' spawn eggs and the tests call get on these fields, so each type is built
 * once on first use and shared from then on.
 */
package dev.buildtool.kturrets.registries;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import dev.buildtool.kturrets.drones.ArrowDrone;
import dev.buildtool.kturrets.drones.BrickDrone;
import dev.buildtool.kturrets.drones.BulletDrone;
import dev.buildtool.kturrets.drones.CobbleDrone;
import dev.buildtool.kturrets.drones.FireballDrone;
import dev.buildtool.kturrets.drones.GaussDrone;
import dev.buildtool.kturrets.drones.StorageDrone;
import dev.buildtool.kturrets.turrets.ArrowTurret;
import dev.buildtool.kturrets.turrets.BrickTurret;
import dev.buildtool.kturrets.turrets.BulletTurret;
import dev.buildtool.kturrets.turrets.CobbleTurret;
import dev.buildtool.kturrets.turrets.FireballTurret;
import dev.buildtool.kturrets.turrets.GaussTurret;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;

/** The units' entity types, memoized, registered by onInitialize under their map keys. */
public class KTEntities {
    /**
     * Must precede the fields below, since register writes into it during static initialization,
     * which runs top to bottom.
     */
    public static final Map<String, Supplier<class_1299<?>>> ENTITY_MAP = new LinkedHashMap<>();
    public static final Supplier<class_1299<ArrowTurret>> ARROW_TURRET = register("arrow_turret", ArrowTurret::new);
    public static final Supplier<class_1299<ArrowDrone>> ARROW_DRONE = register("arrow_drone", ArrowDrone::new);
    public static final Supplier<class_1299<BrickTurret>> BRICK_TURRET = register("brick_turret", BrickTurret::new);
    public static final Supplier<class_1299<BrickDrone>> BRICK_DRONE = register("brick_drone", BrickDrone::new);
    public static final Supplier<class_1299<BulletTurret>> BULLET_TURRET = register("bullet_turret", BulletTurret::new);
    public static final Supplier<class_1299<BulletDrone>> BULLET_DRONE = register("bullet_drone", BulletDrone::new);
    public static final Supplier<class_1299<CobbleTurret>> COBBLE_TURRET = register("cobble_turret", CobbleTurret::new);
    public static final Supplier<class_1299<CobbleDrone>> COBBLE_DRONE = register("cobble_drone", CobbleDrone::new);
    /**
     * The field is FIRE_BALL_TURRET, but its map key and builder name are fireball_turret.
     */
    public static final Supplier<class_1299<FireballTurret>> FIRE_BALL_TURRET = register("fireball_turret", FireballTurret::new);
    public static final Supplier<class_1299<FireballDrone>> FIREBALL_DRONE = register("fireball_drone", FireballDrone::new);
    public static final Supplier<class_1299<GaussTurret>> GAUSS_TURRET = register("gauss_turret", GaussTurret::new);
    public static final Supplier<class_1299<GaussDrone>> GAUSS_DRONE = register("gauss_drone", GaussDrone::new);
    public static final Supplier<class_1299<StorageDrone>> STORAGE_DRONE = register("storage_drone", StorageDrone::new);

    private static <T extends class_1297> Supplier<class_1299<T>> register(String name, class_1299.class_4049<T> factory) {
        // The builder runs inside the memoized lambda, so the factory and the name given to
        // method_5905 are only used on the first get; every type passes the same
        // class_1311.field_17715.
        Supplier<class_1299<T>> type = Suppliers.memoize(() -> class_1299.class_1300.method_5903(factory, class_1311.field_17715)
                .method_5905(name));
        // Generics are invariant, so the typed supplier can't go into the wildcard map as it is;
        // type::get adapts it while still delegating to the same memoized instance.
        ENTITY_MAP.put(name, type::get);
        return type;
    }
}
