// Stand-in for Controlify's screen registry.
package dev.isxander.controlify.api.screenop;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.screens.Screen;

public final class ScreenBehaviourRegistry {
    private final Map<Class<?>, Function<ScreenContext<?>, ScreenBehaviour>> factories = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Screen> void register(Class<T> screen, Function<ScreenContext<T>, ScreenBehaviour> factory) {
        factories.put(screen, (Function) factory);
    }

    public ScreenBehaviour create(ScreenContext<?> context) {
        return factories.getOrDefault(context.screen().getClass(), c -> null).apply(context);
    }
}
