/*
 * Routes a tap on the video cutter's back control to the hosting activity's back handling, so it
 * acts like the system back key.
 */
package app.listener;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoCutterFragment;

public final class VideoCutterBackClickListener implements View.OnClickListener {
    public final VideoCutterFragment fragment;

    public VideoCutterBackClickListener(VideoCutterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ComponentActivity activity = fragment.getActivity();
        // getActivity() is null once the fragment is detached; the check then throws instead of
        // going back.
        Intrinsics.checkNotNull(activity);
        activity.onBackPressed();
    }

}
