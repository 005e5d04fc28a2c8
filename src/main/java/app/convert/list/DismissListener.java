/*
 * Shared click handlers that only close a dialog. Each of the three static instances picks its
 * behaviour by kind.
 */
package app.convert.list;

import android.content.DialogInterface;

import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.ListFileFragment;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener CANCEL;
    public static final DismissListener DISMISS;
    public static final DismissListener DISMISS_AND_REFRESH;
    public final int kind;

    static {
        // Kind 0 calls cancel(), which also fires any OnCancelListener. Kinds 1 and 2 both reach
        // dismiss(), which does not fire it.
        CANCEL = new DismissListener(0);
        DISMISS = new DismissListener(1);
        DISMISS_AND_REFRESH = new DismissListener(2);
    }

    public DismissListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any kind other than 0 or 1 takes the default branch, so DISMISS_AND_REFRESH closes the
        // dialog the same way as DISMISS.
        switch (this.kind) {
            case 0:
                dialog.cancel();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                int i = ListFileFragment.DEFAULT_TAB;
                dialog.dismiss();
                break;
        }
    }
}
