/*
 * Hosts the app's navigation graph under a top bar and bottom navigation, and routes between home,
 * file list, settings, converter and cutter screens. onCreate binds the layout, obtains the
 * MediaViewModel, observes its permission, video and audio LiveData, wires click and navigation
 * listeners, runs a startup task and starts an in-app update check. Navigation goes through
 * navigateTo; navigateToTab compares against homePosition, which updateTabUi records, to skip
 * navigating to the tab already shown. Static fields such as pagerPosition, finishOnBack and
 * storageViewModel are shared with other screens. EventBus registration begins in onStart and ends
 * in onDestroy, and a premium purchase event hides the premium icon.
 */
package dalbezo.videoconverter.videotomp3converter.view.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import converter.ConverterActivity;
import converter.CommandResultListener;
import converter.InstallStateListener;
import converter.NavigationListener;
import converter.UpdateRestartListener;

import app.databinding.MainBindingBase;
import dalbezo.videoconverter.videotomp3converter.model.databse.VideoToMp3Database;
import app.media.convert.MediaUtils;
import app.db.CallbackAdapter;
import app.db.DispatchRunnable;
import media.MediaViewModel;
import media.tasks.CommandOrVideoListTask;

import androidx.databinding.DataBindingUtil;
import io.reactivex.Observable;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import snackbar.SnackbarActionListener;
import events.PremiumPurchaseEvent;
import dialog.DialogHelper;
import pub.devrel.easypermissions.EasyPermissions;
import org.greenrobot.eventbus.EventBus;
import androidx.navigation.Navigation;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.AudioListInfo;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.model.pojo.KingPojo;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoListInfo;
import dalbezo.videoconverter.videotomp3converter.view.application.ApplicationLoader;

public final class HomeActivity extends ConverterActivity {
    public MainBindingBase binding;
    /**
     * When true, back finishes the activity and resets pagerPosition to 1; when false, the press
     * goes to the back-pressed dispatcher.
     */
    public static boolean finishOnBack = true;
    /**
     * Pager page for the file list: navigateFromActivity stores its pager argument here,
     * handleSelectedUri sets 1 or 3, and navigateToTab case 1 passes it on as "positionPager".
     */
    public static int pagerPosition = 1;
    public Bundle intentExtras;
    /**
     * Static and holding this activity as its context, which the annotation silences the lint
     * warning about.
     */
    @SuppressLint("StaticFieldLeak")
    public static MediaViewModel storageViewModel;
    public static VideoListInfo videoListInfo;
    /** The media kind whose folder output goes to by default: 2 pictures (DCIM), anything else music. */
    public static int mediaType;
    public static AudioListInfo selectedAudioList;
    /**
     * -1 means no tab is recorded yet, so the first navigateToTab call is never skipped.
     */
    public int homePosition = -1;
    public int lastPosition = -1;
    /**
     * When pendingNavigation is set, the next ResponseObserver update navigates once to
     * pendingPosition and clears the flag.
     */
    public boolean pendingNavigation, hasPendingRestore;

    public List<ConvertPojo> convertList = new ArrayList<>();
    public String logTag = "HomeActivity";
    /**
     * google in-app update variables
     */
    public AppUpdateManager appUpdateManager;
    public Executor executor;
    public int pendingPosition = -1;
    public InstallStateListener updateListener;

