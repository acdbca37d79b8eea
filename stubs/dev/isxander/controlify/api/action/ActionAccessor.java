// Stand-in for Controlify's action handle.
package dev.isxander.controlify.api.action;

import dev.isxander.controlify.api.controller.Controller;

import net.minecraft.resources.Identifier;

public record ActionAccessor(ActionSpec spec, Controller controller) {
    public Identifier actionId() {
        return spec.id;
    }

    public ActionAccessor on(Controller controller) {
        return new ActionAccessor(spec, controller);
    }

    public ActionAccessor pulse() {
        return this;
    }

    public ActionAccessor continuous() {
        return this;
    }

    public boolean consumeAllPulses() {
        return ActionLayerRegistry.isActive(spec.layer) && controller.remove(spec.id) != null;
    }

    public float getContinuous() {
        return ActionLayerRegistry.isActive(spec.layer) ? controller.getOrDefault(spec.id, 0F) : 0F;
    }
}
