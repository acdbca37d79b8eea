// Stand-in for Controlify's layer modes.
package dev.isxander.controlify.api.action;

public enum ActionLayerMode {
    OVERLAY
}
