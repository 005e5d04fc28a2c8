package events;

/**
 * Event the converter screen subscribes to for the rewarded ad of the cover image.
 */
public final class RewardedEvent {
}
