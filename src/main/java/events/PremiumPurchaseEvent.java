package events;

/** Posted on the event bus when the premium purchase is recorded. */
public final class PremiumPurchaseEvent {
    public final boolean purchased;

    public PremiumPurchaseEvent(boolean purchased) {
        this.purchased = purchased;
    }
}
