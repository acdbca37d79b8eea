package journeymap.client.ui.fullscreen.layer;

import java.util.ArrayList;
import java.util.List;

import journeymap.client.waypoint.Waypoint;

import net.minecraft.core.BlockPos;

/**
 * The map's waypoints.
 */
public class WaypointLayer {

    /** The waypoint last clicked on the map; null after a click beside every waypoint. */
    public static Waypoint selected;

    public final List<Waypoint> waypoints = new ArrayList<>();

    public void click(BlockPos pos) {
        selected = waypoints.stream().filter(waypoint -> waypoint.pos().equals(pos)).findFirst().orElse(null);
    }
}
