package sync.internal;

import signal.SignalState;

/**
 * The state flow whose StateOp slots a collector takes; NONE marks a taken slot that has no value pending.
 */
public final class StateHolder {
    public static final SignalState NONE = new SignalState("NONE", 3);
}
