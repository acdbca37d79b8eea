// Stand-in for Controlify's action registry.
package dev.isxander.controlify.api.action;

public final class ActionSpecRegistry {
    public ActionAccessor register(ActionSpec spec) {
        return new ActionAccessor(spec, null);
    }
}
