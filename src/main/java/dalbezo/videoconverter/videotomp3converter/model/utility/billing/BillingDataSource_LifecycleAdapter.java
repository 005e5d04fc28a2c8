/*
 * Routes lifecycle events of an observed owner to a BillingDataSource, calling its resume on
 * ON_RESUME.
 */
package dalbezo.videoconverter.videotomp3converter.model.utility.billing;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BillingDataSource_LifecycleAdapter implements GeneratedAdapter {
    public final BillingDataSource dataSource;

    public BillingDataSource_LifecycleAdapter(BillingDataSource billingDataSource) {
        this.dataSource = billingDataSource;
    }

    /**
     * Acts only on ON_RESUME when allowPassingMissingEvents is false. With a logger, a false
     * result from approveCall means this call was already made through the same logger, so the
     * method returns without calling resume. Without a logger, resume is called directly.
     */
    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean allowPassingMissingEvents, MethodCallsLogger logger) {
        boolean alreadyCalled = true;
        boolean hasLogger = logger != null;
        if (!allowPassingMissingEvents && event == Lifecycle.Event.ON_RESUME) {
            if (hasLogger) {
                alreadyCalled = !logger.approveCall("resume", 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.dataSource.resume();
        }
    }
}
