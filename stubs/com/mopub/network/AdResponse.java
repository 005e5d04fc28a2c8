// Stand-in for the MoPub SDK's ad server response (MoPub is not served): the URLs to call after a load.
package com.mopub.network;

import java.util.List;

public class AdResponse {
    public final List<String> afterLoadUrls;

    public AdResponse(List<String> afterLoadUrls) {
        this.afterLoadUrls = afterLoadUrls;
    }

    public List<String> getAfterLoadUrls() {
        return afterLoadUrls;
    }
}