    /**
     * Navigates to home, or to the file list on the given pager page.
     */
    public static void navigateFromActivity(final Activity activity, final int position, final int pager) {
        // Popping up to HomeFragment without removing it keeps home at the bottom of the back
        // stack, so repeated calls do not pile up screens.
        final NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.HomeFragment, false).build();
        if (position == 0) {
            Navigation.findNavController(activity, R.id.nav_host_fragment)
                    .navigate(R.id.toHome, null, options);
        } else {
            final Bundle bundle = new Bundle();
            // Any non-zero position opens the file list with refresh set, on the given pager page.
            bundle.putInt("homeposition", position);
            bundle.putInt("positionPager", pager);
            bundle.putBoolean("refresh", true);
            pagerPosition = pager;
            Navigation.findNavController(activity, R.id.nav_host_fragment)
                    .navigate(R.id.toListFile, bundle, options);
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset so the first tab navigation after creation is not taken for the current tab.
        homePosition = -1;

        binding = DataBindingUtil.setContentView(
                this, R.layout.activity_main
        );
        binding.mboundView0.setBackgroundColor(ContextCompat.getColor(this, ApplicationLoader.isDarkTheme ? R.color.black : R.color.white));

        intentExtras = getIntent().getExtras();

        final ApplicationLoader loader = Objects.requireNonNull(ApplicationLoader.getInstance());
        // Calling the factory's create directly builds a new MediaViewModel on each onCreate
        // instead of taking one from a ViewModelStore.
        storageViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(loader).create(MediaViewModel.class);
        storageViewModel.context = this;
        // The storage task starts here only when permission is already granted; otherwise a
        // permission result reaches EasyPermissions through onRequestPermissionsResult.
        if (storageViewModel.hasStoragePermission())
            storageViewModel.storageTask();

        // Boolean values from this LiveData show or hide the loading dialog.
        Objects.requireNonNull(storageViewModel.permissionLiveData)
                .observe(this, new LoadingObserver());

        // Both the video and the audio LiveData use ResponseObserver, so either kind of update can
        // trigger the pending navigation.
        Objects.requireNonNull(storageViewModel.videoLiveData)
                .observe(this, new ResponseObserver());

        Objects.requireNonNull(storageViewModel.audioLiveData)
                .observe(this, new ResponseObserver());

        // The premium icon stays visible unless hasPremiumAccess reports access.
        if (hasPremiumAccess())
            binding.imgpremium.setVisibility(View.GONE);

        Intrinsics.stringPlus("homeposition OnCreate =", homePosition);

        binding.imgsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                navigateToTab(2);
            }
        });

        binding.imgpremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showPremiumDialog(false);
            }
        });
        final NavigationListener navigationListener = new NavigationListener(this);

        binding.bottomNavigation.setOnItemSelectedListener(navigationListener);

        final CommandOrVideoListTask task =
                new CommandOrVideoListTask(this, 1);
        // Without a scheduler, fromCallable runs the task on the subscribing thread, here the main
        // thread, during subscribe.
        Observable.fromCallable(task).subscribe(new CommandResultListener(this));

        try {

            // If anything here throws, appUpdateManager or executor can stay null; onResume's
            // update check then throws, and its own catch prints that.
            appUpdateManager = AppUpdateManagerFactory.create(this);
            // Success callbacks of the update check run on the main thread.
            executor = TaskExecutors.MAIN_THREAD;
            updateListener = new InstallStateListener(this);
            appUpdateManager.registerListener(updateListener);

            appUpdateManager.getAppUpdateInfo()
                    .addOnSuccessListener(executor,
                            new CallbackAdapter(this, 11)
                    );
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // The dispatch task runs on the main looper 200 ms after creation.
        new Handler(Looper.getMainLooper()).postDelayed(
                new DispatchRunnable(this, 6), 200L
        );
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (storageViewModel != null) {
            // Permission results reach EasyPermissions with the view model as receiver, and are
            // dropped when no view model exists.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, storageViewModel);
        }
    }

    @Override
    public void onBackPressed() {

        Intrinsics.stringPlus("onBackPressed ", homePosition);
        if (finishOnBack) {
            pagerPosition = 1;
            finish();
        } else
            getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // onStart runs again after each onStop, but unregistering happens only in onDestroy;
            // the check stops EventBus from throwing on a second registration.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        try {
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
            // Both must be set, because setup in onCreate may have failed partway.
            if (appUpdateManager != null && updateListener != null)
                appUpdateManager.unregisterListener(updateListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the view can be changed directly; a KingPojo with kingFlag
     * true is saved through kingDao before the premium icon is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(final PremiumPurchaseEvent eventPremimPurchase) {
        try {
            kingPojo = new KingPojo();
            kingPojo.kingFlag = true;
            final VideoToMp3Database database = getDatabase();
            database.kingDao().insertKing(kingPojo);
            binding.imgpremium.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * method for navigate to respective fragment on bottom navigation click
     *
     * @param val position of bottom navigation
     */
    public void navigateToTab(final int val) {
        try {
            // Returns at once when the tab equals the one updateTabUi last recorded.
            if (homePosition == val) return;
            switch (val) {
                case 0:
                    navigateTo(null, R.id.toHome);
                    break;
                case 1:
                    // Extras are read again from the launching intent: with none, a new bundle
                    // gets positionPager 1; otherwise positionPager is set to the current
                    // pagerPosition, e.g. 3 after opening the cutter.
                    intentExtras = getIntent().getExtras();
                    if (intentExtras == null) {
                        intentExtras = new Bundle();
                        intentExtras.putInt(
                                "positionPager", 1
                        );
                    } else {
                        Objects.requireNonNull(intentExtras);
                        intentExtras.putInt(
                                "positionPager", pagerPosition
                        );
                    }
                    navigateTo(intentExtras, R.id.toListFile);
                    break;
                case 2:
                    navigateTo(null, R.id.toSetting);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the converter or the cutter for the selected file.
     *
     * @param source   uri of the selected file
     * @param position 11 opens video to audio, anything else the audio cutter
     */
    public final void handleSelectedUri(final Uri source, final int position) {
        try {
            Objects.requireNonNull(storageViewModel);
            // Without storage permission the call ends with no navigation or message.
            if (!storageViewModel.hasStoragePermission()) {
                return;
            }
            // A null path throws in the next check, which the catch prints; an empty path makes
            // the call do nothing.
            final String str = MediaUtils.getFilePath(this, source);
            Objects.requireNonNull(str);
            if (!TextUtils.isEmpty(str)) {
                final ConvertPojo convertPojo = new ConvertPojo(0, 0, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, 0.0f, null, 0L, null, 0, 0, null, 0L, 0L, null, 0, false, null, null, null, null, 0L, -1);
                convertPojo.sourcePath = str;
                intentExtras = new Bundle();
                intentExtras.putString("path", str);
                Objects.requireNonNull(intentExtras);
                intentExtras.putBoolean("isreturn", false);
                // The converter sets the list pager to page 1 and the cutter to page 3, so later
                // returns to the file list open on the matching page.
                if (position == 11) {
                    pagerPosition = 1;
                    navigateTo(intentExtras, R.id.toPelroLinFragment);
                } else {
                    pagerPosition = 3;
                    navigateTo(intentExtras, R.id.toAudioCutterFragment);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void animateView(final View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        try {
            // The view starts 100 px lower at half opacity and animates to y 0 at full opacity
            // over 200 ms; y sets an absolute position, not a translation.
            rootView.setY(100f);
            rootView.setAlpha(0.5f);
            rootView.animate()
                    .y(0f)
                    .alpha(1f)
                    .setDuration(200L)
                    .setInterpolator(new FastOutSlowInInterpolator());
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * method using navigate to particular fragment
     *
     * @param bundle can be null
     * @param resId  navigation action id
     */
    public void navigateTo(final Bundle bundle, final int resId) {
        // Both branches navigate without NavOptions; the bundle decides only whether arguments are
        // passed.
        if (bundle != null) {
            Navigation.findNavController(this, R.id.nav_host_fragment)
                    .navigate(
                            resId,
                            bundle,
                            null
                    );
        } else {
            Navigation.findNavController(this, R.id.nav_host_fragment)
                    .navigate(
                            resId,
                            null,
                            null
                    );
        }
    }


    /**
     * Updates the title, icon tints and bottom navigation for the given tab.
     */
    public void updateTabUi(final int position) {
        // Recorded first so that navigateToTab skips re-navigating to this tab.
        homePosition = position;
        Intrinsics.stringPlus("", position);
        // The settings icon is hidden only while the settings tab is shown.
        binding.imgsetting.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
        switch (position) {
            case 0:
                binding.bottomNavigation.getMenu()
                        .findItem(R.id.action_home).setChecked(true);
                break;
            case 1:
                binding.bottomNavigation.getMenu()
                        .findItem(R.id.action_list).setChecked(true);
                break;
            case 2:
                // No bottom-navigation item is checked for settings.
                break;
        }
        final TypedValue typedValue = new TypedValue();

        binding.txttitle.setText(getString(R.string.app_name));
        // With resolveRefs true, typedValue.data holds the final colour value, used for the title
        // text and both icon tints.
        getTheme().resolveAttribute(R.attr.colorOnBackground, typedValue, true);
        binding.txttitle.setTextColor(
                typedValue.data
        );
        binding.imgpremium.setColorFilter(
                typedValue.data
        );
        binding.imgsetting.setColorFilter(
                typedValue.data
        );
        // Replaces the app-name title set above only on the settings tab.
        if (position == 2) {
            binding.txttitle.setText(getString(R.string.tab_setting));
        }
    }

    public void showUpdateSnackbar() {
        try {
            // LENGTH_INDEFINITE keeps the snackbar visible until it is dismissed.
            Snackbar snackbar = Snackbar.make(findViewById(R.id.rootviewmain), "An update has just been downloaded.",
                    Snackbar.LENGTH_INDEFINITE);
            SnackbarActionListener snackbarActionListener = new SnackbarActionListener(
                    snackbar, new UpdateRestartListener(this, 0)
            );

            // The action button is reached by casting the snackbar's first child to
            // SnackbarContentLayout; a different view structure throws, and the catch prints it.
            final TextView textView =
                    ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0))
                            .getActionView();

            final CharSequence actionText = "RESTART";

            if (!TextUtils.isEmpty(actionText)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(actionText);
                // A click on RESTART is handled by SnackbarActionListener, which wraps
                // UpdateRestartListener for this activity.
                textView.setOnClickListener(snackbarActionListener);
            } else {
                textView.setVisibility(View.GONE);
                textView.setOnClickListener(null);
            }
            snackbar.show();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for this request code that are not RESULT_OK are acted on, and only by
        // building a string.
        if (requestCode == 17362 && resultCode != Activity.RESULT_OK) {
            Intrinsics.stringPlus("Update flow failed! Result code: ", resultCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // On each resume the update info is fetched again, with NavigationListener handling
            // success on the main-thread executor.
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(executor, new NavigationListener(this));
        } catch (final Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Shared by the video and audio LiveData; a null value fails the parameter check with an
     * exception.
     */
    public final class ResponseObserver implements Observer<Object> {

        @Override
        public void onChanged(final Object o) {
            Intrinsics.checkNotNullParameter(o, "responseData");
            // The flag is cleared before navigating, so a pending navigation runs only once.
            if (pendingNavigation) {
                pendingNavigation = false;
                navigateToTab(pendingPosition);
            }
            ArrayList<String> arrayList;
            // For a video list the method returns here whether or not selectedNames is set; the
            // size is only turned into a string.
            if (o instanceof VideoListInfo) {
                if ((arrayList = (
                        (VideoListInfo) o
                ).selectedNames) != null) {
                    Intrinsics.stringPlus("", arrayList.size());
                    return;
                }
                return;
            }
            if ((o instanceof AudioListInfo) && (arrayList = (
                    (AudioListInfo) o
            ).audioPaths) != null) {
                Intrinsics.stringPlus("", arrayList.size());

            }

        }
    }

    /**
     * Shows or hides the loading dialog.
     */
    public final class LoadingObserver implements Observer {
        /**
         * Null values are ignored, and a value that is not a Boolean fails the cast; true shows
         * the loading dialog with the labl_loading text, and false hides it.
         */
        @Override
        public void onChanged(final Object o) {
            Boolean bool = (Boolean)
                    o;
            if (bool != null) {
                if (bool) {
                    Activity host = HomeActivity.this;
                    Activity activity = HomeActivity.this;
                    String loadingText = host.getString(R.string.labl_loading);
                    Intrinsics.checkNotNullExpressionValue(loadingText, "getString(R.string.labl_loading)");
                    DialogHelper.showLoading(activity, loadingText);
                } else {
                    Activity activity = HomeActivity.this;
                    Objects.requireNonNull(activity);
                    DialogHelper.hideLoading();
                }
            }
        }
    }
}
