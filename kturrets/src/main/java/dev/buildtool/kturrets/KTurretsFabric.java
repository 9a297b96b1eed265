/*
 * Sets up the mod on Fabric: it registers menu types, blocks, items, entity types, data
 * components, a block entity, a creative tab, ore features and default entity attributes. It then
 * hooks into the server lifecycle, entity-kill and loot-table events, and installs receivers for
 * client-to-server packets. The static menu-type fields are registered when the class initialises,
 * so they exist before onInitialize runs. Most packet receivers follow one pattern: find the
 * entity named by the packet's id in the sender's level, check its type and that mayBeControlledBy
 * accepts the sender, then change one setting. The storage-drone receiver instead turns repeated
 * items into single crafted items when a recipe round-trip confirms the crafted item turns back
 * into the original.
 */
package dev.buildtool.kturrets;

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
import dev.buildtool.kturrets.packets.AddPlayerException;
import dev.buildtool.kturrets.packets.AmmoCheck;
import dev.buildtool.kturrets.packets.ClaimTurret;
import dev.buildtool.kturrets.packets.CompressItems;
import dev.buildtool.kturrets.packets.DismantleTurret;
import dev.buildtool.kturrets.packets.MagnetFilterMode;
import dev.buildtool.kturrets.packets.PickupParticles;
import dev.buildtool.kturrets.packets.RemovePlayerException;
import dev.buildtool.kturrets.packets.SetBehavior;
import dev.buildtool.kturrets.packets.SetMagnetItems;
import dev.buildtool.kturrets.packets.SetMagnetState;
import dev.buildtool.kturrets.packets.SetProtectPlayer;
import dev.buildtool.kturrets.packets.SetRefillInventory;
import dev.buildtool.kturrets.packets.SetTarget;
import dev.buildtool.kturrets.packets.ToggleMobility;
import dev.buildtool.kturrets.packets.TogglePlayerProtection;
import dev.buildtool.kturrets.packets.TurretTargets;
import dev.buildtool.kturrets.registries.KTBlockEntities;
import dev.buildtool.kturrets.registries.KTBlocks;
import dev.buildtool.kturrets.registries.KTDataComponents;
import dev.buildtool.kturrets.registries.KTEntities;
import dev.buildtool.kturrets.registries.KTItems;
import dev.buildtool.satako.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_18;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3917;
import net.minecraft.class_3956;
import net.minecraft.class_5321;
import net.minecraft.class_7701;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9135;
import net.minecraft.class_9694;

