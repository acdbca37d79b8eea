/*
 * JUnit checks of the Controlify bridge, driven through ExampleHost. The tests share one Minecraft
 * and one CONTROLLER, so each resets map state through openMap and reconnects the controller if it
 * drops it. Setup runs the entrypoint by hand before the host's own start. The tests then feed
 * input strings to tick and read the map, popup menu, virtual mouse and bridge state.
 */
package journeymap.compat.controlify;

import dev.isxander.controlify.api.ControlifyApi;
import dev.isxander.controlify.api.ControlifyEvents;
import dev.isxander.controlify.api.action.ActionEvents;
import dev.isxander.controlify.api.action.ActionSpecRegistry;
import dev.isxander.controlify.api.screenop.VirtualMouseMode;

import java.util.List;

import host.ExampleHost;
import journeymap.client.ui.fullscreen.Fullscreen;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

import org.junit.BeforeClass;
import org.junit.Test;

import static host.ExampleHost.tick;
import static org.junit.Assert.*;

public class ControlifyTest {

    private static final Minecraft MC = Minecraft.getInstance();

    /** Checks the bridge and its tick before the host's start. */
    @BeforeClass
    public static void start() throws Exception {
        new Controlify().onControlifyInitialize();
        ControlifyApi.get().connect(ExampleHost.CONTROLLER);
        assertFalse(ControlifyBridge.isControllerActive());
        assertTrue(ControlifyBridge.getFullscreenKeyLines().isEmpty());
        ControlifyEvents.INITIALIZED.fire(ControlifyApi.get());
        // INITIALIZED has fired but no actions are registered yet, so the open-map input must
        // leave the game without a screen.
        tick("radial_menu_open_map");
        assertNull(MC.gui.screen());
        ExampleHost.start();
    }

    private static Fullscreen openMap() {
        MC.setScreen(null);
        tick("radial_menu_open_map");
        Fullscreen map = (Fullscreen) MC.gui.screen();
        map.centerX = map.centerZ = map.zoom = 0;
        map.waypointLayer.waypoints.clear();
        return map;
    }

    @Test
    public void registration() {
        openMap();
        // The popup menu gets a new context with a fresh virtual mouse, so its behaviour must
        // enable it again.
        assertEquals(VirtualMouseMode.ENABLED, ExampleHost.context.virtualMouse().mode);
        tick("open_context");
        assertEquals(VirtualMouseMode.ENABLED, ExampleHost.context.virtualMouse().mode);
    }

    @Test
    public void panOnStickInputOnly() {
        Fullscreen map = openMap();
        tick("");
        map.zoomIn();
        tick("pan_right=1+pan_left=0.5+pan_down=1");
        // At zoom 1, moveCanvas halves GUI pixels, so a centre of (4, 8) blocks means the inputs
        // moved 8 GUI pixels east and 16 south.
        assertEquals(List.of(4.0, 8.0), List.of(map.centerX, map.centerZ));
    }

    @Test
    public void zoomOutThenInInOneTick() {
        Fullscreen map = openMap();
        tick("zoom_in");
        tick("zoom_out+zoom_in");
        assertEquals(1, map.zoom);
    }

    @Test
    public void createWaypointUnderCursor() {
        Fullscreen map = openMap();
        // Cursor 1203,601 on the 1920x1080 window at GUI scale 4 and zoom 0 gives floor(243/4) =
        // 60 and floor(61/4) = 15.
        tick("mouse=1203,601+create_waypoint");
        assertEquals(new BlockPos(60, 0, 15), map.waypointLayer.waypoints.get(0).pos());
    }

    @Test
    public void contextMenuForClickedWaypointOrBlock() {
        Fullscreen map = openMap();
        tick("mouse=1207,601+create_waypoint");
        tick("click");
        tick("open_context");
        assertSame(map.popupMenu, MC.gui.screen());
        // The click location is in GUI pixels: 1207/4 and 601/4 truncate to 301 and 150, and block
        // x is floor(247/4) = 61.
        assertEquals(List.of(301, 150, new BlockPos(61, 0, 15), map.waypointLayer.waypoints.get(0)),
                List.of(map.popupMenu.clickX, map.popupMenu.clickY, map.popupMenu.block, map.popupMenu.waypoint));
        openMap();
        // Cursor 0,0 is block (-240, 0, -135), which has no waypoint, so the click clears the
        // selection.
        tick("mouse=0,0+click");
        tick("open_context");
        assertNull(map.popupMenu.waypoint);
    }

    @Test
    public void openMapInGameOnly() {
        Fullscreen map = openMap();
        tick("open_context");
        tick("radial_menu_open_map");
        assertSame(map.popupMenu, MC.gui.screen());
        ExampleHost.CONTROLLER.put(Controlify.ZOOM_IN.actionId(), 1F);
        // The action was just put, so false means ZOOM_IN's layer is inactive while the popup menu
        // is open.
        assertFalse(Controlify.ZOOM_IN.on(ExampleHost.CONTROLLER).pulse().consumeAllPulses());
        MC.setScreen(null);
        ControlifyApi.get().connect(null);
        tick("radial_menu_open_map");
        assertFalse(ControlifyBridge.isControllerActive());
        // Reconnects so that later tests still have a controller.
        ControlifyApi.get().connect(ExampleHost.CONTROLLER);
        assertNull(MC.gui.screen());
    }

    @Test
    public void bridgeLinesOnceInOrder() {
        assertTrue(ControlifyBridge.isControllerActive());
        ActionEvents.REGISTER_ACTIONS.fire(new ActionSpecRegistry());
        // REGISTER_ACTIONS has fired once more, yet each line must still appear once, in this
        // order.
        assertEquals(List.of("Open Context Menu", "Create Waypoint", "Zoom In", "Zoom Out", "Pan Up", "Pan Down", "Pan Left", "Pan Right"),
                ControlifyBridge.getFullscreenKeyLines().stream().map(line -> line.second().getString()).toList());
    }
}
