/*
 * Handles a LiveData purchase result for the converter activity and grants premium locally on the
 * first successful purchase. It inserts a new KingPojo through the king DAO and posts a
 * PremiumPurchaseEvent on the default EventBus. It then shows a congratulation dialog, kept in the
 * shared DialogHelper.alertDialog slot.
 */
package converter;

import android.app.Dialog;
import androidx.appcompat.app.AlertDialog;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import app.data.KingPojoDao;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.KingPojo;
import events.PremiumPurchaseEvent;
import dialog.DialogHelper;
import androidx.lifecycle.Observer;
import app.ui.listeners.DialogButtonListener;

public final class PurchaseResultHandler implements Observer<Boolean> {
    public final ConverterActivity activity;

    public PurchaseResultHandler(ConverterActivity converterActivity) {
        this.activity = converterActivity;
    }

    @Override
    public final void onChanged(Boolean purchased) {
        ConverterActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.stringPlus("Product Purchased->", purchased);
        // A null result throws here, before the Boolean is unboxed below.
        Intrinsics.checkNotNullExpressionValue(purchased, "it");
        // The premium record is stored and announced only when none exists yet
        if (purchased && (activity.kingPojo = activity.getDatabase().kingDao().findKing(true)) == null) {
            activity.kingPojo = new KingPojo(0, true, 1);
            KingPojoDao kingDao = activity.getDatabase().kingDao();
            KingPojo kingPojo = activity.kingPojo;
            Intrinsics.checkNotNull(kingPojo);
            kingDao.insertKing(kingPojo);
            EventBus.getDefault().post(new PremiumPurchaseEvent(true));
            String title = activity.getString(R.string.labl_congratulations);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.labl_congratulations)");
            String message = activity.getString(R.string.labl_success_premium);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.labl_success_premium)");
            try {
                // The shared slot holds one dialog, so a dialog that is showing is dismissed and
                // cleared before the new one takes its place.
                Dialog current = DialogHelper.alertDialog;
                if (current != null && current.isShowing()) {
                    AlertDialog previous = DialogHelper.alertDialog;
                    Intrinsics.checkNotNull(previous);
                    previous.dismiss();
                    DialogHelper.alertDialog = null;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(title);
                builder.setMessage(message);
                // A back press or a tap outside the dialog does not close it.
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.labl_ok, DialogButtonListener.DISMISS_LISTENER);
                (DialogHelper.alertDialog = builder.create()).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
