package removal;

/** One row to drop from an adapter once the backend confirms its removal (LocationResultCallback 7). */
public final class ItemRemoval {
    public final Object adapter;
    public final Object item;

    public ItemRemoval(Object adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }
}
