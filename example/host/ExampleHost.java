/*
 * Drives the map mod's Controlify integration without the game. start loads the mod's English text
 * and runs the Controlify entrypoints named in fabric.mod.json. It then fires the registration
 * events, connects CONTROLLER and fires INITIALIZED. Each tick turns one input string into
 * controller values or mouse actions, runs the bridge's client tick, and keeps context and
 * behaviour matched to the open screen. main reports that screen's state after each argument.
 */
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.isxander.controlify.api.ControlifyApi;
import dev.isxander.controlify.api.ControlifyEntrypoint;
import dev.isxander.controlify.api.ControlifyEvents;
import dev.isxander.controlify.api.action.ActionEvents;
import dev.isxander.controlify.api.action.ActionLayerRegistry;
import dev.isxander.controlify.api.action.ActionSpecRegistry;
import dev.isxander.controlify.api.controller.Controller;
import dev.isxander.controlify.api.screenop.ScreenBehaviour;
import dev.isxander.controlify.api.screenop.ScreenBehaviourRegistry;
import dev.isxander.controlify.api.screenop.ScreenContext;
import dev.isxander.controlify.api.screenop.ScreenopEvents;

import java.io.InputStreamReader;
import java.net.URL;

import journeymap.client.ui.fullscreen.Fullscreen;
import journeymap.client.ui.fullscreen.layer.WaypointLayer;
import journeymap.client.ui.fullscreen.menu.FullScreenPopupMenu;
import journeymap.compat.controlify.ControlifyBridge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * The example: plays the game and Controlify. Runs a tick an argument of "+"-joined inputs: "zoom_in",
 * "pan_right=0.5", "mouse=X,Y" (window pixels), "click", "esc".
 */
public final class ExampleHost {

    private static final Minecraft MC = Minecraft.getInstance();
    public static final Controller CONTROLLER = new Controller();
    private static final ScreenBehaviourRegistry SCREENS = new ScreenBehaviourRegistry();
    /**
     * Context of the open screen; a new one, with a fresh virtual mouse, is made only when the
     * screen changes.
     */
    public static ScreenContext<?> context;
    /**
     * Made by the registry for that screen; null when no screen is open or its class has nothing
     * registered.
     */
    private static ScreenBehaviour behaviour;

    public static void main(String[] args) throws Exception {
        start();
        ControlifyBridge.getFullscreenKeyLines().forEach(line -> System.out.println(line.first().getString() + " " + line.second().getString()));
        for (String input : args) {
            tick(input);
            System.out.println(input + ": " + (context.screen() instanceof Fullscreen map
                    ? "map at " + map.centerX + ", " + map.centerZ + " zoom " + map.zoom + ", cursor on " + map.getBlockAtMouse()
                            + " " + map.waypointLayer.waypoints + " selected " + WaypointLayer.selected
                    : context.screen() instanceof FullScreenPopupMenu menu
                    ? "menu at " + menu.clickX + ", " + menu.clickY + " " + menu.options + " for " + menu.block + " "
                            + menu.waypoint + ", virtual mouse " + context.virtualMouse().mode
                    : "in game"));
        }
    }

    public static void start() throws Exception {
        URL url = ExampleHost.class.getResource("/fabric.mod.json");
        JsonObject mod = read(url);
        // The language path is resolved against the URL of fabric.mod.json, so the assets folder
        // must sit beside it at the resource root.
        read(new URL(url, "assets/" + mod.get("id").getAsString() + "/lang/en_us.json")).entrySet()
                .forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        // Entrypoints must run before the events below fire, because Event.fire only reaches
        // subscribers already added.
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("controlify")) {
            ((ControlifyEntrypoint) Class.forName(name.getAsString()).getConstructor().newInstance()).onControlifyInitialize();
        }
        ActionEvents.REGISTER_LAYERS.fire(new ActionLayerRegistry());
        ActionEvents.REGISTER_ACTIONS.fire(new ActionSpecRegistry());
        ScreenopEvents.REGISTER_SCREEN_BEHAVIOURS.fire(SCREENS);
        // Connecting before INITIALIZED lets its listeners find a current controller.
        ControlifyApi.get().connect(CONTROLLER);
        ControlifyEvents.INITIALIZED.fire(ControlifyApi.get());
    }

    public static void tick(String input) {
        // Values last one tick: each input string starts from an empty controller, so a held input
        // has to be repeated.
        CONTROLLER.clear();
        for (String part : input.split("\\+")) {
            // Splits on '=' and ','; for example "mouse=1203,601" gives [mouse, 1203, 601] and
            // "pan_right=0.5" gives [pan_right, 0.5].
            String[] value = part.split("[=,]");
            switch (value[0]) {
                case "mouse" -> {
                    MC.mouseHandler.x = Double.parseDouble(value[1]);
                    MC.mouseHandler.y = Double.parseDouble(value[2]);
                }
                // Window pixels are divided by the GUI scale, so 1203 at scale 4 gives 300.75; a
                // screen must be open.
                case "click" -> MC.gui.screen().mouseClicked(MC.mouseHandler.x / MC.getWindow().getGuiScale(),
                        MC.mouseHandler.y / MC.getWindow().getGuiScale(), 0);
                case "esc" -> MC.setScreen(null);
                // Any other name becomes a journeymap action id with the given value, or 1 (a
                // pulse) when none is given.
                default -> CONTROLLER.put(new Identifier("journeymap", value[0]), value.length > 1 ? Float.parseFloat(value[1]) : 1F);
            }
        }
        ControlifyBridge.onClientTick();
        // Adopting before interaction lets a screen opened by the client tick, such as the map,
        // get its behaviour in the same tick.
        adoptScreen();
        if (behaviour != null) behaviour.handleInteraction(CONTROLLER, () -> {});
        // Adopting again is needed because the behaviour may switch screens (to the popup menu),
        // and main reads context right after.
        adoptScreen();
    }

    private static void adoptScreen() {
        Screen screen = MC.gui.screen();
        // The same screen keeps its context, so a virtual mouse mode set by its behaviour survives
        // across ticks.
        if (context != null && context.screen() == screen) return;
        context = new ScreenContext<>(screen, new ScreenContext.VirtualMouse());
        behaviour = screen == null ? null : SCREENS.create(context);
    }

    private static JsonObject read(URL url) throws Exception {
        return JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject();
    }
}