public class KTurretsFabric implements ModInitializer {
	/**
	 * The ExtendedScreenHandlerType decodes a block position with class_2338.field_48404 when the
	 * menu opens and passes it to the ReloaderMenu constructor. The third constructor argument is
	 * null on this path, so the menu must work without that object.
	 */
	public static class_3917<ReloaderMenu> reloaderMenu = class_2378.method_10230(class_7923.field_41187,
			class_2960.method_60655("k_turrets", "reloader"),
			new ExtendedScreenHandlerType<>((syncId, inventory, pos) -> new ReloaderMenu(syncId, inventory, null,
					pos), class_2338.field_48404));
	/**
	 * Each drone and turret menu from here on has the same shape and differs only in id and menu
	 * class. Its opening data is decoded with class_9135.field_48550 and passed as the last
	 * constructor argument, with null in the third slot. A new unit menu can copy this shape with
	 * a new id under the k_turrets namespace.
	 */
	public static class_3917<GaussDroneContainer> gaussDroneMenu = class_2378.method_10230(class_7923.field_41187,
			class_2960.method_60655("k_turrets", "gauss_drone"),
			new ExtendedScreenHandlerType<>((syncId, inventory, data) -> new GaussDroneContainer(syncId, inventory, null,
					data), class_9135.field_48550));
	public static class_3917<ArrowDroneContainer> arrowDroneMenu = class_2378.method_10230(class_7923.field_41187,
			class_2960.method_60655("k_turrets", "arrow_drone"),
			new ExtendedScreenHandlerType<>((syncId, inventory, data) -> new ArrowDroneContainer(syncId, inventory, null,
					data), class_9135.field_48550));
	public static class_3917<BulletDroneContainer> bulletDroneMenu = class_2378.method_10230(class_7923.field_41187,
			class_2960.method_60655("k_turrets", "bullet_drone"),
			new ExtendedScreenHandlerType<>((syncId, inventory, data) -> new BulletDroneContainer(syncId, inventory, null,
					data), class_9135.field_48550));
	public static class_3917<BrickDroneContainer> brickDroneMenu = class_2378.method_10230(class_7923.field_41187,
			class_2960.method_60655("k_turrets", "brick_drone"),
			new ExtendedScreenHandlerType<>((syncId, inventory, data) -> new BrickDroneContainer(syncId, inventory, null,
					data), class_9135.field_48550));
	public static class_3917<FireballDroneContainer> fireballDroneMenu = class_2378.method_10230(class_7923.field_41187,
			class_2960.method_60655("k_turrets", "fireball_drone"),
			new ExtendedScreenHandlerType<>((syncId, inventory, data) -> new FireballDroneContainer(syncId, inventory, null,
					data), class_9135.field_48550));
	public static class_3917<CobbleDroneContainer> cobbleDroneMenu = class_2378.method_10230(class_7923.field_41187,
			class_2960.method_60655("k_turrets", "cobble_drone"),
			new ExtendedScreenHandlerType<>((syncId, inventory, data) -> new CobbleDroneContainer(syncId, inventory, null,
					data), class_9135.field_48550));
	public static class_3917<StorageDroneMenu> storageDroneMenu = class_2378.method_10230(class_7923.field_41187,
			class_2960.method_60655("k_turrets", "storage_drone"),
			new ExtendedScreenHandlerType<>((syncId, inventory, data) -> new StorageDroneMenu(syncId, inventory, null,
					data), class_9135.field_48550));
	public static class_3917<GaussTurretContainer> gaussTurretMenu = class_2378.method_10230(class_7923.field_41187,
			class_2960.method_60655("k_turrets", "gauss_turret"),
			new ExtendedScreenHandlerType<>((syncId, inventory, data) -> new GaussTurretContainer(syncId, inventory, null,
					data), class_9135.field_48550));
	public static class_3917<ArrowTurretContainer> arrowTurretMenu = class_2378.method_10230(class_7923.field_41187,
			class_2960.method_60655("k_turrets", "arrow_turret"),
			new ExtendedScreenHandlerType<>((syncId, inventory, data) -> new ArrowTurretContainer(syncId, inventory, null,
					data), class_9135.field_48550));
	public static class_3917<BulletTurretContainer> bulletTurretMenu = class_2378.method_10230(class_7923.field_41187,
			class_2960.method_60655("k_turrets", "bullet_turret"),
			new ExtendedScreenHandlerType<>((syncId, inventory, data) -> new BulletTurretContainer(syncId, inventory, null,
					data), class_9135.field_48550));
	public static class_3917<BrickTurretContainer> brickTurretMenu = class_2378.method_10230(class_7923.field_41187,
			class_2960.method_60655("k_turrets", "brick_turret"),
			new ExtendedScreenHandlerType<>((syncId, inventory, data) -> new BrickTurretContainer(syncId, inventory, null,
					data), class_9135.field_48550));
	public static class_3917<FireballTurretContainer> fireballTurretMenu = class_2378.method_10230(class_7923.field_41187,
			class_2960.method_60655("k_turrets", "fireball_turret"),
			new ExtendedScreenHandlerType<>((syncId, inventory, data) -> new FireballTurretContainer(syncId, inventory, null,
					data), class_9135.field_48550));
	public static class_3917<CobbleTurretContainer> cobbleTurretMenu = class_2378.method_10230(class_7923.field_41187,
			class_2960.method_60655("k_turrets", "cobble_turret"),
			new ExtendedScreenHandlerType<>((syncId, inventory, data) -> new CobbleTurretContainer(syncId, inventory, null,
					data), class_9135.field_48550));
	/**
	 * Unlike the others, the magnet menu uses a plain class_3917 with no extra opening data. Its
	 * constructor gets only the sync id, the player inventory and null.
	 */
	public static class_3917<MagnetMenu> magnetMenu = class_2378.method_10230(class_7923.field_41187,
			class_2960.method_60655("k_turrets", "magnet"),
			new class_3917<>((syncId, inventory) -> new MagnetMenu(syncId, inventory, null), class_7701.field_40183));

