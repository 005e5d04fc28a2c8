package app.billing;

import dalbezo.videoconverter.videotomp3converter.model.utility.billing.BillingDataSource;

@na.e_2(c = "dalbezo.videoconverter.videotomp3converter.model.utility.billing.BillingDataSource", f = "BillingDataSource.kt", l = 406, m = "getPurchases")
public final class GetPurchasesContinuation extends na.c_2 {
   public Object spill0;
   public Object result;
   public int label;
   public final BillingDataSource source;

   public GetPurchasesContinuation(BillingDataSource source, la.d_2<? super GetPurchasesContinuation> dSource) {
      super((la.d_2)dSource);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      // flag the state machine as being resumed
      this.label |= Integer.MIN_VALUE;
      return BillingDataSource.getPurchases(this.source, null, null, this);
   }
}
