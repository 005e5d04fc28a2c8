/*
 * A flow sink that also exposes its current value and compare-and-set.
 */
package sync.internal;

public interface AtomicVar<T> extends MarkerSource<T>, Sink<T> {
    boolean atomicCompareAndSet(T t, T t2);
    T getValue();
}
