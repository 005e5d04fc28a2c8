package checks;

/**
 * State assertions: a false expression means the caller reached a state where the call is not allowed.
 */
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
