/*
 * Turns a dialog tap into a ringtone change: the checked list row goes to SetRingtoneTask, which
 * runs on the io scheduler, and RingtoneSuccessObserver receives the result on the main thread.
 */
package app.ui.listeners

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.rx.android.AndroidSchedulers

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import java.io.File
import media.tasks.SetRingtoneTask

class ConvertClickListener(
    @JvmField val file: File,
    @JvmField val context: Context
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // The button index i is unused; the list's checked row picks the target, and the cast
        // requires an AlertDialog.
        val selectedPosition = (di as AlertDialog).listView.checkedItemPosition
        val callable = SetRingtoneTask(file, selectedPosition, context)
        Observable.fromCallable(callable).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(RingtoneSuccessObserver(context, selectedPosition))
    }
}
