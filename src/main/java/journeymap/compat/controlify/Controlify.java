package journeymap.compat.controlify;

import dev.isxander.controlify.api.ControlifyApi;
import dev.isxander.controlify.api.ControlifyEntrypoint;
import dev.isxander.controlify.api.ControlifyEvents;
import dev.isxander.controlify.api.action.ActionAccessor;
import dev.isxander.controlify.api.action.ActionEvents;
import dev.isxander.controlify.api.action.ActionLayerMode;
import dev.isxander.controlify.api.action.ActionSpec;
import dev.isxander.controlify.api.action.ActionSpecRegistry;
import dev.isxander.controlify.api.action.BuiltinActionLayers;
import dev.isxander.controlify.api.gui.font.ActionGlyphs;
import dev.isxander.controlify.api.screenop.ScreenBehaviour;
import dev.isxander.controlify.api.screenop.ScreenopEvents;
import dev.isxander.controlify.api.screenop.VirtualMouseMode;

import java.util.ArrayList;
import java.util.List;

import journeymap.api.v2.common.tuple.Tuple2;
import journeymap.client.ui.UIManager;
import journeymap.client.ui.fullscreen.Fullscreen;
import journeymap.client.ui.fullscreen.menu.FullScreenPopupMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Controlify integration: registers an action layer and actions for the fullscreen
 * map, screen behaviours for the map and its popup menu, and installs the hooks
 * exposed through {@link ControlifyBridge}.
 */
public class Controlify implements ControlifyEntrypoint {

    /** Actions/layer are registered under the "journeymap:" id namespace. */
    private static final String NAMESPACE = "journeymap";

    /** Layer active only while the fullscreen map is open. */
    public static final Identifier FULLSCREEN_LAYER = id("fullscreen_map");

    // Fullscreen-map actions, also listed as key prompts in the fullscreen GUI.
    public static ActionAccessor MAP_UP;
    public static ActionAccessor MAP_DOWN;
    public static ActionAccessor MAP_LEFT;
    public static ActionAccessor MAP_RIGHT;
    public static ActionAccessor ZOOM_IN;
    public static ActionAccessor ZOOM_OUT;
    public static ActionAccessor CREATE_WAYPOINT;
    public static ActionAccessor OPEN_CONTEXT;

    /** Bound in-game; polled in {@link #onClientTick} to open the fullscreen map. */
    public static ActionAccessor OPEN_MAP_RADIAL;

    /**
     * Fullscreen-map actions in the order their prompt lines are shown. Filled each time actions
     * are registered.
     */
    private static final List<ActionAccessor> FULLSCREEN_ACTIONS = new ArrayList<>();

    @Override
    public void onControlifyInitialize() {
        ActionEvents.REGISTER_LAYERS.subscribeForever(layers ->
                layers.layer(FULLSCREEN_LAYER)
                      .mode(ActionLayerMode.OVERLAY)
                      .activeWhen(mc -> mc.gui.screen() instanceof Fullscreen)
                      .requires(BuiltinActionLayers.ANY_SCREEN)
                      .above(BuiltinActionLayers.V_MOUSE_CURSOR)
                      // Sit below controlify's radial menu layer.
                      .below(BuiltinActionLayers.RADIAL_MENU)
                      .register());

        ActionEvents.REGISTER_ACTIONS.subscribeForever(registry -> {
            // Cleared first so that a repeat of the registration event replaces the list instead
            // of adding a second copy of every action.
            FULLSCREEN_ACTIONS.clear();
            OPEN_CONTEXT     = register(registry, "open_context", FULLSCREEN_LAYER);
            CREATE_WAYPOINT  = register(registry, "create_waypoint", FULLSCREEN_LAYER);
            ZOOM_IN          = register(registry, "zoom_in", FULLSCREEN_LAYER);
            ZOOM_OUT         = register(registry, "zoom_out", FULLSCREEN_LAYER);
            MAP_UP           = register(registry, "pan_up", FULLSCREEN_LAYER);
            MAP_DOWN         = register(registry, "pan_down", FULLSCREEN_LAYER);
            MAP_LEFT         = register(registry, "pan_left", FULLSCREEN_LAYER);
            MAP_RIGHT        = register(registry, "pan_right", FULLSCREEN_LAYER);
            // Bound on the in-game layer rather than the fullscreen layer, because it has to fire
            // while no map screen is open.
            OPEN_MAP_RADIAL  = register(registry, "radial_menu_open_map", BuiltinActionLayers.IN_GAME);
            // OPEN_MAP_RADIAL is left out because it is not active on the fullscreen map. The
            // order here is the order of the prompt lines.
            FULLSCREEN_ACTIONS.addAll(List.of(OPEN_CONTEXT, CREATE_WAYPOINT, ZOOM_IN, ZOOM_OUT, MAP_UP, MAP_DOWN, MAP_LEFT, MAP_RIGHT));
        });

        // The fullscreen map gets its own controller handling; the popup menu
        // just keeps the virtual mouse enabled.
        ScreenopEvents.REGISTER_SCREEN_BEHAVIOURS.subscribeForever(registry -> {
            registry.register(Fullscreen.class, FullscreenBehaviour::new);
            // The popup menu only needs the virtual mouse. The anonymous behaviour keeps every
            // default method.
            registry.register(FullScreenPopupMenu.class, context -> {
                context.virtualMouse().setMode(VirtualMouseMode.ENABLED);
                return new ScreenBehaviour() {};
            });
        });

        // Hooks are installed only once Controlify reports it is initialized. Until then the
        // bridge keeps its inert defaults.
        ControlifyEvents.INITIALIZED.subscribeForever(api ->
                ControlifyBridge.install(() -> ControlifyApi.get().currentInputMode().isController(),
                        Controlify::onClientTick,
                        Controlify::fullscreenKeyLines));
    }

    /** Each tick, opens the fullscreen map when its action pulse is consumed. */
    private static void onClientTick() {
        // Null until the action registration event has run, so ticks before that do nothing.
        if (OPEN_MAP_RADIAL == null) return;
        ControlifyApi.get().getCurrentController().ifPresent(controller -> {
            // Consuming every pending pulse means several queued pulses open the map once, and
            // none carry over to the next tick.
            if (OPEN_MAP_RADIAL.on(controller).pulse().consumeAllPulses()) {
                UIManager.INSTANCE.getOrOpenFullscreenMap();
            }
        });
    }

    /** Fullscreen-map actions as (glyph, name) prompt lines for the fullscreen GUI. */
    private static List<Tuple2<Component, Component>> fullscreenKeyLines() {
        List<Tuple2<Component, Component>> lines = new ArrayList<>();
        for (ActionAccessor action : FULLSCREEN_ACTIONS) {
            // Rebuilds the same translation key from the action id path that register used for the
            // action's name.
            lines.add(new Tuple2<>(ActionGlyphs.action(action), name(action.actionId().getPath())));
        }
        return lines;
    }

    /**
     * For example, "zoom_in" gives "controlify.binding.journeymap.zoom_in". Action names and
     * prompt lines share this key.
     */
    private static Component name(String path) {
        return Component.translatable("controlify.binding.journeymap." + path);
    }

    private static ActionAccessor register(ActionSpecRegistry registry, String path, Identifier layer) {
        return registry.register(ActionSpec.builder()
                .id(id(path))
                .name(name(path))
                .category(Component.translatable("controlify.binding.journeymap.category"))
                .layer(layer)
                .build());
    }

    /**
     * For example, "pan_up" gives journeymap:pan_up.
     */
    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(NAMESPACE, path);
    }
}
