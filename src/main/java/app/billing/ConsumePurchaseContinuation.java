package app.billing;

import dalbezo.videoconverter.videotomp3converter.model.utility.billing.BillingDataSource;

@na.e_2(c = "dalbezo.videoconverter.videotomp3converter.model.utility.billing.BillingDataSource", f = "BillingDataSource.kt", l = 619, m = "consumePurchase")
public final class ConsumePurchaseContinuation extends na.c_2 {
   public Object spill0;
   public Object spill1;
   public Object result;
   public int label;
   public final BillingDataSource source;

   public ConsumePurchaseContinuation(BillingDataSource source, la.d_2<? super ConsumePurchaseContinuation> dSource) {
      super((la.d_2)dSource);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      // flag the state machine as being resumed
      this.label |= Integer.MIN_VALUE;
      return BillingDataSource.consumePurchase(this.source, null, this);
   }
}
