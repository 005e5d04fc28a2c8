/*
 * Continuation object for BillingDataSource's suspending querySkuDetailsAsync, which has two
 * resume points recorded in the annotation. It keeps one value across suspensions, plus the
 * resumed result and the label. On resume it re-enters querySkuDetailsAsync with itself as the
 * continuation.
 */
package app.billing;

import dalbezo.videoconverter.videotomp3converter.model.utility.billing.BillingDataSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "dalbezo.videoconverter.videotomp3converter.model.utility.billing.BillingDataSource", f = "BillingDataSource.kt", l = {354,
        363}, m = "querySkuDetailsAsync")
public final class QuerySkuDetailsContinuation extends ContinuationImpl {
   public Object spill0;
   public Object result;
   public int label;
   public final BillingDataSource source;

   public QuerySkuDetailsContinuation(BillingDataSource source, Continuation<? super QuerySkuDetailsContinuation> completion) {
      super((Continuation) completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      // Holds whichever awaited call just finished, so the resumed method can use it at either
      // resume point.
      this.result = object;
      // flag the state machine as being resumed
      this.label |= Integer.MIN_VALUE;
      // Only the data source and this object are needed, because any other inputs live in the
      // continuation's saved state.
      return BillingDataSource.querySkuDetailsAsync(this.source, this);
   }
}
