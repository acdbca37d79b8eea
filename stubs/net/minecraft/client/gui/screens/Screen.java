// Stand-in for the game's GUI screen.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return false;
    }
}
