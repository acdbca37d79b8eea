// Stand-in for Controlify's entrypoint.
package dev.isxander.controlify.api;

public interface ControlifyEntrypoint {
    void onControlifyInitialize();
}
