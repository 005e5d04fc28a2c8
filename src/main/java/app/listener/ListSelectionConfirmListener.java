/*
 * Handles a dialog button on ListFileFragment by collecting the finished items from the list on
 * the current pager page and passing the first one to deleteFile. positionPager picks which child
 * fragment's ConvertListAdapter is read; pages 0 to 3 are handled. Any other page, a null adapter
 * or an empty model list leaves the selection empty. The collected list replaces the fragment's
 * selectedList and countDelete is reset before the call. The dialog is cancelled in every case.
 */
package app.listener;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.convert.list.ConvertListAdapter;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoPojoConverting;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.ListFileFragment;

public final class ListSelectionConfirmListener implements DialogInterface.OnClickListener {
    public final ListFileFragment fragment;

    public ListSelectionConfirmListener(ListFileFragment listFileFragment) {
        this.fragment = listFileFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ListFileFragment listFileFragment = this.fragment;
        int i2 = ListFileFragment.DEFAULT_TAB;
        Intrinsics.checkNotNullParameter(listFileFragment, "this$0");
        // Starts empty, so an unknown page, a missing adapter or an empty list all reach the size
        // check below with nothing selected.
        ArrayList<VideoPojoConverting> arrayList = new ArrayList<>();
        int i3 = listFileFragment.positionPager;
        // Page 0 reads getPelroLinFragment's adapter, 1 the video cutter, 2 the audio cutter and 3
        // the audio tag fragment; every branch applies the same finished filter.
        if (i3 == 0) {
            if (listFileFragment.getPelroLinFragment().adapter != null) {
                ConvertListAdapter convertListAdapter = listFileFragment.getPelroLinFragment().adapter;
                Intrinsics.checkNotNull(convertListAdapter);
                if (convertListAdapter.modelList.size() > 0) {
                    ConvertListAdapter convertListAdapter2 = listFileFragment.getPelroLinFragment().adapter;
                    Intrinsics.checkNotNull(convertListAdapter2);
                    ArrayList<VideoPojoConverting> arrayList2 = convertListAdapter2.modelList;
                    arrayList = new ArrayList<>();
                    for (VideoPojoConverting t : arrayList2) {
                        // Only items whose finished flag is true are kept; for example, a list of
                        // three with two finished yields two.
                        if (t.finished) {
                            arrayList.add(t);
                        }
                    }
                }
            }
        } else if (i3 == 1) {
            if (listFileFragment.getVideoCutterFragment().adapter != null) {
                ConvertListAdapter convertListAdapter3 = listFileFragment.getVideoCutterFragment().adapter;
                Intrinsics.checkNotNull(convertListAdapter3);
                if (convertListAdapter3.modelList.size() > 0) {
                    ConvertListAdapter convertListAdapter4 = listFileFragment.getVideoCutterFragment().adapter;
                    Intrinsics.checkNotNull(convertListAdapter4);
                    ArrayList<VideoPojoConverting> arrayList3 = convertListAdapter4.modelList;
                    arrayList = new ArrayList<>();
                    for (VideoPojoConverting t2 : arrayList3) {
                        if (t2.finished) {
                            arrayList.add(t2);
                        }
                    }
                }
            }
        } else if (i3 == 2) {
            if (listFileFragment.getAudioCutterFragment().adapter != null) {
                ConvertListAdapter convertListAdapter5 = listFileFragment.getAudioCutterFragment().adapter;
                Intrinsics.checkNotNull(convertListAdapter5);
                if (convertListAdapter5.modelList.size() > 0) {
                    ConvertListAdapter convertListAdapter6 = listFileFragment.getAudioCutterFragment().adapter;
                    Intrinsics.checkNotNull(convertListAdapter6);
                    ArrayList<VideoPojoConverting> arrayList4 = convertListAdapter6.modelList;
                    arrayList = new ArrayList<>();
                    for (VideoPojoConverting t3 : arrayList4) {
                        if (t3.finished) {
                            arrayList.add(t3);
                        }
                    }
                }
            }
        } else if (i3 == 3) {
            if (listFileFragment.getAudioTagFragment().adapter != null) {
                ConvertListAdapter convertListAdapter7 = listFileFragment.getAudioTagFragment().adapter;
                Intrinsics.checkNotNull(convertListAdapter7);
                if (convertListAdapter7.modelList.size() > 0) {
                    ConvertListAdapter convertListAdapter8 = listFileFragment.getAudioTagFragment().adapter;
                    Intrinsics.checkNotNull(convertListAdapter8);
                    ArrayList<VideoPojoConverting> arrayList5 = convertListAdapter8.modelList;
                    arrayList = new ArrayList<>();
                    for (VideoPojoConverting t4 : arrayList5) {
                        if (t4.finished) {
                            arrayList.add(t4);
                        }
                    }
                }
            }
        }
        // selectedList is replaced even when the result is empty, so an earlier selection does not
        // carry over.
        listFileFragment.selectedList = arrayList;
        if (arrayList.size() > 0) {
            // The counter is reset before the first deleteFile call so counting starts from zero
            // for this selection.
            listFileFragment.countDelete = 0;
            // Only index 0 is passed here; the rest of the selection stays on the fragment in
            // selectedList.
            VideoPojoConverting videoPojoConverting = listFileFragment.selectedList.get(0);
            Intrinsics.checkNotNullExpressionValue(videoPojoConverting, "arrayListselected.get(0)");
            listFileFragment.deleteFile(videoPojoConverting);
        }
        // Runs whether or not anything was selected.
        dialogInterface.cancel();
    }
}
