// Stand-in for Controlify's lifecycle events.
package dev.isxander.controlify.api;

import dev.isxander.controlify.api.event.Event;

public interface ControlifyEvents {
    Event<ControlifyApi> INITIALIZED = new Event<>();
}
