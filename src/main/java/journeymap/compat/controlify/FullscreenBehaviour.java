/*
 * Turns controller actions into fullscreen-map operations each time Controlify passes an
 * interaction to this screen. Analog pan values move the canvas, while consumed pulses zoom,
 * create a waypoint at the cursor, or open the popup menu at the virtual mouse position. It reads
 * the action accessors that Controlify registers, so those must be set before any interaction
 * arrives, and it hands control on to next afterwards.
 */
package journeymap.compat.controlify;

import com.mojang.blaze3d.platform.Window;

import dev.isxander.controlify.api.controller.Controller;
import dev.isxander.controlify.api.screenop.ScreenBehaviour;
import dev.isxander.controlify.api.screenop.ScreenContext;
import dev.isxander.controlify.api.screenop.VirtualMouseMode;

import journeymap.client.ui.fullscreen.Fullscreen;
import journeymap.client.ui.fullscreen.layer.WaypointLayer;
import journeymap.client.ui.fullscreen.menu.FullScreenPopupMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

/**
 * Controller handling for the fullscreen map:
 * - Moving map
 * - Zoom
 * - Create waypoint
 * - Open RMB menu
 */
public class FullscreenBehaviour implements ScreenBehaviour {
    // Pan distance per interaction at full analog input.
    private static final float PAN_SPEED = 16.0F;

    private final ScreenContext<? extends Fullscreen> context;

    public FullscreenBehaviour(ScreenContext<? extends Fullscreen> context) {
        this.context = context;

        // The virtual mouse supplies the cursor that waypoint creation and the popup menu position
        // use.
        context.virtualMouse().setMode(VirtualMouseMode.ENABLED);
    }

    @Override
    public void handleInteraction(Controller controller, Runnable next) {
        Fullscreen fullscreenMap = context.screen();

        // Pan the map by moving the canvas directly.
        float panX = (Controlify.MAP_RIGHT.on(controller).continuous().getContinuous()
                - Controlify.MAP_LEFT.on(controller).continuous().getContinuous()) * PAN_SPEED;
        // Opposite directions cancel: right at 1.0 and left at 0.25 give (1.0 - 0.25) * 16 = 12
        // units.
        float panY = (Controlify.MAP_DOWN.on(controller).continuous().getContinuous()
                - Controlify.MAP_UP.on(controller).continuous().getContinuous()) * PAN_SPEED;

        // Skips moveCanvas when the stick is at rest.
        if (panX != 0 || panY != 0)
            fullscreenMap.moveCanvas(panX, panY);

        // Zoom out is checked before zoom in, so both can fire in the same call.
        if (Controlify.ZOOM_OUT.on(controller).pulse().consumeAllPulses())
            fullscreenMap.zoomOut();
        if (Controlify.ZOOM_IN.on(controller).pulse().consumeAllPulses())
            fullscreenMap.zoomIn();

        if (Controlify.CREATE_WAYPOINT.on(controller).pulse().consumeAllPulses())
            fullscreenMap.createWaypointAtMouse();

        if (Controlify.OPEN_CONTEXT.on(controller).pulse().consumeAllPulses()) {
            // Flooring keeps the click location on whole GUI pixels before the int casts below.
            double mouseX = Math.floor(getScaledXPos());
            double mouseY = Math.floor(getScaledYPos());

            FullScreenPopupMenu popupMenu = fullscreenMap.popupMenu;
            BlockPos blockCoord = fullscreenMap.getBlockAtMouse();

            popupMenu.setClickLoc((int) mouseX, (int) mouseY);
            // A selected waypoint switches the menu to its waypoint options.
            if (WaypointLayer.selected != null) {
                popupMenu.displayWaypointOptions(blockCoord, WaypointLayer.selected);
            } else popupMenu.displayBasicOptions(blockCoord);

            popupMenu.resetPass();
        }

        // Passed on so the remaining screen handling still runs.
        next.run();
    }

    private static double getScaledXPos() {
        Minecraft mc = Minecraft.getInstance();
        Window window = mc.getWindow();

        // Window pixels to GUI units: xpos 800 on a 1920-wide window scaled to 480 gives 200.
        return mc.mouseHandler.xpos() * window.getGuiScaledWidth() / window.getScreenWidth();
    }

    private static double getScaledYPos() {
        Minecraft mc = Minecraft.getInstance();
        Window window = mc.getWindow();
        return mc.mouseHandler.ypos() * window.getGuiScaledHeight() / window.getScreenHeight();
    }
}
