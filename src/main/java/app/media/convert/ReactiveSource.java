/*
 * Abstract base that is both a Firebase ComponentContainer and an RxJava ObservableSource. get and
 * setOf resolve types through the container's provider lookups, and subscribe forwards to
 * subscribeActual, which subclasses implement to emit items. observeOn and subscribeOn wrap this
 * source in RxJava's operator classes, so that emissions or the subscription move to the given
 * scheduler.
 */
package app.media.convert;

import java.util.Objects;
import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import rx.BufferConfig;

public abstract class ReactiveSource implements ComponentContainer, ObservableSource {

    public ReactiveSource() {
    }

    /**
     * Both arguments are ignored, so this builds the same object as the no-argument constructor.
     */
    public ReactiveSource(long first, long second) {
    }

    @Override
    public Object get(Class type){
        final Provider provider = getProvider(type);
        // A missing provider gives null rather than an exception.
        return provider == null ? null : provider.get();
    }

    @Override
    public Set setOf(Class type) {
        return (Set) setOfProvider(type).get();
    }

    public Observable observeOn(Scheduler scheduler) {
        final boolean delayError = false;
        final int bufferSize = BufferConfig.bufferSize;
        // BufferConfig.bufferSize is shared static configuration, so it is checked on every call
        // and a value that is not positive fails here.
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }
        return new ObservableObserveOn<>(this, scheduler, delayError, bufferSize);
    }

    public void subscribe(Observer observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable error) {
            // Fatal errors such as VirtualMachineError are rethrown as they are; any other error
            // goes to the global RxJava error handler before it is wrapped.
            Exceptions.throwIfFatal(error);
            RxJavaPlugins.onError(error);
            // only a NullPointerException may leave this method, so other failures are wrapped in one
            NullPointerException e = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            e.initCause(error);
            throw e;
        }
    }

    public Observable subscribeOn(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ObservableSubscribeOn<>(this, scheduler);
    }

    public abstract void subscribeActual(Observer observer);
}
