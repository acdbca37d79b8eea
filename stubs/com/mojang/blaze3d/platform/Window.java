// Stand-in for the game window.
package com.mojang.blaze3d.platform;

public record Window(int getScreenWidth, int getScreenHeight, int getGuiScale) {
    public int getGuiScaledWidth() {
        // Rounds down, where the game's Window rounds up.
        return getScreenWidth / getGuiScale;
    }

    public int getGuiScaledHeight() {
        return getScreenHeight / getGuiScale;
    }
}
