// Stand-in for Controlify's handling of a screen.
package dev.isxander.controlify.api.screenop;

import dev.isxander.controlify.api.controller.Controller;

public interface ScreenBehaviour {
    default void handleInteraction(Controller controller, Runnable next) {
        next.run();
    }
}
