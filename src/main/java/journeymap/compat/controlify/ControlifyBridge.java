package journeymap.compat.controlify;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import journeymap.api.v2.common.tuple.Tuple2;

import net.minecraft.network.chat.Component;

/**
 * Access point for the optional Controlify integration. The real hooks are set
 * through {@link #install} once Controlify is initialized.
 *
 * <p>The default suppliers are inert, so callers can invoke the methods
 * unconditionally.
 */
public final class ControlifyBridge {

    private ControlifyBridge() {}

    /**
     * Volatile so that hooks set by install are seen by every thread that calls the bridge later.
     */
    private static volatile BooleanSupplier controllerActive = () -> false;
    private static volatile Runnable clientTick = () -> {};
    private static volatile Supplier<List<Tuple2<Component, Component>>> fullscreenKeyLines = Collections::emptyList;

    /**
     * Each field is swapped on its own, so a concurrent caller may briefly see old and new hooks
     * mixed. The defaults are harmless either way.
     */
    static void install(BooleanSupplier controllerActive, Runnable clientTick,
                        Supplier<List<Tuple2<Component, Component>>> fullscreenKeyLines) {
        ControlifyBridge.controllerActive = controllerActive;
        ControlifyBridge.clientTick = clientTick;
        ControlifyBridge.fullscreenKeyLines = fullscreenKeyLines;
    }

    /** {@code true} when Controlify is installed and the current input mode is a controller. */
    public static boolean isControllerActive() {
        return controllerActive.getAsBoolean();
    }

    /**
     * Fullscreen-GUI prompts as (glyph, name) lines, or empty when Controlify
     * hasn't installed its hooks.
     */
    public static List<Tuple2<Component, Component>> getFullscreenKeyLines() {
        return fullscreenKeyLines.get();
    }

    /**
     * Invoked every client tick. When Controlify is installed this polls the action
     * that opens the fullscreen map; otherwise a no-op.
     */
    public static void onClientTick() {
        clientTick.run();
    }
}
