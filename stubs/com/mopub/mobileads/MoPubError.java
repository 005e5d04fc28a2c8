// Stand-in for the MoPub SDK's ad error type (MoPub is not served): an error with a numeric code.
package com.mopub.mobileads;

public interface MoPubError {
    int getIntCode();
}
