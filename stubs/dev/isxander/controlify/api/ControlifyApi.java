// Stand-in for Controlify's API.
package dev.isxander.controlify.api;

import dev.isxander.controlify.api.controller.Controller;

import java.util.Optional;

public final class ControlifyApi {
    private static final ControlifyApi INSTANCE = new ControlifyApi();

    private Controller controller;

    public static ControlifyApi get() {
        return INSTANCE;
    }

    public void connect(Controller controller) {
        this.controller = controller;
    }

    public Optional<Controller> getCurrentController() {
        return Optional.ofNullable(controller);
    }

    public InputMode currentInputMode() {
        // Controller mode whenever one is connected; Controlify follows the last input used.
        return new InputMode(controller != null);
    }

    public record InputMode(boolean isController) {
    }
}
