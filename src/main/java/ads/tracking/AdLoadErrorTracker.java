/*
 * Reports a failed ad load by requesting the response's after-load URLs with the load duration and
 * a result code filled in. sendErrorTracking maps the error to a code, replaceMacros fills both
 * macros in each URL, and the resulting list goes to a tracking HTTP request. A caller must set
 * loadStartTime first, because while it is null nothing is sent.
 */
package ads.tracking;


import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import com.mopub.common.Preconditions;
import com.mopub.mobileads.MoPubError;
import com.mopub.network.AdResponse;
import com.mopub.network.TrackingRequest;

import java.util.ArrayList;
import java.util.List;

public class AdLoadErrorTracker {

    public AdResponse adResponse;

    /**
     * Subtracted from SystemClock.uptimeMillis, so it must hold an uptime value. No code in this
     * class assigns it.
     */
    public Long loadStartTime = null;

    public AdLoadErrorTracker(AdResponse adResponse) {
        Preconditions.checkNotNull(adResponse);
        this.adResponse = adResponse;
    }

    public void sendErrorTracking(Context context, MoPubError moPubError) {
        // A null context or an unset start time ends the call before any URL is built or
        // requested.
        if (context == null || this.loadStartTime == null) {
            return;
        }
        TrackingRequest.makeTrackingHttpRequest(this.replaceMacros(
                adResponse.getAfterLoadUrls(),
                String.valueOf(mapErrorCode(moPubError))
        ), context);
    }

    public final int mapErrorCode(MoPubError moPubError) {
        if (moPubError == null) {
            return 1;
        }
        // Error codes 0, 1 and 2 become 1, 2 and 3. Any other code, such as 7, becomes 4, and a
        // null error also becomes 1.
        switch (moPubError.getIntCode()) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            default:
                return 4;
        }
    }

    public final List<String> replaceMacros(List<String> afterLoadUrls, String loadResult) {
        // For a null or empty URL list this returns null, and sendErrorTracking passes that null
        // on to makeTrackingHttpRequest.
        if (afterLoadUrls == null || afterLoadUrls.isEmpty() || this.loadStartTime == null) {
            return null;
        }

        List<String> replacedList = new ArrayList<>();
        for (String url : afterLoadUrls) {
            // The duration is read again for each URL, so URLs in one list can get slightly
            // different values. For example, a start of 1000 and a current uptime of 1250 give
            // 250. The result code is URI-encoded before it is substituted.
            replacedList.add(url
                    .replace(
                            "%%LOAD_DURATION_MS%%",
                            String.valueOf(SystemClock.uptimeMillis() - this.loadStartTime)
                    ).replace(
                            "%%LOAD_RESULT%%",
                            Uri.encode(loadResult)
                    )
            );
        }
        return replacedList;
    }
}
