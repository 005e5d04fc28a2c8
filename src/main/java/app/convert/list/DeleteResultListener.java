package app.convert.list;

import android.app.Activity;
import android.content.Intent;

import converter.ConverterActivity;

/**
 * Runs when the delete-permission request returns. It removes the row saved in selectedPosition,
 * once the user has allowed the delete.
 */
public final class DeleteResultListener implements ConverterActivity.ActivityResultListener {
    public final ConvertListAdapter adapter;

    public DeleteResultListener(ConvertListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        this.adapter.removeItem(this.adapter.selectedPosition);
    }
}
