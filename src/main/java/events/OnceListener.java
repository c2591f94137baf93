/*
 * Wraps a listener so it runs once: on the first event the wrapper removes itself from the
 * emitter, then passes the arguments on.
 */
package events;

import io.socket.emitter.Emitter;

public final class OnceListener implements EventListener {
    public final Emitter emitter;
    public final String event;
    public final EventListener listener;

    public OnceListener(Emitter emitter, String event, EventListener listener) {
        this.emitter = emitter;
        this.event = event;
        this.listener = listener;
    }

    @Override
    public final void call(Object... args) {
        // Removal only works if this wrapper itself was registered.
        this.emitter.off(this.event, this);
        this.listener.call(args);
    }
}
