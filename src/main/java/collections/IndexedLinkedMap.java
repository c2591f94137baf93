/*
 * Keeps LinkedEntryMap's insertion-ordered entry list and adds a HashMap from key to entry, so
 * findEntry is one hash lookup instead of a walk. put and remove keep the index in step with the
 * list.
 */
package collections;

import java.util.HashMap;

public final class IndexedLinkedMap extends LinkedEntryMap {
  public final HashMap index = new HashMap();

  @Override
  public final LinkedEntry findEntry(Object key) {
    return (LinkedEntry) index.get(key);
  }

  @Override
  public final Object put(Object key, Object value) {
    LinkedEntry idx = findEntry(key);
    if (idx != null) {
      return idx.value;
    } else {
      idx = new LinkedEntry(key, value);
      size++;
      if (tail == null) {
        head = idx;
        tail = idx;
      } else {
        tail.next = idx;
        idx.prev = tail;
        tail = idx;
      }
      index.put(key, idx);
      return null;
    }
  }

  @Override
  public final Object remove(Object key) {
    // super.remove finds the entry through the overridden findEntry, which reads the index, so the
    // key must leave the index only after this call.
    final Object value = super.remove(key);
    index.remove(key);
    return value;
  }

  // hashCode, equals and toString are inherited from the superclass
}
