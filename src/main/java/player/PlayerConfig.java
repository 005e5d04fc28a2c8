package player;

/**
 * The settings a PlayerHolder is made with, kept alongside its context and player.
 */
public final class PlayerConfig {
}
