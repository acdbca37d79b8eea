// Stand-in for Controlify's action, its own builder.
package dev.isxander.controlify.api.action;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class ActionSpec {
    public Identifier id;
    public Identifier layer;

    public static ActionSpec builder() {
        return new ActionSpec();
    }

    public ActionSpec id(Identifier id) {
        this.id = id;
        return this;
    }

    /**
     * Name and category are dropped; Controlify shows them in its controls screen.
     */
    public ActionSpec name(Component name) {
        return this;
    }

    public ActionSpec category(Component category) {
        return this;
    }

    public ActionSpec layer(Identifier layer) {
        this.layer = layer;
        return this;
    }

    public ActionSpec build() {
        return this;
    }
}
