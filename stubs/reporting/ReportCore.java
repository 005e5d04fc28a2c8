// Stand-in for the crash reporting core (Crashlytics is not served): holds the collection arbiter, reports nothing.
package reporting;

import com.google.firebase.FirebaseApp;

public final class ReportCore {
    public final CollectionArbiter collectionArbiter;

    public ReportCore(FirebaseApp app) {
        collectionArbiter = new CollectionArbiter(app);
    }
}
