package dalbezo.videoconverter.videotomp3converter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.time.Duration;
import java.util.List;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import media.MediaStoreHost;

/**
 * The start of the app under Robolectric, its Android host (README, "Start the app"): grants the storage permissions a
 * user would, puts the MediaStore over the folder start.media (default target/media), starts HomeActivity through the
 * launcher intent, or through a SEND intent when start.file names a video or audio file, lets the main looper run,
 * prints the screen and writes target/start.png. start.taps (comma-separated) names views to tap in turn, each by its
 * id name or its text, in the topmost window (screen, dialog or popup); the screen that each tap leaves is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File media = new File(System.getProperty("start.media", "target/media")).getAbsoluteFile();
        media.mkdirs();
        MediaStoreHost.register(app, media);

        String file = System.getProperty("start.file", "");
        Intent intent;
        if (file.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            File shared = new File(file).getAbsoluteFile();
            intent = new Intent(Intent.ACTION_SEND).setClass(app, HomeActivity.class)
                    .setType(URLConnection.guessContentTypeFromName(shared.getName()))
                    .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared));
        }
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        run(3);
        // The theme set at the start recreates the activity, as on a device: the one resumed now is shown.
        Activity activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .iterator().next();
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
            View target = find(windows.get(windows.size() - 1), tap);
            System.out.println("Tap " + tap + (target == null ? ": not shown" : ""));
            if (target == null) break;
            // A touch on a view that takes no clicks goes to the one around it that does
            while (!target.isClickable() && target.getParent() instanceof ViewGroup && !(target.getParent() instanceof AdapterView)) {
                target = (View) target.getParent();
            }
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
            } else {
                target.performClick();
            }
            run(1);
            // The host's part: an activity of the app that is started is started, another app's is only named
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                System.out.println("Started " + next + " " + next.getExtras());
                if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) continue;
                if (controller.get().isFinishing()) controller.pause().stop().destroy();
                controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
                run(3);
                activity = controller.get();
            }
            // The host's part: a service of the app that is started runs until it stops itself (a minute at most)
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                System.out.println("Started service " + next);
                Service service = Robolectric.buildService(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Service.class), next).create().startCommand(0, 1).get();
                for (int i = 0; i < 60 && !shadowOf(service).isStoppedBySelf(); i++) {
                    run(1);
                }
                for (Notification shown : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                    System.out.println("Notification \"" + shown.extras.get(Notification.EXTRA_TITLE) + "\" \"" + shown.extras.get(Notification.EXTRA_TEXT) + '"');
                }
            }
            windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
            print(windows.get(windows.size() - 1), 0);
            if (ShadowToast.shownToastCount() > 0) System.out.println("Toast \"" + ShadowToast.getTextOfLatestToast() + '"');
            ShadowToast.reset();
        }

        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen of " + intent);
        print(decor, 0);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + png.getAbsolutePath());
    }

    /** Lets the main looper run for that many seconds in real time, which the app's background work (probe, ffmpeg) takes. */
    static void run(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The first shown view under view whose id name or text is name. */
    static View find(View view, String name) {
        if (!view.isShown()) return null;
        try {
            if (view.getId() != View.NO_ID && name.equals(view.getResources().getResourceEntryName(view.getId()))) return view;
        } catch (RuntimeException e) {
            // an id made at run time has no name
        }
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    /** Each shown view, indented by depth: class, id name and text. */
    static void print(View view, int depth) {
        if (!view.isShown()) return;
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
