// Stand-in for a controller: each action's input this tick, 1 for a pulse.
package dev.isxander.controlify.api.controller;

import java.util.HashMap;

import net.minecraft.resources.Identifier;

public final class Controller extends HashMap<Identifier, Float> {
}
