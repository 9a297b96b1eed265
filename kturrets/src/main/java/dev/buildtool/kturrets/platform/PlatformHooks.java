/*
 * Declares what the mod asks of the loader side in four groups: number getters for limits, damage,
 * delays, integrity, armor and range; factories returning satako ItemContainer instances;
 * menu-type getters paired with slot-adding methods; and void actions whose parameters mirror the
 * packet records, such as claim, setBehavior and setTarget. Each menu constructor first passes its
 * menu-type getter's result to the Menu super constructor, then calls the matching add method,
 * then addPlayerInventory, so slot adders run before the player's slots are added.
 */
package dev.buildtool.kturrets.platform;

import dev.buildtool.kturrets.Drone;
import dev.buildtool.kturrets.ReloaderBlockEntity;
import dev.buildtool.kturrets.Turret;
import dev.buildtool.kturrets.drones.ArrowDrone;
import dev.buildtool.kturrets.drones.BrickDrone;
import dev.buildtool.kturrets.drones.BulletDrone;
import dev.buildtool.kturrets.drones.CobbleDrone;
import dev.buildtool.kturrets.drones.FireballDrone;
import dev.buildtool.kturrets.drones.GaussDrone;
import dev.buildtool.kturrets.drones.StorageDrone;
import dev.buildtool.kturrets.menus.ArrowDroneContainer;
import dev.buildtool.kturrets.menus.ArrowTurretContainer;
import dev.buildtool.kturrets.menus.BrickDroneContainer;
import dev.buildtool.kturrets.menus.BrickTurretContainer;
import dev.buildtool.kturrets.menus.BulletDroneContainer;
import dev.buildtool.kturrets.menus.BulletTurretContainer;
import dev.buildtool.kturrets.menus.CobbleDroneContainer;
import dev.buildtool.kturrets.menus.CobbleTurretContainer;
import dev.buildtool.kturrets.menus.FireballDroneContainer;
import dev.buildtool.kturrets.menus.FireballTurretContainer;
import dev.buildtool.kturrets.menus.GaussDroneContainer;
import dev.buildtool.kturrets.menus.GaussTurretContainer;
import dev.buildtool.kturrets.menus.MagnetMenu;
import dev.buildtool.kturrets.menus.ReloaderMenu;
import dev.buildtool.kturrets.menus.StorageDroneMenu;
import dev.buildtool.kturrets.turrets.ArrowTurret;
import dev.buildtool.kturrets.turrets.BrickTurret;
import dev.buildtool.kturrets.turrets.BulletTurret;
import dev.buildtool.kturrets.turrets.CobbleTurret;
import dev.buildtool.kturrets.turrets.FireballTurret;
import dev.buildtool.kturrets.turrets.GaussTurret;
import dev.buildtool.satako.ItemContainer;
import dev.buildtool.satako.Menu;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3917;

/**
 * What the mod needs from its loader. The Fabric side is FabricPlatformHooks, found through
 * META-INF/services; KTurrets.PLATFORM holds it.
 */
public interface PlatformHooks {
    int getTurretLimit();

    int getDroneLimit();

    boolean setOwnerAutomatically();

    void refillInventory(Turret turret, class_1937 level);

    List<String> getDefaultExceptions();

    ItemContainer createTurretUpgrades();

    /**
     * Unlike createTurretUpgrades, this factory receives a Drone argument.
     */
    ItemContainer createDroneUpgrades(Drone thisDrone);

    int getFollowOwnerDistance();

    ItemContainer createStorageDroneInventory();

    /**
     * Receives the block entity, as createDroneUpgrades receives its drone; addReloaderSlots below
     * gets the same type from ReloaderMenu.
     */
    ItemContainer createReloaderInventory(ReloaderBlockEntity reloaderBlockEntity);

    void addReloaderSlots(ReloaderMenu reloaderMenu, ReloaderBlockEntity reloaderBlockEntity);