	/**
	 * These statistics are public static ints. Nothing in this class assigns them, so each stays 0
	 * until other code writes it.
	 */
	public static int ARROW_TURRET_RANGE;
	public static int ARROW_TURRET_ARMOR;
	public static int BULLET_TURRET_HEALTH;
	public static int BULLET_TURRET_RANGE;
	public static int BULLET_TURRET_ARMOR;
	public static int FIREBALL_TURRET_HEALTH;
	public static int FIREBALL_TURRET_RANGE;
	public static int FIREBALL_TURRET_ARMOR;
	public static int COBBLE_TURRET_HEALTH;
	public static int COBBLE_TURRET_ARMOR;
	public static int COBBLE_TURRET_RANGE;
	public static int GAUSS_TURRET_HEALTH;
	public static int GAUSS_TURRET_RANGE;
	public static int GAUSS_TURRET_ARMOR;
	public static int BRICK_TURRET_HEALTH;
	public static int BRICK_TURRET_RANGE;
	public static int BRICK_TURRET_ARMOR;
	public static int STORAGE_DRONE_HEALTH;
	public static int STORAGE_DRONE_ARMOR;
	public static int ARROW_TURRET_HEALTH;

	/**
	 * Entry point that Fabric calls when the mod loads. The registration calls inside each forEach
	 * call the supplier's get() at this moment, so the block, item and entity type instances are
	 * created here.
	 */
	@Override
	public void onInitialize() {
		// Runs before every registration below that reads the KTBlocks, KTItems, KTEntities or
		// KTDataComponents maps, KTurrets.TAB or KTurrets.attributes.
		KTurrets.run();
		// Each map key becomes the path of the id, so a key s is registered as k_turrets:s.
		KTBlocks.BLOCK_MAP.forEach((s, blockSupplier) -> class_2378.method_10230(class_7923.field_41175,
				class_2960.method_60655("k_turrets", s), blockSupplier.get()));
		KTItems.ITEM_MAP.forEach((s, itemSupplier) -> class_2378.method_10230(class_7923.field_41178,
				class_2960.method_60655("k_turrets", s), itemSupplier.get()));
		KTEntities.ENTITY_MAP.forEach((s, entityTypeSupplier) -> class_2378.method_10230(class_7923.field_41177,
				class_2960.method_60655("k_turrets", s), entityTypeSupplier.get()));
		// Data components are stored in the map directly rather than through suppliers, so each
		// value already exists before this loop runs.
		KTDataComponents.COMPONENTS.forEach((s, dataComponentType) -> class_2378.method_10230(class_7923.field_49658,
				class_2960.method_60655("k_turrets", s), dataComponentType));
		// Only the reloader block entity type is registered here, and it is taken from its
		// supplier at this point.
		class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("k_turrets", "reloader"), KTBlockEntities.RELOADER.get());
		// The tab object comes from KTurrets.TAB and is registered under k_turrets:tab.
		class_2378.method_10230(class_7923.field_44687, class_2960.method_60655("k_turrets", "tab"), KTurrets.TAB);

