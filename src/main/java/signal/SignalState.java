package signal;

/**
 * A named marker value that code compares by identity; kind is the number its makers pass with the name.
 */
public final class SignalState {
    public final String symbol;
    public final int kind;

    public SignalState(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