    /**
     * Takes the stack first and the menu second, the reverse of every other slot adder here;
     * MagnetMenu passes the stack from inventory.method_7391().
     */
    void addMagnetSlots(class_1799 magnet, MagnetMenu menu);

    ItemContainer createArrowTurretWeaponInv();

    ItemContainer createArrowTurretInventory();

    int getArrowDamage();

    float getProjectileSpeed();

    /**
     * Takes only ArrowTurretContainer and ArrowTurret; each other turret kind has its own add or
     * create method.
     */
    void addTurretSlots(ArrowTurretContainer container, ArrowTurret turret);

    int getArrowUnitDelay();

    void openScreen(class_1657 player, Turret turret);

    /**
     * Returns a wildcard menu type, as do getMagnetMenu, getReloaderMenu and getStorageDroneMenu;
     * every other menu getter names its container class.
     */
    class_3917<?> getArrowTurretMenu();

    class_3917<?> getMagnetMenu();

    class_3917<?> getReloaderMenu();

    void useMagnet(class_1799 magnet, StorageDrone storageDrone, class_1542 itemEntity);

    class_3917<?> getStorageDroneMenu();

    void addStorageDroneSlots(StorageDroneMenu storageDroneMenu, StorageDrone storageDrone);

    /**
     * Receives the whole menu, whose public storageDrone field holds the drone resolved when the
     * menu was built.
     */
    void sendCompressItems(StorageDroneMenu droneMenu);

    /**
     * Takes the one int that DismantleTurret carries; sendDismantle near the end has the same
     * parameter shape.
     */
    void dismantle(int id);

    /**
     * Overloaded by toggleMobility(int, boolean), whose parameters match ToggleMobility; a call
     * passing a Drone resolves to this one.
     */
    void toggleMobility(Drone drone);

    void claim(int id, UUID uuid);

    void setBehavior(int id, Drone.Behavior behavior);

    void setMagnetState(int id, boolean state);

    void openOptionsScreen(Turret turret);

    ItemContainer createBrickTurretAmmo();

    int getBrickUnitDelay();

    int getBrickDamage();

    /**
     * Called by BrickTurretContainer; it is the only slot adder named create rather than add.
     */
    void createBrickTurretSlots(BrickTurretContainer brickTurretContainer, BrickTurret turret);

    class_3917<BrickTurretContainer> getBrickTurretMenu();

    /**
     * Brick is the only kind with two delay getters, this one and getBrickUnitDelay; every other
     * kind has one.
     */
    int getBrickTurretDelay();

    ItemContainer createBulletTurretAmmo();

    int getBulletTurretDelay();

    int getBulletDamage();

    /**
     * Takes the Menu base type, as addArrowDroneSlots does, while the other adders name their
     * container class.
     */
    void addBulletTurretSlots(Menu menu, BulletTurret turret);

    class_3917<BulletTurretContainer> getBulletTurretMenu();

    ItemContainer createCobbleTurretAmmo();

    int getCobbleTurretDelay();

    int getCobbleUnitDamage();

    class_3917<CobbleTurretContainer> getCobbleTurretMenu();

    void addCobbleTurretSlots(CobbleTurretContainer cobbleTurretContainer, CobbleTurret cobbleTurret);

    ItemContainer createFireballTurretAmmo();

    int getFireballUnitDamage();

    int getFireballTurretDelay();

    class_3917<FireballTurretContainer> getFireballTurretMenu();

    void addFireballTurretSlots(FireballTurretContainer fireballTurretContainer, FireballTurret turret);

    ItemContainer createGaussTurretAmmo();

    class_3917<GaussTurretContainer> getGaussTurretMenu();

    void addGaussTurretSlots(GaussTurretContainer gaussTurretContainer, GaussTurret turret);

    int getGaussUnitDamage();

    int getGaussUnitDelay();

    ItemContainer createArrowDroneWeaponInv();

    ItemContainer createArrowDroneAmmo();

