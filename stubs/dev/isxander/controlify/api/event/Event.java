// Stand-in for Controlify's events.
package dev.isxander.controlify.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Event<T> {
    private final List<Consumer<T>> subscribers = new ArrayList<>();

    public void subscribeForever(Consumer<T> subscriber) {
        subscribers.add(subscriber);
    }

    public void fire(T value) {
        subscribers.forEach(subscriber -> subscriber.accept(value));
    }
}
