// Stand-in for the MoPub SDK's MRAID native command handler (MoPub is not served): no ad may store pictures.
package com.mopub.mraid;

import android.content.Context;

public class MraidNativeCommandHandler {
    public static boolean isStorePictureSupported(Context context) {
        return false;
    }
}
