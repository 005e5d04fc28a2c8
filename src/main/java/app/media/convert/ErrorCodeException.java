/*
 * Checked exception built from an integer code, though the code is not stored.
 */
package app.media.convert;

public final class ErrorCodeException extends Exception {
    public ErrorCodeException(int code){}
}
