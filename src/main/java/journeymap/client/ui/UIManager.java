package journeymap.client.ui;

import journeymap.client.ui.fullscreen.Fullscreen;

import net.minecraft.client.Minecraft;

/**
 * Opens the map, one screen that keeps its view and waypoints.
 */
public final class UIManager {

    public static final UIManager INSTANCE = new UIManager();

    private final Fullscreen fullscreen = new Fullscreen();

    public Fullscreen getOrOpenFullscreenMap() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.gui.screen() != fullscreen) mc.setScreen(fullscreen);
        return fullscreen;
    }
}
