// Stand-in for the MoPub SDK's hand-off of an ad request's result to its listener (MoPub is not served).
package adrequest;

import com.mopub.network.MoPubNetworkError;
import com.mopub.network.MultiAdRequest;

public final class ListenerNotifier {
    public static void notifyError(MultiAdRequest.Listener listener, MoPubNetworkError error) {
        if (listener != null) {
            listener.onErrorResponse(error);
        }
    }

    public static void notifySuccess(MultiAdRequest.Listener listener, Object response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
