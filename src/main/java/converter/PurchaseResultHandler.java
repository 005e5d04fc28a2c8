package converter;

import android.app.Dialog;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import g.BaseActivity;
import hb.EventDispatcher;
import n3.Intrinsics;
import app.data.KingPojoDao;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.KingPojo;
import wb.PremiumStatusEvent;
import z.DialogHelper;
import z0.Callback;
import app.ui.listeners.DialogButtonListener;

public final class PurchaseResultHandler implements Callback {
    public final ConverterActivity activity;

    public PurchaseResultHandler(ConverterActivity converterActivity) {
        this.activity = converterActivity;
    }

    @Override
    public final void accept(Object obj) {
        ConverterActivity activity = this.activity;
        Boolean purchased = (Boolean) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.stringPlus("Product Purchased->", purchased);
        Intrinsics.checkNotNullExpressionValue(purchased, "it");
        // The premium record is stored and announced only when none exists yet
        if (purchased && (activity.kingPojo = activity.getDatabase().kingDao().findKing(true)) == null) {
            activity.kingPojo = new KingPojo(0, true, 1);
            KingPojoDao kingDao = activity.getDatabase().kingDao();
            KingPojo kingPojo = activity.kingPojo;
            Intrinsics.checkNotNull(kingPojo);
            kingDao.insertKing(kingPojo);
            EventDispatcher.getInstance().post(new PremiumStatusEvent(true));
            String title = activity.getString(R.string.labl_congratulations);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.labl_congratulations)");
            String message = activity.getString(R.string.labl_success_premium);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.labl_success_premium)");
            try {
                Dialog current = DialogHelper.dialog;
                if (current != null && current.isShowing()) {
                    BaseActivity previous = DialogHelper.dialog;
                    Intrinsics.checkNotNull(previous);
                    previous.dismiss();
                    DialogHelper.dialog = null;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                AlertController.AlertParams params = builder.a;
                params.d = title;
                params.f = message;
                params.k = false;
                builder.c(R.string.labl_ok, DialogButtonListener.INSTANCE);
                (DialogHelper.dialog = builder.a()).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
