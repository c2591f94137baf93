/*
 * An insertion-ordered key/value list that links LinkedEntry nodes from head to tail and finds
 * keys by walking the list. Every iterator it hands out is kept as a weak key in iterators, and
 * remove tells each one about the entry before changing any links. equals, hashCode and toString
 * all go through iterator(), so they register iterators too.
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedEntryMap implements Iterable {
  /**
   * Weak keys let an iterator drop out of this map once nothing else holds it.
   */
  public final WeakHashMap iterators = new WeakHashMap();
  public int size = 0;
  public LinkedEntry head;
  public LinkedEntry tail;

  /**
   * Returns null when no key matches; on an empty list head is null and the loop never runs.
   */
  public LinkedEntry findEntry(Object key) {
    LinkedEntry entry = head;
    while (entry != null && !entry.key.equals(key)) {
      entry = entry.next;
    }

    return entry;
  }

  /**
   * An existing key keeps its stored value: the new value is dropped and the old one returned. A
   * new key is appended at tail, so iteration follows insertion order.
   */
  public Object put(Object key, Object value) {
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
      return null;
    }
  }

  public Object remove(Object key) {
    final LinkedEntry entry = findEntry(key);
    if (entry == null) return null;
    else {
      size--;
      // Observers see the entry while its prev and next links are still set.
      if (!iterators.isEmpty()) {
        for (Iterator iter = iterators.keySet().iterator(); iter.hasNext(); ) {
          final EntryRemovalObserver observer = (EntryRemovalObserver) iter.next();
          observer.onEntryRemoved(entry);
        }
      }
      // Removing the only entry leaves both head and tail null.
      final LinkedEntry prev = entry.prev;
      if (prev != null) prev.next = entry.next;
      else head = entry.next;
      final LinkedEntry next = entry.next;
      if (next != null) next.prev = prev;
      else tail = prev;
      entry.next = null;
      entry.prev =null;
      return entry.value;
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkedEntryMap)) return false;
    final LinkedEntryMap list = (LinkedEntryMap) other;
    // Different sizes settle the result before any elements are compared.
    if (size != list.size) return false;
    final Iterator thisIterator = iterator();
    final Iterator otherIterator = list.iterator();
    while (thisIterator.hasNext() && otherIterator.hasNext()) {
      Object thisElement = thisIterator.next();
      Object otherElement = otherIterator.next();
      if (thisElement == null && otherElement != null
          || thisElement != null && !thisElement.equals(otherElement)) {
        return false;
      }
    }
    return !thisIterator.hasNext() && !otherIterator.hasNext();
  }

  @Override
  public final int hashCode() {
    // Adds up the entry hashes, so the result does not depend on entry order.
    int hashCode = 0;
    Iterator iter = iterator();
    while (iter.hasNext()) {
      final Map.Entry element = (Map.Entry) iter.next();
      hashCode += element.hashCode();
    }
    return hashCode;
  }

  @Override
  public final Iterator iterator() {
    final EntryIterator iter = new EntryIterator(head, tail, 0);
    iterators.put(iter, false);
    return iter;
  }

  @Override
  public final String toString() {
    final StringBuilder builder = new StringBuilder("[");
    for (Iterator iter = iterator(); iter.hasNext();) {
      builder.append(iter.next().toString());
      if (iter.hasNext()) builder.append(", ");
    }
    return builder.append("]").toString();
  }
}
