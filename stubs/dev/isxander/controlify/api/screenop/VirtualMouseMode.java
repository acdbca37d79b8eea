// Stand-in for Controlify's virtual mouse modes.
package dev.isxander.controlify.api.screenop;

public enum VirtualMouseMode {
    ENABLED
}
