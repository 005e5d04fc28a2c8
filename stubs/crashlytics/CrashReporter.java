// Stand-in for the crash reporting component that ApplicationLoader reaches through FirebaseApp (Crashlytics is not
// served): it keeps the collection setting and reports nothing.
package crashlytics;

import com.google.firebase.FirebaseApp;

import reporting.ReportCore;

public final class CrashReporter {
    public final ReportCore core;

    public CrashReporter(FirebaseApp app) {
        core = new ReportCore(app);
    }
}
