/*
 * Bottom sheet that asks for an output name and a choice between two radio buttons, fast and
 * stable, with the name prefilled from convertItem. onCreateView makes each row layout click its
 * radio button and gives each button a check listener that unchecks the other. Together these keep
 * at most one of the pair checked, and fast starts checked. The confirm text and the home view are
 * handed to RenameConfirmListener and RenameCancelListener with this dialog.
 */
package app.convert.dialog;

import dialogs.DialogShowListeners;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.ModeOptionsBinding;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;

public final class VideoCutDialog extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView; the four radio listeners read it through the dialog on each event.
     */
    public ModeOptionsBinding binding;
    public static final int INITIAL_POSITION = 0;

    public VideoCutDialog.VideoCutListener listener;
    public ConvertPojo convertItem;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (ModeOptionsBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_videocut, container, false);
        ModeOptionsBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        this.rootView = currentBinding.getRoot();
        // Without a convertItem, the name field keeps the layout's text.
        if (this.convertItem != null) {
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            EditText nameInput = currentBinding.edtName;
            ConvertPojo item = this.convertItem;
            Intrinsics.checkNotNull(item);
            nameInput.setText(item.renamedFileName);
        }

        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // Tapping a row anywhere acts as a tap on its radio button, so the check listeners below
        // still run.
        currentBinding.llRadioFast.setOnClickListener(new VideoCutStartClickListener(this));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.llRadioStable.setOnClickListener(new VideoCutEndClickListener(this));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // The check listeners are attached before the initial setChecked calls, so checking
        // radioFast here also runs VideoCutFirstCheckListener, which unchecks radioStable.
        currentBinding.radioFast.setOnCheckedChangeListener(new VideoCutFirstCheckListener(this));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.radioStable.setOnCheckedChangeListener(new VideoCutSecondCheckListener(this));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.radioFast.setChecked(true);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // Unchecking stable calls VideoCutSecondCheckListener with false, which does nothing.
        currentBinding.radioStable.setChecked(false);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.txtOk.setOnClickListener(new RenameConfirmListener(this));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.viewHome.setOnClickListener(new RenameCancelListener(this));
        return this.rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(DialogShowListeners.VIDEO_CUT);
        return dialog;
    }

    public interface VideoCutListener {
        void onConfirm(String fileName, boolean fastMode);

        void onCancel();
    }
}
