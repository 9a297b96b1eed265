/*
 * Registers a creative-mode tab named k_turrets:items when Forge posts the tab registration event.
 * The builder is given a text component, a supplier that creates a new gauss bullet ItemStack on
 * each call, and a callback that passes sixteen mod items to its output in a fixed sequence. Every
 * item is fetched through .get() inside a lambda, so registry entries are resolved only when the
 * builder runs those lambdas.
 */
package dev.buildtool.kturrets.registers;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Bound to the mod bus, because the tab registration event is posted there.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreativeTab {
    @SubscribeEvent
    public static void registerCreativeTab(CreativeModeTabEvent.Register creativeModeTabEvent) {
        creativeModeTabEvent.registerCreativeModeTab(
                new ResourceLocation("k_turrets", "items"),
                builder ->
                        builder.m_257941_(Component.m_237113_("K-Turrets"))
                                .m_257737_(() -> new ItemStack(TItems.GAUSS_BULLET.get()))
                                .m_257501_(((enabledFeatures, output, canShowOp) -> {
                                    // Calls run in source order, so reordering these lines changes
                                    // the order in which items reach output.
                                    output.m_246326_(TItems.COBBLE_TURRET.get());
                                    output.m_246326_(TItems.ARROW_TURRET.get());
                                    output.m_246326_(TItems.FIRECHARGE_TURRET.get());
                                    output.m_246326_(TItems.BULLET_TURRET.get());
                                    output.m_246326_(TItems.BRICK_TURRET.get());
                                    output.m_246326_(TItems.GAUSS_TURRET.get());
                                    output.m_246326_(TItems.SEMI_STEEL.get());
                                    output.m_246326_(TItems.STEEL_INGOT.get());
                                    output.m_246326_(TItems.GAUSS_BULLET.get());
                                    // The drones follow the same weapon sequence as the turrets
                                    // above.
                                    output.m_246326_(TItems.COBBLE_DRONE.get());
                                    output.m_246326_(TItems.ARROW_DRONE.get());
                                    output.m_246326_(TItems.FIRE_CHARGE_DRONE.get());
                                    output.m_246326_(TItems.BULLET_DRONE.get());
                                    output.m_246326_(TItems.BRICK_DRONE.get());
                                    output.m_246326_(TItems.GAUSS_DRONE.get());
                                    output.m_246326_(TItems.EXPLOSIVE_POWDER.get());

                                }))
                                .m_257652_()

        );
    }
}
