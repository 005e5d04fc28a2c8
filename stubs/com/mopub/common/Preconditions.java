// Stand-in for the MoPub SDK's argument checks (MoPub is not served).
package com.mopub.common;

public final class Preconditions {
    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
    }
}
