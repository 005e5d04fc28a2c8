/*
 * Static helpers for ad-request code: an int range check, pass-through error and success
 * notifications to ListenerNotifier, StringBuilder concatenation, and names for error codes. The
 * class has no fields, so nothing is kept between calls.
 */
package app.mopub;

import adrequest.ListenerNotifier;

import com.mopub.mobileads.AdLifecycleListener;
import com.mopub.network.MoPubNetworkError;
import com.mopub.network.MultiAdRequest;

public final class MoPubHelper {

    /**
     * Only 1 to 4 pass, each returned unchanged; any other value reaches throw null, which in Java
     * throws a NullPointerException.
     */
    public static int toRequestType(int value) {
        if (value == 1) {
            return 1;
        } else if (value == 2) {
            return 2;
        } else if (value == 3) {
            return 3;
        } else {
            if (value == 4) {
                return 4;
            }
            throw null;
        }
    }

    public static void notifyError(MultiAdRequest.Listener listener, MoPubNetworkError error) {
        ListenerNotifier.notifyError(listener, error);
    }

    public static void notifySuccess(MultiAdRequest.Listener listener, Object response) {
        ListenerNotifier.notifySuccess(listener, response);
    }

    /**
     * capacity only presizes the builder; concatTwoInts(0, "w=", 3, ",h=", 4) returns "w=3,h=4",
     * and concatBuilder returns the unfinished builder so callers can keep appending.
     */
    public static String concatInt(int capacity, String text, int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    public static String concatTwoInts(int capacity, String first, int firstNumber, String second, int secondNumber) {
        return new StringBuilder(capacity).append(first).append(firstNumber).append(second).append(secondNumber).toString();
    }

    public static StringBuilder concatBuilder(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * Codes 1, 2 and 3 have names; every other code, including 0, gets the four-letter string
     * "null", not a null reference.
     */
    public static String errorCodeName(int code) {
        if (code == 1) {
            return "OK";
        }
        if (code == 2) {
            return "BAD_CONFIG";
        }
        return code == 3 ? "AUTH_ERROR" : "null";
    }

    public static void onInlineDismiss(AdLifecycleListener.InlineInteractionListener listener) {}
    public static void onInlineImpression(AdLifecycleListener.InlineInteractionListener listener) {}
    public static void onInlineCollapse(AdLifecycleListener.InlineInteractionListener listener) {}
    public static void onInlineExpand(AdLifecycleListener.InlineInteractionListener listener) {}
}