		// Adds two features to every biome that BiomeSelectors.foundInOverworld matches, both at
		// step field_13176. Only the keys k_turrets:titanium_ore and
		// k_turrets:deepslate_titanium_ore are built here; the entries they name are looked up by
		// key, not created.
		BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(),
				class_2893.class_2895.field_13176,
				class_5321.method_29179(class_7924.field_41245,
						class_2960.method_60655("k_turrets", "titanium_ore")));
		BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(),
				class_2893.class_2895.field_13176,
				class_5321.method_29179(class_7924.field_41245,
						class_2960.method_60655("k_turrets", "deepslate_titanium_ore")));


		// For each pair, Functions.cast adapts the entity type to the type
		// FabricDefaultAttributeRegistry.register expects. The builder's method_26866 result is
		// then registered as that type's default attributes.
		KTurrets.attributes.forEach(
				(entityTypeSupplier, builderSupplier) -> FabricDefaultAttributeRegistry.register(
						Functions.cast(entityTypeSupplier.get()), builderSupplier.get().method_26866())
		);

		// When the server starts, this calls KTurretsServer.showAmmo and loads the unit-death data
		// for that server. storeUnitDeaths on SERVER_STOPPING below is the matching save, so the
		// data is held between those two points.
		ServerLifecycleEvents.SERVER_STARTED.register(server -> {
			KTurretsServer.showAmmo();
			KTurretsServer.loadUnitDeaths(server);
		});

		// Every kill of one entity by another on the server goes through
		// KTurrets.dropExperienceAndItems.
		ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register(KTurrets::dropExperienceAndItems);
		ServerLifecycleEvents.SERVER_STOPPING.register(KTurretsServer::storeUnitDeaths);

		// After all loot tables load, each table is passed to KTurrets.analyzeTables together with
		// its own id, which method_10221 looks up in the same registry.
		LootTableEvents.ALL_LOADED.register((resourceManager, lootRegistry) -> lootRegistry.forEach(lootTable ->
				KTurrets.analyzeTables(lootRegistry.method_10221(lootTable), lootTable)));

		// Each client-to-server payload type is registered with its stream codec before its
		// receiver, so incoming packets of that type can be decoded and dispatched.
		PayloadTypeRegistry.playC2S().register(MagnetFilterMode.TYPE, MagnetFilterMode.STREAM_CODEC);
		// Changes only the stack returned by the sender inventory's method_7391, and only if that
		// stack is a magnet upgrade. Any other stack leaves the packet without effect.
		ServerPlayNetworking.registerGlobalReceiver(MagnetFilterMode.TYPE, (magnetFilterMode, context) -> {
			class_1799 held = context.player().method_31548().method_7391();
			if (held.method_31574(KTItems.MAGNET_UPGRADE.get())) {
				held.method_57379(KTDataComponents.MAGNET_MODE, new KTDataComponents.MagnetMode(magnetFilterMode.mode()));
			}
		});
		PayloadTypeRegistry.playC2S().register(AddPlayerException.TYPE, AddPlayerException.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(AddPlayerException.TYPE, (e, context) -> {
			class_1937 level = context.player().method_37908();
			class_1297 entity = level.method_8469(e.turret());
			// This is the check most receivers below share. method_8469 resolves the numeric
			// entity id in the sender's own level. If no entity matches or the entity is of
			// another type, the instanceof test fails and nothing changes. mayBeControlledBy must
			// also accept the sender.
			if (entity instanceof Turret turret && turret.mayBeControlledBy(context.player()))
				turret.addPlayerToExceptions(e.playerName());
		});
		PayloadTypeRegistry.playC2S().register(ClaimTurret.TYPE, ClaimTurret.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(ClaimTurret.TYPE, (claimTurret, context) -> {
			class_1937 level = context.player().method_37908();
			class_1297 entity = level.method_8469(claimTurret.turret());
			// Claiming sets both the UUID and the display name from the sender, so the two owner
			// fields stay in step.
			if (entity instanceof Turret turret && turret.mayBeControlledBy(context.player())) {
				turret.setOwner(context.player().method_5667());
				turret.setOwnerName(context.player().method_5477().getString());
			}
		});
		PayloadTypeRegistry.playC2S().register(CompressItems.TYPE, CompressItems.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(CompressItems.TYPE, (compressItems, context) -> {
			class_1937 level = context.player().method_37908();
			class_1297 entity = level.method_8469(compressItems.drone());
			if (entity instanceof StorageDrone storageDrone) {
				// Totals every slot by item, so stacks spread over several slots count together:
				// slots holding 40 and 25 of one item give 65. The map is filled before anything
				// changes, so the later steps work from these totals.
				HashMap<class_1792, Integer> itemCounts = new HashMap<>(27);
				for (class_1799 item : storageDrone.itemHandler.getItems())
					itemCounts.merge(item.method_7909(), item.method_7947(), Integer::sum);

				// For each item, the 3x3 conversion is tried first, and the 2x2 one only if no 3x3
				// recipe exists at all. A return from this lambda skips only the current item, not
				// the rest.
				itemCounts.forEach((item, count) -> {
					class_1799 stack = new class_1799(item);
					List<class_1799> tempStacks = new ArrayList<>(9);
					// Nine copies are laid out only when at least nine exist, so counts of 8 or
					// less go straight to the 2x2 attempt.
					if (count > 8) {
						for (int i = 0; i < 9; i++) tempStacks.add(new class_1799(item));
					}
					if (!tempStacks.isEmpty()) {
						class_9694 craftingContainer = class_9694.method_59986(3, 3, tempStacks);
						level.method_8433().method_8132(class_3956.field_17545, craftingContainer, level)
								.ifPresent(craftingRecipe -> {
									class_1799 out = craftingRecipe.comp_1933()
											.method_8116(craftingContainer, level.method_30349());
									// The result is used only if it passes method_45435 for the
									// level's method_45162 value, is not empty and is exactly one
									// item, so recipes that yield several items are never used.
									if (out.method_45435(level.method_45162()) && !out.method_7960() && out.method_7947() == 1) {
										// Round-trip check: the single output, alone in a 1x1
										// grid, must craft back into the original item, or nothing
										// is converted.
										class_9694 reverse = class_9694.method_59986(1, 1, List.of(out));
										level.method_8433().method_8132(class_3956.field_17545, reverse, level)
												.ifPresent(reverseRecipe -> {
													class_1799 reverseOut = reverseRecipe.comp_1933()
															.method_8116(reverse, level.method_30349());
													if (reverseOut.method_31574(item)) {
														// Only whole groups are converted: 65 items give
														// toMake 7 and toConsume 63, which leaves 2 in
														// place.
														int toMake = count / 9;
														int toConsume = toMake * 9;
														// All input items are removed one at a time before
														// any output goes in, which frees space for the
														// results.
														for (int j = 0; j < toConsume; j++)
															Functions.extractItems(storageDrone.itemHandler, new class_1799(item), false);
														// For each group, an insert with the flag true is
														// tried first. If it returns an empty stack, a copy
														// of out is inserted with the flag false. Otherwise
														// nine of the original item are inserted, so that
														// group's items are restored.
														for (int i = 0; i < toMake; i++) {
															if (Functions.insertItem(storageDrone.itemHandler, out, true).method_7960())
																Functions.insertItem(storageDrone.itemHandler, out.method_7972(), false);
															else
																Functions.insertItem(storageDrone.itemHandler, new class_1799(item, 9), false);
														}
													}
												});
									}
								});
						// The recipe is looked up again for this early return. Whenever any 3x3
						// recipe matches, the 2x2 attempt is skipped for this item, even if the
						// round-trip failed and nothing was converted.
						if (level.method_8433().method_8132(class_3956.field_17545, craftingContainer, level).isPresent())
							return;
					}
					// For counts of 4 or more, four more entries are added. From here tempStacks
					// only serves as a non-empty flag, because the 2x2 grid below is built from
					// its own list.
					if (count > 3)
						for (int i = 0; i < 4; i++)
							tempStacks.add(new class_1799(item));
					// Reached for counts above 3 when no 3x3 recipe matched. The grid holds the
					// same one-item stack in all four cells.
					if (!tempStacks.isEmpty()) {
						List<class_1799> stacks = new ArrayList<>(4);
						stacks.add(stack);
						stacks.add(stack);
						stacks.add(stack);
						stacks.add(stack);
						class_9694 grid2x2 = class_9694.method_59986(2, 2, stacks);
						level.method_8433().method_8132(class_3956.field_17545, grid2x2, level)
								.ifPresent(craftingRecipe -> {
									class_1799 out = craftingRecipe.comp_1933()
											.method_8116(grid2x2, level.method_30349());
									if (out.method_45435(level.method_45162()) && !out.method_7960() && out.method_7947() == 1) {
										class_9694 reverse = class_9694.method_59986(1, 1, List.of(out));
										level.method_8433().method_8132(class_3956.field_17545, reverse, level)
												.ifPresent(reverseRecipe -> {
													class_1799 reverseResult = reverseRecipe.comp_1933()
															.method_8116(reverse, level.method_30349());
													if (reverseResult.method_31574(item)) {
														// Uses the same acceptance rule and round-trip check
														// as the 3x3 case, with groups of four: 10 items
														// give toMake 2 and toConsume 8, which leaves 2.
														int toMake = count / 4;
														int toConsume = toMake * 4;
														for (int j = 0; j < toConsume; j++)
															Functions.extractItems(storageDrone.itemHandler, new class_1799(item), false);
														// An output that does not fit is replaced by four of
														// the original item for that group.
														for (int i = 0; i < toMake; i++) {
															if (Functions.insertItem(storageDrone.itemHandler, out, true).method_7960())
																Functions.insertItem(storageDrone.itemHandler, out.method_7972(), false);
															else
																Functions.insertItem(storageDrone.itemHandler, new class_1799(item, 4), false);
														}
													}
												});
									}
								});
					}
				});
			}
		});
		PayloadTypeRegistry.playC2S().register(DismantleTurret.TYPE, DismantleTurret.STREAM_CODEC);
		// Turns a controllable turret or drone back into an item. Its saved data is attached to
		// the item for its entity type, that item is dropped where the unit stood, and the
		// sender's unit count drops by one.
		ServerPlayNetworking.registerGlobalReceiver(DismantleTurret.TYPE, (dismantleTurret, context) -> {
			// The cast relies on the sender being in a server-side level. The level is needed here
			// for its persistent data storage.
			class_3218 level = (class_3218) context.player().method_37908();
			class_1297 entity = level.method_8469(dismantleTurret.id());
			if (entity instanceof Turret turret && turret.mayBeControlledBy(context.player())) {
				UUID uuid = context.player().method_5667();
				// method_8019 looks up an item for the entity's type. requireNonNull throws if it
				// finds none, so every unit type that can be dismantled needs one.
				class_1799 egg = new class_1799(Objects.requireNonNull(class_1826.method_8019(entity.method_5864())));
				class_2487 compoundTag = new class_2487();
				// The entity writes its state into the fresh tag, which then travels on the item
				// as the ATTACHED_NBT component.
				entity.method_5662(compoundTag);
				egg.method_57379(KTDataComponents.ATTACHED_NBT, new KTDataComponents.AttachedNBT(compoundTag));
				// The item entity is spawned at the unit's x, y and z before method_31472 is
				// called on the unit.
				level.method_8649(
						new class_1542(level, entity.method_23317(), entity.method_23318(), entity.method_23321(), egg));
				entity.method_31472();
				// Gets the UnitLimits data saved under k-turrets-unit-limits, using a factory
				// built from UnitLimits::new and UnitLimits::load.
				UnitLimits unitLimits = level.method_17983().method_17924(
						new class_18.class_8645<>(UnitLimits::new, UnitLimits::load, null),
						"k-turrets-unit-limits");
				// Counts are keyed by the sender's UUID, not the stored owner's. Storage drones do
				// not change any count, and any unit that is not a Drone is taken off the turret
				// count.
				if (entity instanceof Drone drone) {
					if (!(drone instanceof StorageDrone))
						unitLimits.setDroneCount(uuid, unitLimits.getDroneCount(uuid) - 1);
				} else unitLimits.setTurretCount(uuid, unitLimits.getTurretCount(uuid) - 1);
			}
		});
		PayloadTypeRegistry.playC2S().register(RemovePlayerException.TYPE, RemovePlayerException.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(RemovePlayerException.TYPE, (e, context) -> {
			class_1937 level = context.player().method_37908();
			class_1297 entity = level.method_8469(e.turret());
			if (entity instanceof Turret turret && turret.mayBeControlledBy(context.player()))
				turret.removePlayerFromExceptions(e.name());
		});
		PayloadTypeRegistry.playC2S().register(SetBehavior.TYPE, SetBehavior.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(SetBehavior.TYPE, (setBehavior, context) -> {
			class_1937 level = context.player().method_37908();
			class_1297 entity = level.method_8469(setBehavior.drone());
			// Drones pass through their own mayBeControlledBy check, and the behavior value is
			// applied exactly as sent.
			if (entity instanceof Drone drone && drone.mayBeControlledBy(context.player()))
				drone.setBehavior(setBehavior.behavior());
		});
		PayloadTypeRegistry.playC2S().register(SetMagnetState.TYPE, SetMagnetState.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(SetMagnetState.TYPE, (setMagnetState, context) -> {
			class_1937 level = context.player().method_37908();
			class_1297 entity = level.method_8469(setMagnetState.drone());
			// Only a StorageDrone can switch its magnet on or off.
			if (entity instanceof StorageDrone storageDrone && storageDrone.mayBeControlledBy(context.player()))
				storageDrone.setMagnetActive(setMagnetState.state());
		});
		PayloadTypeRegistry.playC2S().register(SetProtectPlayer.TYPE, SetProtectPlayer.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(SetProtectPlayer.TYPE, (setProtectPlayer, context) -> {
			class_1937 level = context.player().method_37908();
			class_1297 entity = level.method_8469(setProtectPlayer.unit());
			if (entity instanceof Turret turret && turret.mayBeControlledBy(context.player()))
				turret.setProtectOwner(setProtectPlayer.protect());
		});
		PayloadTypeRegistry.playC2S().register(SetRefillInventory.TYPE, SetRefillInventory.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(SetRefillInventory.TYPE, (setRefillInventory, context) -> {
			class_1297 entity = context.player().method_37908().method_8469(setRefillInventory.unit());
			if (entity instanceof Turret turret && turret.mayBeControlledBy(context.player()))
				turret.setRefillInventory(setRefillInventory.refill());
		});
		PayloadTypeRegistry.playC2S().register(SetTarget.TYPE, SetTarget.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(SetTarget.TYPE, (setTarget, context) -> {
			class_1297 entity = context.player().method_37908().method_8469(setTarget.unit());
			// Edits the turret's target list one entity type at a time. The stored encoding is
			// decoded into a list, the type named by the packet's id string is added when state is
			// true or removed when it is false, and the list is encoded back.
			if (entity instanceof Turret t && t.mayBeControlledBy(context.player())) {
				List<class_1299<?>> targets = Turret.decodeTargets(t.getTargets());
				if (setTarget.state())
					targets.add(class_7923.field_41177.method_10223(class_2960.method_60654(setTarget.id())));
				else
					targets.remove(class_7923.field_41177.method_10223(class_2960.method_60654(setTarget.id())));
				// Writing the encoded list back through setTargets is what stores the change.
				t.setTargets(Turret.encodeTargets(targets));
			}
		});
		PayloadTypeRegistry.playC2S().register(ToggleMobility.TYPE, ToggleMobility.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(ToggleMobility.TYPE, (toggleMobility, context) -> {
			class_1297 entity = context.player().method_37908().method_8469(toggleMobility.unit());
			if (entity instanceof Turret turret && turret.mayBeControlledBy(context.player()))
				turret.setMoveable(toggleMobility.mobility());
		});
		PayloadTypeRegistry.playC2S().register(TogglePlayerProtection.TYPE, TogglePlayerProtection.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(TogglePlayerProtection.TYPE, (togglePlayerProtection, context) -> {
			class_1297 entity = context.player().method_37908().method_8469(togglePlayerProtection.unit());
			// This flag is set through setProtectionFromPlayers, separate from the setProtectOwner
			// flag that SetProtectPlayer changes, although both use the same controller check.
			if (entity instanceof Turret turret && turret.mayBeControlledBy(context.player()))
				turret.setProtectionFromPlayers(togglePlayerProtection.protect());
		});
		PayloadTypeRegistry.playC2S().register(TurretTargets.TYPE, TurretTargets.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(TurretTargets.TYPE, (turretTargets, context) -> {
			class_1297 entity = context.player().method_37908().method_8469(turretTargets.turret());
			// Unlike SetTarget, this replaces the whole target value with the one the packet
			// carries.
			if (entity instanceof Turret turret && turret.mayBeControlledBy(context.player()))
				turret.setTargets(turretTargets.targets());
		});
		PayloadTypeRegistry.playC2S().register(SetMagnetItems.TYPE, SetMagnetItems.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(SetMagnetItems.TYPE, (setMagnetItems, context) -> {
			// The magnet is found by the inventory slot index given in the packet rather than by
			// method_7391. Its stored stacks are replaced only if that slot holds a magnet
			// upgrade.
			class_1799 magnet = context.player().method_31548().method_5438(setMagnetItems.magnetSlot());
			if (magnet.method_31574(KTItems.MAGNET_UPGRADE.get()))
				magnet.method_57379(KTDataComponents.MAGNET_INVENTORY, new KTDataComponents.MagnetInventory(setMagnetItems.stacks()));
		});
		// Server-to-client types are registered with their codecs only. No receiver is installed
		// for them on this side.
		PayloadTypeRegistry.playS2C().register(AmmoCheck.TYPE, AmmoCheck.STREAM_CODEC);
		PayloadTypeRegistry.playS2C().register(PickupParticles.TYPE, PickupParticles.STREAM_CODEC);
	}
}
