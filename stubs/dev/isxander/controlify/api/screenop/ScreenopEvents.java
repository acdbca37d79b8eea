// Stand-in for Controlify's screen events.
package dev.isxander.controlify.api.screenop;

import dev.isxander.controlify.api.event.Event;

public interface ScreenopEvents {
    Event<ScreenBehaviourRegistry> REGISTER_SCREEN_BEHAVIOURS = new Event<>();
}
