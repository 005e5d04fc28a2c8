// Stand-in for the R class of MoPub's Audience Network adapter (not served). A library's R names the resources
// merged into the app, with the app's values, so its ids are the app's own (as build/android-res.sh does for AARs).
package com.mopub.mobileads.facebookaudiencenetwork;

public final class R {
  public static final class id extends dalbezo.videoconverter.videotomp3converter.R.id {
  }
}
