// Stand-in for the R class of the MoPub SDK (not served). A library's R names the resources merged into the app,
// with the app's values, so each inner class here is the app's own (as build/android-res.sh does for the AARs).
package com.mopub.mobileads;

public final class R {
  public static final class id extends dalbezo.videoconverter.videotomp3converter.R.id {
  }

  public static final class attr extends dalbezo.videoconverter.videotomp3converter.R.attr {
  }
}
