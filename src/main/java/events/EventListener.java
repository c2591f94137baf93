/*
 * Socket.io emitter listener type that wrappers such as OnceListener accept and implement.
 */
package events;

public interface EventListener extends io.socket.emitter.Emitter.Listener {
    void call(Object... args);
}
