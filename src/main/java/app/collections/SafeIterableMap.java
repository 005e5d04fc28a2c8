/*
 * Keeps key-value pairs in a doubly linked list in insertion order and lets callers keep iterating
 * while entries are removed. append links a new Node at mEnd, putIfAbsent first scans with get so
 * a key is added once, and remove unlinks a node. Each iterator made by iterator() or
 * listeningIterator() is registered in listeners. remove notifies every registered iterator before
 * unlinking, so each can move its cursor off the doomed node while that node's links are still
 * intact. equals, hashCode and toString all walk the list through iterator().
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Held weakly, so an iterator the caller drops can be collected and then stops being notified;
     * only the keys are ever read.
     */
    public WeakHashMap<RemoveListener<K, V>, Boolean> listeners = new WeakHashMap<>();
    public Node<K, V> mEnd;
    public Node<K, V> mStart;
    /**
     * append adds one, and remove subtracts one only when the key was found.
     */
    public int mSize = 0;

    public interface RemoveListener<K, V> {
        void onNodeRemoved(Node<K, V> node);
    }

    public static abstract class LinkedIterator<K, V> implements Iterator<Map.Entry<K, V>>, RemoveListener<K, V> {
        public Node<K, V> mCursor;
        public Node<K, V> mEnd;

        public abstract Node<K, V> stepCursor(Node<K, V> node);

        public abstract Node<K, V> stepEnd(Node<K, V> node);

        public boolean hasNext() {
            return this.mCursor != null;
        }

        /**
         * Runs before the node is unlinked. With A, B, C ascending, cursor B and end C: removing B
         * moves the cursor to B.mNext, which is C. Removing C instead pulls the end back to B, so
         * next returns B and then stops. A removed node that is both cursor and end ends iteration
         * at once.
         */
        public void onNodeRemoved(Node<K, V> remNode) {
            if (this.mEnd == remNode && remNode == this.mCursor) {
                this.mCursor = null;
                this.mEnd = null;
            }
            Node<K, V> node = this.mEnd;
            if (node == remNode) {
                this.mEnd = stepEnd(node);
            }
            if (this.mCursor == remNode) {
                Node<K, V> node2 = this.mEnd;
                // Steps past the removed cursor unless no end remains, in which case nothing is
                // left in range.
                this.mCursor = !(node2 == null || node2 == this.mCursor) ? stepCursor(this.mCursor) : null;
            }
        }

        /**
         * Fixes the range at creation: nodes appended later fall outside it, because the end stays
         * at the node that was last when the iterator was made.
         */
        public LinkedIterator(Node<K, V> mStart, Node<K, V> mEnd) {
            this.mEnd = mEnd;
            this.mCursor = mStart;
        }

        public Map.Entry<K, V> next() {
            Node<K, V> result = this.mCursor;
            Node<K, V> node = this.mEnd;
            // Reaching the end node, or having no end, nulls the cursor so hasNext turns false,
            // but the current node is still returned; a one-node list yields that node once.
            this.mCursor = (result == node || node == null) ? null : stepCursor(this.mCursor);
            return result;
        }
    }

    /**
     * Walks backward through mPrevious; a removed end moves through mNext, toward the cursor.
     */
    public static class DescendingIterator<K, V> extends LinkedIterator<K, V> {
        public Node<K, V> stepCursor(Node<K, V> cursor) {
            return cursor.mPrevious;
        }

        public Node<K, V> stepEnd(Node<K, V> end) {
            return end.mNext;
        }

        public DescendingIterator(Node<K, V> mStart, Node<K, V> mEnd) {
            super(mStart, mEnd);
        }
    }

    /**
     * Walks forward through mNext; a removed end is replaced by its mPrevious, shrinking the range
     * toward the cursor.
     */
    public static class AscendingIterator<K, V> extends LinkedIterator<K, V> {
        public Node<K, V> stepCursor(Node<K, V> cursor) {
            return cursor.mNext;
        }

        public Node<K, V> stepEnd(Node<K, V> end) {
            return end.mPrevious;
        }

        public AscendingIterator(Node<K, V> mStart, Node<K, V> mEnd) {
            super(mStart, mEnd);
        }
    }

    /**
     * One list cell and also the Map.Entry handed out by iterators; key and value are final and
     * setValue always throws.
     */
    public static class Node<K, V> implements Map.Entry<K, V> {
        public final K mKey;
        public Node<K, V> mNext;
        public Node<K, V> mPrevious;
        public final V mValue;

        public Node(K key, V value) {
            this.mKey = key;
            this.mValue = value;
        }

        public K getKey() {
            return this.mKey;
        }

        public V getValue() {
            return this.mValue;
        }

        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public String toString() {
            return this.mKey + "=" + this.mValue;
        }

        /**
         * Compares keys and values by equals and ignores links, so nodes from two different maps
         * can match.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            if (this.mKey.equals(node.mKey) && this.mValue.equals(node.mValue)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // XOR of the two hashes, so equal nodes hash alike; for example, hashes 6 and 3 give
            // 5.
            return this.mKey.hashCode() ^ this.mValue.hashCode();
        }
    }

    /**
     * Linear scan from mStart; a null result is the not-found signal used by putIfAbsent and
     * remove.
     */
    public Node<K, V> get(K k) {
        Node<K, V> currentNode = this.mStart;
        while (currentNode != null && !currentNode.mKey.equals(k)) {
            currentNode = currentNode.mNext;
        }
        return currentNode;
    }

    /**
     * A present key keeps its value, which is returned; otherwise the pair is appended and null is
     * returned.
     */
    public V putIfAbsent(K key, V v) {
        Node<K, V> current = get(key);
        if (current != null) {
            return current.mValue;
        }
        append(key, v);
        return null;
    }

    /**
     * Does no duplicate check. A null mEnd marks an empty list, so the node becomes both start and
     * end.
     */
    public Node<K, V> append(K key, V v) {
        Node<K, V> node = new Node<>(key, v);
        this.mSize++;
        Node<K, V> node2 = this.mEnd;
        if (node2 == null) {
            this.mStart = node;
            this.mEnd = node;
        } else {
            node2.mNext = node;
            node.mPrevious = node2;
            this.mEnd = node;
        }
        return node;
    }

    public V remove(K key) {
        Node<K, V> toRemove = get(key);
        if (toRemove == null) {
            return null;
        }
        this.mSize--;
        // Listeners run before unlinking so each iterator can still read the removed node's
        // mPrevious and mNext.
        if (!this.listeners.isEmpty()) {
            for (RemoveListener<K, V> iter : this.listeners.keySet()) {
                iter.onNodeRemoved(toRemove);
            }
        }
        // A null previous means the node was first, so mStart moves to its successor; a null next
        // means it was last, so mEnd moves to its predecessor.
        Node<K, V> node = toRemove.mPrevious;
        Node<K, V> node2 = toRemove.mNext;
        if (node != null) {
            node.mNext = node2;
        } else {
            this.mStart = node2;
        }
        Node<K, V> node3 = toRemove.mNext;
        if (node3 != null) {
            node3.mPrevious = node;
        } else {
            this.mEnd = node;
        }
        toRemove.mNext = null;
        toRemove.mPrevious = null;
        return toRemove.mValue;
    }

    public Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator<K, V> ascendingIterator = new AscendingIterator<>(this.mStart, this.mEnd);
        this.listeners.put(ascendingIterator, false);
        return ascendingIterator;
    }

    /**
     * Has no fixed end and follows mStart and mNext live, so it also reaches entries appended
     * during iteration.
     */
    public ListeningIterator listeningIterator() {
        ListeningIterator iterator = new ListeningIterator();
        this.listeners.put(iterator, false);
        return iterator;
    }

    /**
     * current is the last node returned; while starting is true, the next call begins at the map's
     * present mStart.
     */
    public class ListeningIterator implements Iterator<Map.Entry<K, V>>, RemoveListener<K, V> {
        public Node<K, V> current;
        public boolean starting = true;

        /**
         * With A, B, C and current B, removing B sets current to A, so next returns C. Removing
         * the first node while it is current sets starting again, so next restarts from the new
         * mStart.
         */
        public void onNodeRemoved(Node<K, V> removedNode) {
            Node<K, V> node = this.current;
            if (removedNode == node) {
                Node<K, V> node2 = node.mPrevious;
                this.current = node2;
                this.starting = node2 == null;
            }
        }

        public boolean hasNext() {
            if (this.starting) {
                if (SafeIterableMap.this.mStart != null) {
                    return true;
                }
                return false;
            } else if (this.current == null || this.current.mNext == null) {
                return false;
            } else {
                return true;
            }
        }

        public Map.Entry<K, V> next() {
            if (this.starting) {
                this.starting = false;
                this.current = SafeIterableMap.this.mStart;
            } else {
                Node<K, V> node2 = this.current;
                this.current = node2 != null ? node2.mNext : null;
            }
            return this.current;
        }
    }

    /**
     * Sizes must match and entries must pair up in order by Node.equals, so A=1, B=2 differs from
     * B=2, A=1.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap safeIterableMap = (SafeIterableMap) obj;
        if (this.mSize != safeIterableMap.mSize) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator<Map.Entry<K, V>> iterator2 = safeIterableMap.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        if (iterator1.hasNext() || iterator2.hasNext()) {
            return false;
        }
        return true;
    }

    /**
     * Sums entry hashes, so order is ignored and overflow wraps; entries hashing to 5 and 7 give
     * 12.
     */
    public int hashCode() {
        Iterator<Map.Entry<K, V>> iterator = iterator();
        int h = 0;
        while (iterator.hasNext()) {
            h += iterator.next().hashCode();
        }
        return h;
    }

    /**
     * Lists entries in insertion order, for example [a=1, b=2], or [] when empty.
     */
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            result.append(iterator.next().toString());
            if (iterator.hasNext()) {
                result.append(", ");
            }
        }
        result.append("]");
        return result.toString();
    }
}
