package events;

public interface EventListener {
    /**
     * Varargs: a call with no arguments gives an empty array.
     */
    void call(Object... args);
}
