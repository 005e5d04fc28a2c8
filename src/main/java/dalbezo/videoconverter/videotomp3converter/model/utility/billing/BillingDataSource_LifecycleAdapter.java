package dalbezo.videoconverter.videotomp3converter.model.utility.billing;

import androidx.lifecycle.b_2;
import androidx.lifecycle.c_2;

import java.util.Map;

import n3.d_2;

import z0.l_2;

public class BillingDataSource_LifecycleAdapter implements b_2 {
    public final BillingDataSource dataSource;

    public BillingDataSource_LifecycleAdapter(BillingDataSource billingDataSource) {
        this.dataSource = billingDataSource;
    }

    @Override
    public void a(l_2 owner, c_2.b_2 event, boolean allowPassingMissingEvents, d_2 logger) {
        // This acts only on ON_RESUME, and only when allowPassingMissingEvents is false. With a
        // logger, bit 1 under the key "resume" records the first delivery, and later calls with
        // the same logger return without resuming. Without a logger, resume runs every time.
        boolean alreadyCalled = true;
        boolean hasLogger = logger != null;
        if (!allowPassingMissingEvents && event == c_2.b_2.ON_RESUME) {
            if (hasLogger) {
                Integer num = (Integer) ((Map) logger.e).get("resume");
                int intValue = num != null ? num.intValue() : 0;
                if ((intValue & 1) == 0) {
                    alreadyCalled = false;
                }
                ((Map) logger.e).put("resume", Integer.valueOf(intValue | 1));
                if (alreadyCalled) {
                    return;
                }
            }
            this.dataSource.resume();
        }
    }
}
