package journeymap.client.waypoint;

import net.minecraft.core.BlockPos;

/**
 * A named block on the map.
 */
public record Waypoint(String name, BlockPos pos) {
}
