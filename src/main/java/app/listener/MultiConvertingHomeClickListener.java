/*
 * Sends the user from the multi-convert screen to the home screen through
 * HomeActivity.navigateFromActivity, passing the hosting activity and two zero arguments.
 */
package app.listener;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.MultiConvertingFragment;

public final class MultiConvertingHomeClickListener implements View.OnClickListener {
    public final MultiConvertingFragment fragment;

    public MultiConvertingHomeClickListener(MultiConvertingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // requireActivity() already throws if the fragment is detached, so the following check
        // passes whenever it is reached.
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        HomeActivity.navigateFromActivity(requireActivity, 0, 0);
    }
}
