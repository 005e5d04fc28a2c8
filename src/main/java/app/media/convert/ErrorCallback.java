/*
 * Receives the exception when an operation fails.
 */
package app.media.convert;

public interface ErrorCallback {
    void onFailure(Exception exception);
}
