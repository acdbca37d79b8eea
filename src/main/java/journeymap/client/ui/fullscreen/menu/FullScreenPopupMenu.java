/*
 * A screen for one target block and an optional waypoint. displayWaypointOptions stores them,
 * picks the options and opens itself, while setClickLoc only records where the menu was asked for.
 * resetPass arms the menu so the next click passes unhandled.
 */
package journeymap.client.ui.fullscreen.menu;

import java.util.List;

import journeymap.client.waypoint.Waypoint;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;

/**
 * The map's popup menu: options for a block or a waypoint.
 */
public class FullScreenPopupMenu extends Screen {

    public int clickX;
    public int clickY;
    public BlockPos block;
    public Waypoint waypoint;
    public List<String> options;

    /** False until the click that opened the menu has passed. */
    private boolean clickPassed;

    public void setClickLoc(int x, int y) {
        clickX = x;
        clickY = y;
    }

    public void displayBasicOptions(BlockPos block) {
        displayWaypointOptions(block, null);
    }

    public void displayWaypointOptions(BlockPos block, Waypoint waypoint) {
        this.block = block;
        this.waypoint = waypoint;
        // A null waypoint gives the block options; displayBasicOptions is just that case.
        options = waypoint == null ? List.of("Create Waypoint", "Center Map Here") : List.of("Edit Waypoint", "Delete Waypoint");
        Minecraft.getInstance().setScreen(this);
    }

    public void resetPass() {
        clickPassed = false;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // The first click after resetPass returns false and only arms later clicks, so the click
        // that opened the menu picks nothing.
        boolean handled = clickPassed;
        clickPassed = true;
        return handled;
    }
}
