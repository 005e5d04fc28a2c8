package dalbezo.videoconverter.videotomp3converter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.SettingFragmentTest;
import media.MediaStoreHost;

/**
 * The start of the app under Robolectric, its Android host (README, "Start the app"): grants the storage permissions a
 * user would, puts the MediaStore over the folder start.media (default target/media), starts HomeActivity through the
 * launcher intent, or through a SEND intent when start.file names a video or audio file, lets the main looper run,
 * prints the screen and writes target/start.png. start.taps (comma-separated) names steps to take in turn in the
 * topmost window (screen, dialog or popup): a view to tap by its id name or its text (name#n: the n-th shown one),
 * id=text types the text into that field, wait waits for the app's services to stop, notification taps the app's
 * latest notification; the screen that each step leaves is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppLauncher.HostVideoView.class)
public class AppLauncher {

    Application app;
    ActivityController<HomeActivity> controller;
    Activity activity;
    /** The app's services that were started and have not stopped yet. */
    final List<ServiceController<? extends Service>> services = new ArrayList<>();

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File media = new File(System.getProperty("start.media", "target/media")).getAbsoluteFile();
        media.mkdirs();
        MediaStoreHost.register(app, media);
        // An activity's context has the display, as on a device
        System.setProperty("robolectric.createActivityContexts", "true");
        // The host's player knows each media file it is given, with its real length
        ShadowMediaPlayer.setMediaInfoProvider(AppLauncher::mediaInfo);
        SettingFragmentTest.installMailApp(app.getPackageManager());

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
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        run(3);
        // The theme set at the start recreates the activity, as on a device: the one resumed now is shown.
        activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .iterator().next();
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            if (tap.equals("wait")) {
                System.out.println("Wait");
                waitForServices();
            } else if (tap.equals("notification")) {
                Notification latest = null;
                for (Notification shown : notificationManager().getAllNotifications()) {
                    if (latest == null || shown.when >= latest.when) latest = shown;
                }
                System.out.println("Tap notification" + (latest == null ? ": not shown" : ""));
                if (latest == null) break;
                latest.contentIntent.send();
                run(1);
            } else {
                int equalsAt = tap.indexOf('=');
                String name = equalsAt < 0 ? tap : tap.substring(0, equalsAt);
                int n = 1;
                if (name.matches(".+#\\d+")) {
                    n = Integer.parseInt(name.substring(name.lastIndexOf('#') + 1));
                    name = name.substring(0, name.lastIndexOf('#'));
                }
                List<View> found = find(topWindow(), name, new ArrayList<>());
                View target = found.size() < n ? null : found.get(n - 1);
                System.out.println((equalsAt < 0 ? "Tap " : "Type ") + tap + (target == null ? ": not shown" : ""));
                if (target == null) break;
                if (equalsAt >= 0) {
                    target.requestFocus();
                    ((TextView) target).setText(tap.substring(equalsAt + 1));
                } else {
                    tap(target);
                }
                run(1);
            }
            handOver();
            print(topWindow(), 0);
            if (ShadowToast.shownToastCount() > 0) System.out.println("Toast \"" + ShadowToast.getTextOfLatestToast() + '"');
            ShadowToast.reset();
        }
        waitForServices();
        handOver();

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

    /** The topmost window (screen, dialog or popup), where the steps look for views. */
    View topWindow() {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return windows.get(windows.size() - 1);
    }

    /** A touch on the view: one that takes no clicks passes it to the one around it that does; a disabled one takes it and does nothing. */
    static void tap(View target) {
        while (!target.isClickable() && target.getParent() instanceof ViewGroup && !(target.getParent() instanceof AdapterView)) {
            target = (View) target.getParent();
        }
        if (!target.isEnabled()) {
            System.out.println("Not enabled: nothing happens");
        } else if (target.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) target.getParent();
            int position = list.getPositionForView(target);
            list.performItemClick(target, position, list.getItemIdAtPosition(position));
        } else {
            target.performClick();
        }
    }

    /**
     * The host's part: an activity of the app that is started is started, another app's is only named; a service of
     * the app that is started runs on (a second start of a running one is its next command) while the steps go on.
     */
    void handOver() throws Exception {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("Started " + next + " " + next.getExtras());
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) continue;
            if (controller.get().isFinishing()) controller.pause().stop().destroy();
            controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
            run(3);
            activity = controller.get();
        }
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            System.out.println("Started service " + next);
            ServiceController<? extends Service> running = runningService(next.getComponent().getClassName());
            if (running != null) {
                running.withIntent(next).startCommand(0, 1);
            } else {
                services.add(Robolectric.buildService(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Service.class), next).create().startCommand(0, 1));
            }
        }
        destroyStoppedServices();
    }

    ServiceController<? extends Service> runningService(String className) {
        for (ServiceController<? extends Service> service : services) {
            if (service.get().getClass().getName().equals(className)) return service;
        }
        return null;
    }

    /** A service that stopped itself, or that the app stopped, is destroyed, as on a device. */
    void destroyStoppedServices() {
        for (Intent next; (next = shadowOf(app).getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> running = runningService(next.getComponent().getClassName());
            if (running != null) {
                services.remove(running.destroy());
            }
        }
        for (ServiceController<? extends Service> service : new ArrayList<>(services)) {
            if (shadowOf(service.get()).isStoppedBySelf()) services.remove(service.destroy());
        }
    }

    /** Until every started service has stopped (a minute at most), then the app's notifications are printed. */
    void waitForServices() throws Exception {
        for (int i = 0; i < 60 && !services.isEmpty(); i++) {
            run(1);
            handOver();
        }
        for (Notification shown : notificationManager().getAllNotifications()) {
            System.out.println("Notification \"" + shown.extras.get(Notification.EXTRA_TITLE) + "\" \"" + shown.extras.get(Notification.EXTRA_TEXT) + '"');
        }
    }

    ShadowNotificationManager notificationManager() {
        return shadowOf(app.getSystemService(NotificationManager.class));
    }

    /**
     * The host's player: a media file (a path or a file: URI, as the app gives them) plays for its real length, which
     * ffprobe reads as the MediaStore stand-in does; one that ffprobe can't read fails to play.
     */
    static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        String path = ReflectionHelpers.getField(source, "dataSource");
        Uri uri = Uri.parse(path);
        if ("file".equals(uri.getScheme())) path = uri.getPath();
        int duration = -1;
        try {
            Process probe = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "csv=p=0", path).redirectErrorStream(true).start();
            String length = new String(probe.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (probe.waitFor() == 0) duration = (int) Math.round(Double.parseDouble(length) * 1000);
        } catch (IOException | InterruptedException | NumberFormatException e) {
            // not a media file
        }
        // The player completes at the end of the media; one it can't read fails at once
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(Math.max(duration, 0), 0);
        if (duration < 0) {
            info.events.clear();
            info.scheduleErrorAtOffset(0, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_MALFORMED);
        }
        return info;
    }

    /** The host's VideoView, as on a device: its video plays in a MediaPlayer, which reports it prepared and plays it. */
    @Implements(VideoView.class)
    public static class HostVideoView extends ShadowVideoView {
        MediaPlayer player;
        boolean prepared;
        boolean startWhenPrepared;

        @Implementation
        @Override
        protected void setVideoURI(Uri uri) {
            super.setVideoURI(uri);
            if (player != null) player.release();
            prepared = false;
            player = new MediaPlayer();
            player.setOnPreparedListener(mp -> {
                prepared = true;
                if (getOnPreparedListener() != null) getOnPreparedListener().onPrepared(mp);
                if (startWhenPrepared) mp.start();
            });
            player.setOnCompletionListener(mp -> {
                if (getOnCompletionListener() != null) getOnCompletionListener().onCompletion(mp);
            });
            player.setOnErrorListener((mp, what, extra) ->
                    getOnErrorListener() != null && getOnErrorListener().onError(mp, what, extra));
            try {
                player.setDataSource(RuntimeEnvironment.getApplication(), uri);
                player.prepareAsync();
            } catch (IOException e) {
                if (getOnErrorListener() != null) getOnErrorListener().onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }

        @Implementation
        @Override
        protected void start() {
            super.start();
            startWhenPrepared = true;
            if (prepared) player.start();
        }

        @Implementation
        @Override
        protected void pause() {
            super.pause();
            startWhenPrepared = false;
            if (prepared && player.isPlaying()) player.pause();
        }

        @Implementation
        @Override
        protected boolean isPlaying() {
            return prepared && player.isPlaying();
        }

        @Implementation
        @Override
        protected void seekTo(int msec) {
            super.seekTo(msec);
            if (prepared) player.seekTo(msec);
        }

        @Implementation
        @Override
        protected int getCurrentPosition() {
            return prepared ? player.getCurrentPosition() : 0;
        }

        @Implementation
        @Override
        protected int getDuration() {
            return prepared ? player.getDuration() : -1;
        }
    }

    /** Lets the main looper run for that many seconds in real time, which the app's background work (probe, ffmpeg) takes. */
    static void run(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The shown views under view whose id name or text is name, in order. */
    static List<View> find(View view, String name, List<View> found) {
        if (!view.isShown()) return found;
        boolean named = false;
        try {
            named = view.getId() != View.NO_ID && name.equals(view.getResources().getResourceEntryName(view.getId()));
        } catch (RuntimeException e) {
            // an id made at run time has no name
        }
        if (named || view instanceof TextView && name.contentEquals(((TextView) view).getText())) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), name, found);
        }
        return found;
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
