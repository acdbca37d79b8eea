// Stand-in for Controlify's action events.
package dev.isxander.controlify.api.action;

import dev.isxander.controlify.api.event.Event;

public interface ActionEvents {
    Event<ActionLayerRegistry> REGISTER_LAYERS = new Event<>();
    Event<ActionSpecRegistry> REGISTER_ACTIONS = new Event<>();
}
