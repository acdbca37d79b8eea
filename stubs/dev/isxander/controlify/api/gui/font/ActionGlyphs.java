// Stand-in for Controlify's glyphs, as plain text.
package dev.isxander.controlify.api.gui.font;

import dev.isxander.controlify.api.action.ActionAccessor;

import net.minecraft.network.chat.Component;

public final class ActionGlyphs {
    public static Component action(ActionAccessor action) {
        return Component.literal("[" + action.actionId().getPath() + "]");
    }
}
