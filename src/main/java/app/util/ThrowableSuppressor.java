/*
 * Calls Throwable.addSuppressed reflectively. The nested holder finds the method once during its
 * static initialisation, and addSuppressedException reuses that cached Method, skipping the call
 * when none was found. Exceptions from the reflective call are rethrown unchanged and unchecked
 * through sneakyThrow. The class also supplies a Kotlin Random.
 */
package app.util;

import java.lang.reflect.Method;

public class ThrowableSuppressor {
    /** The static method holder fields are evaluated at {@code <clinit>}. */
    public static final class SuppressMethodHolder {
        public static final Method addSuppressedMethod;
        static {
            Method[] throwableMethods = Throwable.class.getMethods();

            Method addSuppress = null;

            // Picks the first method named addSuppressed with exactly one Throwable parameter; if
            // none matches, the field stays null.
            for (Method it : throwableMethods) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = it.getParameterTypes();

                    if (kotlin.jvm.internal.Intrinsics.areEqual(parameterTypes.length == 1
                            ? parameterTypes[0] : null, Throwable.class)) {
                        addSuppress = it;
                        break;
                    }
                }
            }

            addSuppressedMethod = addSuppress;
            // Looked up as well, but the result is not kept.
            for (Method it : throwableMethods) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(it.getName(), "getSuppressed")) {
                    break;
                }
            }
        }
    }

    /**
     * Adds suppressed exception.
     *
     * If available, uses the standard [Throwable.addSuppressed] via reflection.
     */
    public void addSuppressedException(Throwable cause, Throwable suppressed) {

        try {
            Method method = SuppressMethodHolder.addSuppressedMethod;
            // With no cached method, the suppressed throwable is dropped silently.
            if (method != null) {
                method.invoke(cause, suppressed);
            }
        } catch (Throwable throwable) {
            // A failure inside the invoked method arrives wrapped in InvocationTargetException,
            // and that wrapper, not the inner cause, is what propagates.
            sneakyThrow(throwable);
        }
    }

    public kotlin.random.Random defaultPlatformRandom() {
        return new kotlin.random.FallbackThreadLocalRandom();
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown without
     * being declared; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
