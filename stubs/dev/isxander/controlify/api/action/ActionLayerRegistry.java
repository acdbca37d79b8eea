// Stand-in for Controlify's layer registry and builder.
package dev.isxander.controlify.api.action;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public final class ActionLayerRegistry {
    private static final Map<Identifier, Predicate<Minecraft>> LAYERS = new HashMap<>(Map.of(
            BuiltinActionLayers.IN_GAME, mc -> mc.gui.screen() == null,
            BuiltinActionLayers.ANY_SCREEN, mc -> mc.gui.screen() != null));

    private Identifier id;
    private Predicate<Minecraft> condition;

    public static boolean isActive(Identifier layer) {
        return LAYERS.getOrDefault(layer, mc -> false).test(Minecraft.getInstance());
    }

    public ActionLayerRegistry layer(Identifier id) {
        this.id = id;
        return this;
    }

    public ActionLayerRegistry activeWhen(Predicate<Minecraft> condition) {
        this.condition = condition;
        return this;
    }

    public ActionLayerRegistry requires(Identifier layer) {
        condition = condition.and(mc -> isActive(layer));
        return this;
    }

    /**
     * Mode, above and below are ignored, so layer order and overlay behaviour play no part here,
     * unlike in Controlify.
     */
    public ActionLayerRegistry mode(ActionLayerMode mode) {
        return this;
    }

    public ActionLayerRegistry above(Identifier layer) {
        return this;
    }

    public ActionLayerRegistry below(Identifier layer) {
        return this;
    }

    public void register() {
        LAYERS.put(id, condition);
    }
}
