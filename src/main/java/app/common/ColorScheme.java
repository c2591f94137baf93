package app.common;

/** Holds the screen or fragment that owns an adapter, for the adapter's row clicks. */
public final class ColorScheme {
    public final Object owner;

    public ColorScheme(Object owner) {
        this.owner = owner;
    }
}
