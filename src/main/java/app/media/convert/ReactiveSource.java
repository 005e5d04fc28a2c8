package app.media.convert;

import java.util.Objects;
import java.util.Set;

import components.ComponentResolver;
import errors.ErrorChecks;
import inject.ValueProvider;
import observers.ConvertCallback;
import operators.BufferedScheduledSource;
import operators.ScheduledSource;
import plugins.ErrorHooks;
import reactive.EventSource;
import rx.BufferConfig;
import rx.TaskScheduler;

/**
 * Subclasses supply subscribeActual. Component lookups go through the providers returned by
 * getProvider and getSetProvider.
 */
public abstract class ReactiveSource implements ComponentResolver, EventSource {

    public ReactiveSource() {
    }

    public ReactiveSource(long first, long second) {
    }

    @Override
    public Object get(Class type){
        // Returns null when no provider exists for the type.
        final ValueProvider provider = getProvider(type);
        return provider == null ? null : provider.get();
    }

    @Override
    public Set getSet(Class type) {
        // Expects a set provider for every type requested here.
        return (Set) getSetProvider(type).get();
    }

    public ReactiveSource onBackpressureBuffer(TaskScheduler scheduler) {
        final boolean delayError = false;
        // The buffer size comes from BufferConfig and must be positive. Errors are not delayed
        // behind buffered items.
        final int bufferSize = BufferConfig.bufferSize;
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }
        return new BufferedScheduledSource<>(this, scheduler, delayError, bufferSize);
    }

    public void subscribe(ConvertCallback observer) {
        // A null observer fails immediately with "observer is null".
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable error) {
            // Fatal errors are rethrown unchanged. Any other error goes to the global hook first
            // and then leaves as a NullPointerException whose cause is the original error.
            ErrorChecks.throwIfFatal(error);
            ErrorHooks.onError(error);
            // only a NullPointerException may leave this method, so other failures are wrapped in one
            NullPointerException e = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            e.initCause(error);
            throw e;
        }
    }

    public ReactiveSource observeOn(TaskScheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ScheduledSource<>(this, scheduler);
    }

    public abstract void subscribeActual(ConvertCallback observer);
}
