/*
 * Sets up process-wide state when the app starts: onCreate stores the instance used by
 * getInstance, builds the BillingHolder, makes sure a default Firebase app exists, switches
 * crash-report collection on and saves that choice, then starts the Audience Network ads SDK. The
 * static locale and language-name arrays and the isDarkTheme flag are read by screens elsewhere.
 * Crash reporting is set up before the ads SDK, so a missing crash component stops onCreate before
 * ads are initialized.
 */
package dalbezo.videoconverter.videotomp3converter.view.application;

import android.app.Application;
import android.content.SharedPreferences;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import crashlytics.CrashReporter;

import reporting.CollectionArbiter;
import reporting.ReportCore;

import app.billing.ExtensionSource;

import dalbezo.videoconverter.videotomp3converter.model.utility.billing.BillingDataSource;

import kotlinx.coroutines.GlobalScope;

/**
 * Simple class for holding the application context and some additional resources for the application
 */
public final class ApplicationLoader extends Application {
    /**
     * Each Locale is built as (language, country), so the country slot holds a label such as
     * "USEnglish" rather than a region code; the list and languageNames both hold 26 entries.
     */
    public static final List<Locale> supportedLocales = Arrays.asList(
            new Locale("en", "USEnglish"),
            new Locale("pt", "Português"),
            new Locale("es", "Spanish"),
            new Locale("ru", "Russian"),
            new Locale("id", "Indonesia"),
            new Locale("tr", "Türkçe"),
            new Locale("ar", "Arabic"),
            new Locale("de", "Deutsch"),
            new Locale("fr", "Français"),
            new Locale("it", "Italiano"),
            new Locale("ja", "Japanese"),
            new Locale("ko", "Korean"),
            new Locale("ml", "Malayalam"),
            new Locale("pl", "Polish"),
            new Locale("ro", "Romanian"),
            new Locale("uk", "Ukrainian"),
            new Locale("cs", "Czech"),
            new Locale("nl", "Dutch"),
            new Locale("th", "Thai"),
            new Locale("vi", "Vietnamese"),
            new Locale("zh", "Chinese"),
            new Locale("hi", "Hindi"),
            new Locale("hu", "Hungarian"),
            new Locale("fa", "Persian"),
            new Locale("sw", "Swahili"),
            new Locale("da", "Danish")
    );
    public static final String[] languageNames = new String[]{"English", "Português", "Spanish", "Russian",
            "Indonesia", "Türkçe", "العربية", "Deutsch", "Français", "Italiano", "日本語", "한국어", "Bahasa Melayu", "Polski", "Română", "Українська", "Čeština",
            "Nederlands", "ไทย", "Tiếng Việt", "简体中文", "हिन्दी", "Magyar", "فارسی", "Svenska", "Dansk"};
    public static final ApplicationLoader EMPTY_INSTANCE = null;

    /**
     * Reset to false in each onCreate; HomeActivity reads it to pick a black or white background.
     */
    public static boolean isDarkTheme;

    /**
     * Assigned in onCreate, so after startup getInstance returns the framework-created
     * application.
     */
    public static ApplicationLoader instance;
    /**
     * If called before onCreate has run, a new ApplicationLoader is constructed and stored in
     * instance.
     */
    public static ApplicationLoader getInstance() {
        if (instance == null) {
            synchronized (ApplicationLoader.class) {
                instance = new ApplicationLoader();
            }
        }
        return instance;
    }

    public BillingHolder billingHolder;


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the BillingHolder is built, so getInstance already returns this object while
        // billing and SDK setup run.
        instance = this;

        billingHolder = new BillingHolder();

        ApplicationLoader.isDarkTheme = false;

        // Without google-services values no init provider has made the default app, so it is made
        // here from the package name.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder().setApplicationId(getPackageName()).build());
        }
        // enable crash report collection and persist the choice
        final FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.getApplicationContext();
        final CrashReporter crashReporter = firebaseApp.get(CrashReporter.class);
        // Throws a NullPointerException with this message when the crash-report component is
        // absent, ending onCreate before the ads SDK starts.
        Objects.requireNonNull(crashReporter, "FirebaseCrashlytics component is not present.");
        final ReportCore core = crashReporter.core;
        // With enabled fixed to TRUE, each null check below takes its first branch: setInManifest
        // becomes false, collectionEnabled becomes true and true is written to preferences.
        final Boolean enabled = Boolean.TRUE;
        final CollectionArbiter arbiter = core.collectionArbiter;
        // The flag changes, the preference write and the task update all run while holding the
        // arbiter's monitor.
        synchronized (arbiter) {
            if (enabled != null) {
                arbiter.setInManifest = false;
            }
            Boolean collectionEnabled;
            if (enabled != null) {
                collectionEnabled = enabled;
            } else {
                final FirebaseApp arbiterApp = arbiter.app;
                arbiterApp.getApplicationContext();
                collectionEnabled = arbiter.readManifestCollectionEnabled(arbiterApp.getApplicationContext());
            }
            arbiter.collectionEnabled = collectionEnabled;
            final SharedPreferences.Editor editor = arbiter.preferences.edit();
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            // commit writes synchronously, so the saved choice is stored before the task state
            // below is changed.
            editor.commit();
            // When collection is on, enabledTask is completed once, with taskResolved preventing a
            // second completion; when it is off and the task was completed, a new pending
            // TaskCompletionSource replaces it and the flag is cleared.
            synchronized (arbiter.taskLock) {
                if (arbiter.isCollectionEnabled()) {
                    if (!arbiter.taskResolved) {
                        arbiter.enabledTask.trySetResult(null);
                        arbiter.taskResolved = true;
                    }
                } else if (arbiter.taskResolved) {
                    arbiter.enabledTask = new TaskCompletionSource<>();
                    arbiter.taskResolved = false;
                }
            }
        }
        // Initialize the Audience Network SDK
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds.buildInitSettings(this)
                    .withInitListener(result -> result.getMessage())
                    .initialize();
        }
    }
    /**
     * Holds one ExtensionSource built on the shared BillingDataSource and GlobalScope.
     */
    public final class BillingHolder {

        public BillingHolder() {
            final GlobalScope osScope = GlobalScope.INSTANCE;
            final BillingDataSource.Companion companion = BillingDataSource.Companion;
            final String[] productIds = ExtensionSource.productIds;
            BillingDataSource dataSource = BillingDataSource.instance;
            // Double-checked creation under the Companion's monitor: the second read inside the
            // lock stops two threads from each creating a data source, so every BillingHolder
            // reuses BillingDataSource.instance.
            if (dataSource == null) {
                synchronized (companion) {
                    dataSource = BillingDataSource.instance;
                    if (dataSource == null) {
                        dataSource = BillingDataSource.instance = new BillingDataSource(
                                ApplicationLoader.this, osScope, productIds, null, null);
                    }
                }
            }
            // Created from the same data source and scope, so billing state is shared through the
            // singleton.
            this.extensionSource = new ExtensionSource(dataSource, osScope);
        }

        public final ExtensionSource extensionSource;
    }

}