    class_3917<ArrowDroneContainer> getArrowDroneMenu();

    void addArrowDroneSlots(Menu menu, ArrowDrone drone);

    /**
     * Its state and id match AmmoCheck, but AmmoCheck does not carry the class_3218 or the three
     * doubles.
     */
    void checkAmmo(boolean state, int id, class_3218 serverLevel, double x, double y, double z);

    class_3917<BrickDroneContainer> getBrickDroneMenu();

    ItemContainer createBrickDroneAmmo();

    void addBrickDroneSlots(BrickDroneContainer brickDroneContainer, BrickDrone brickDrone);

    ItemContainer createBulletDroneAmmo();

    class_3917<BulletDroneContainer> getBulletDroneMenu();

    void addBulletDroneSlots(BulletDroneContainer bulletDroneContainer, BulletDrone bulletDrone);

    class_3917<CobbleDroneContainer> getCobbleDroneMenu();

    void addCobbleDroneSlots(CobbleDroneContainer cobbleDroneContainer, CobbleDrone cobbleDrone);

    ItemContainer createCobbleDroneAmmo();

    ItemContainer createFireballDroneAmmo();

    class_3917<FireballDroneContainer> getFireballDroneMenu();

    void addFireballDroneSlots(FireballDroneContainer fireballDroneContainer, FireballDrone fireballDrone);

    ItemContainer createGaussDroneAmmo();

    class_3917<GaussDroneContainer> getGaussDroneMenu();

    void addGaussDroneSlots(GaussDroneContainer gaussDroneContainer, GaussDrone gaussDrone);

    /**
     * The class_2338 here is the same type that ReloaderMenu's constructor passes to method_8321
     * to find its block entity.
     */
    void openReloaderScreen(class_1657 player, ReloaderBlockEntity blockEntity, class_2338 blockPos);

    /**
     * Its single boolean matches MagnetFilterMode, which carries no unit id, unlike
     * setMagnetState(int, boolean).
     */
    void sendSetMagnetMode(boolean state);

    void initializeProperties();

    /**
     * Among drones, only the storage drone has integrity and armor getters; each turret kind has
     * an integrity, armor and range triple.
     */
    int getStorageDroneIntegrity();

    int getStorageDroneArmor();

    int getBulletTurretIntegrity();

    int getBulletTurretArmor();

    int getBulletTurretRange();

    int getFireballTurretIntegrity();

    int getFireballTurretArmor();

    int getFireballTurretRange();

    int getBrickTurretIntegrity();

    int getBrickTurretArmor();

    int getBrickTurretRange();

    int getGaussTurretIntegrity();

    int getGaussTurretArmor();

    int getGaussTurretRange();

    int getCobbleTurretIntegrity();

    int getCobbleTurretArmor();

    int getCobbleTurretRange();

    int getArrowTurretIntegrity();

    int getArrowTurretArmor();

    int getArrowTurretRange();

    /**
     * Same int and String shape as AddPlayerException; removePlayerException mirrors
     * RemovePlayerException.
     */
    void addPlayerException(int unit, String name);

    void removePlayerException(int unit, String name);

    /**
     * Parameters match SetTarget, whose String component is called id rather than type.
     */
    void setTarget(int unitId, boolean state, String type);

    void sendTargets(int unitId, class_2487 compoundTag);

    void toggleMobility(int unitId, boolean mobility);

    /**
     * Shaped like both TogglePlayerProtection and SetProtectPlayer, which share one int and
     * boolean layout.
     */
    void togglePlayerProtection(int unitId, boolean state);

    /**
     * Matches SetRefillInventory; refillInventory near the top instead takes a Turret and a
     * class_1937.
     */
    void setRefillInventory(int unitId, boolean refill);

    void sendDismantle(int unit);

    /**
     * Returns strings, as getDefaultExceptions does; SetTarget also sends its third value as a
     * String.
     */
    List<String> getDefaultTargets();
}
