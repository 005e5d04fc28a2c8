package dalbezo.videoconverter.videotomp3converter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.time.Duration;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import media.MediaStoreHost;

/**
 * The start of the app under Robolectric, its Android host (README, "Start the app"): grants the storage permissions a
 * user would, puts the MediaStore over the folder start.media (default target/media), starts HomeActivity through the
 * launcher intent, or through a SEND intent when start.file names a video or audio file, lets the main looper run,
 * prints the screen and writes target/start.png.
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
        Robolectric.buildActivity(HomeActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The theme set at the start recreates the activity, as on a device: the one resumed now is shown.
        Activity activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .iterator().next();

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
