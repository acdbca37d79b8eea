/*
 * Holds the map view as a centre in blocks and an integer zoom, where one block spans 2^zoom GUI
 * pixels. It turns GUI-pixel moves and the window-pixel cursor into block positions. Creating a
 * waypoint and clicking both go through the block under the cursor.
 */
package journeymap.client.ui.fullscreen;

import com.mojang.blaze3d.platform.Window;

import journeymap.client.ui.fullscreen.layer.WaypointLayer;
import journeymap.client.ui.fullscreen.menu.FullScreenPopupMenu;
import journeymap.client.waypoint.Waypoint;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;

/**
 * The fullscreen map around a centre (+x east, +z south), a block 2^zoom GUI pixels wide, at y 0.
 */
public class Fullscreen extends Screen {

    public final FullScreenPopupMenu popupMenu = new FullScreenPopupMenu();
    public final WaypointLayer waypointLayer = new WaypointLayer();

    public double centerX;
    public double centerZ;
    public int zoom;

    /** Moves the view by that many GUI pixels. */
    public void moveCanvas(float deltaX, float deltaY) {
        // Dividing by 2^zoom makes a pan cover fewer blocks when zoomed in: 8 GUI pixels at zoom 1
        // move 4 blocks.
        centerX += deltaX / Math.pow(2, zoom);
        centerZ += deltaY / Math.pow(2, zoom);
    }

    public void zoomIn() {
        zoom++;
    }

    public void zoomOut() {
        zoom--;
    }

    public BlockPos getBlockAtMouse() {
        Minecraft mc = Minecraft.getInstance();
        Window window = mc.getWindow();
        // Window pixels per block. For example, at scale 4 and zoom 0, cursor x 1203 on a
        // 1920-wide window gives floor((1203-960)/4) = 60.
        double scale = window.getGuiScale() * Math.pow(2, zoom);
        return new BlockPos((int) Math.floor(centerX + (mc.mouseHandler.xpos() - window.getScreenWidth() / 2.0) / scale), 0,
                (int) Math.floor(centerZ + (mc.mouseHandler.ypos() - window.getScreenHeight() / 2.0) / scale));
    }

    public void createWaypointAtMouse() {
        waypointLayer.waypoints.add(new Waypoint("Waypoint " + (waypointLayer.waypoints.size() + 1), getBlockAtMouse()));
    }

    /** A click is at the cursor. */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Coordinates and button are ignored, and the click is always reported as handled.
        waypointLayer.click(getBlockAtMouse());
        return true;
    }
}
