// Stand-in for the crash reporting collection setting (Crashlytics is not served): where the choice is kept; nothing is
// collected or sent.
package reporting;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

public final class CollectionArbiter {
    public final FirebaseApp app;
    public final SharedPreferences preferences;
    public final Object taskLock = new Object();
    public TaskCompletionSource<Void> enabledTask = new TaskCompletionSource<>();
    public boolean taskResolved;
    public boolean setInManifest;
    public Boolean collectionEnabled;

    public CollectionArbiter(FirebaseApp app) {
        this.app = app;
        preferences = app.getApplicationContext().getSharedPreferences("crash_reporting", Context.MODE_PRIVATE);
    }

    /** The manifest's meta-data firebase_crashlytics_collection_enabled, or null when it has none. */
    public Boolean readManifestCollectionEnabled(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey("firebase_crashlytics_collection_enabled")) {
                setInManifest = true;
                return info.metaData.getBoolean("firebase_crashlytics_collection_enabled");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null setting counts as disabled here, whereas the Crashlytics arbiter falls back to
     * FirebaseApp's data collection default when nothing was set.
     */
    public boolean isCollectionEnabled() {
        return collectionEnabled != null && collectionEnabled;
    }
}
