package app.billing;

import dalbezo.videoconverter.videotomp3converter.model.utility.billing.BillingDataSource;

@na.e_2(c = "dalbezo.videoconverter.videotomp3converter.model.utility.billing.BillingDataSource", f = "BillingDataSource.kt", l = {354,
        363}, m = "querySkuDetailsAsync")
public final class QuerySkuDetailsContinuation extends na.c_2 {
   public Object spill0;
   public Object result;
   public int label;
   public final BillingDataSource source;

   public QuerySkuDetailsContinuation(BillingDataSource source, la.d_2<? super QuerySkuDetailsContinuation> dSource) {
      super((la.d_2)dSource);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      // flag the state machine as being resumed
      this.label |= Integer.MIN_VALUE;
      return BillingDataSource.querySkuDetailsAsync(this.source, this);
   }
}
