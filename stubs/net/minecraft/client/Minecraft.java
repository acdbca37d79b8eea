// Stand-in for the game client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.screens.Screen;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Gui gui = new Gui();
    public final MouseHandler mouseHandler = new MouseHandler();
    private final Window window = new Window(1920, 1080, 4);

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    public void setScreen(Screen screen) {
        // Only stores the screen; the game's setScreen also removes the old screen and initialises
        // the new one.
        gui.screen = screen;
    }

    public static final class Gui {
        private Screen screen;

        public Screen screen() {
            return screen;
        }
    }

    /** In window pixels. */
    public static final class MouseHandler {
        public double x;
        public double y;

        public double xpos() {
            return x;
        }

        public double ypos() {
            return y;
        }
    }
}
