/*
 * Shows four tabbed lists of converted files, each a PelroLinListFragment in a ViewPager2, and
 * sends conversion status events, list reloads, selection and deletion to the list that
 * positionPager or an orientation argument selects. onViewCreated builds the tabs, observes the
 * storage view model's video and audio LiveData with VideoListObserver, and wires the select-all
 * toggle, selection checkbox and dialog icon. onStart registers with EventBus and onDestroy
 * unregisters and removes the observers. Rows use isFinished as their selection flag:
 * selectAllItems sets it, updateSelectionLabel counts the selected rows, and removeSelectedItems
 * drops flagged rows. Deletion runs one file at a time: deleteFile starts a DeleteTask, and
 * DeleteObserver.onComplete steps countDelete through selectedList until the run ends.
 */
package dalbezo.videoconverter.videotomp3converter.view.ui.fragment

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Environment
import android.view.View
import org.greenrobot.eventbus.EventBus
import androidx.core.content.ContextCompat
import app.convert.dialog.DialogClickListener
import app.convert.list.ConvertListAdapter
import app.databinding.TabLayoutBinding
import io.reactivex.disposables.Disposable
import events.ConvertStatusEvent
import app.fileinfo.PagerPostRunnable
import app.listener.BaseThemedFragment
import app.listener.DeleteTask
import app.listener.SelectAllCheckedListener
import app.listener.SelectionCheckedListener
import app.media.convert.MediaUtils
import io.reactivex.Observable
import app.prefs.AppPrefs
import io.reactivex.Observer
import app.result.DeleteResult
import app.ui.listeners.TabFragmentAdapter
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pelrolin.list.PelroLinListFragment
import dalbezo.videoconverter.videotomp3converter.R
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoListInfo
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoPojoConverting
import dalbezo.videoconverter.videotomp3converter.view.application.ApplicationLoader
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity
import java.io.File
import java.text.DecimalFormat

/**
 * Hosts four tab pages of PelroLinListFragment. Tab index 0..3 is the positionPager value that
 * every when/if chain below switches on.
 */
class ListFileFragment : BaseThemedFragment() {

    /**
     * Set in initViews from the base binding. Every view access below dereferences it with !!, so
     * initViews must have run before onViewCreated, onResume or any label or tab method is called.
     */
    var binding5: TabLayoutBinding? = null
    var refresh = false
    /**
     * The four lists are created in onViewCreated in tab order 0..3. Reading any of them before
     * that throws UninitializedPropertyAccessException.
     */
    @get:JvmName("getPelroLinFragment")
    lateinit var pelroLinListFragment: PelroLinListFragment
    @get:JvmName("getVideoCutterFragment")
    lateinit var videoCutterListFragment: PelroLinListFragment
    @get:JvmName("getAudioCutterFragment")
    lateinit var audioCutterListFragment: PelroLinListFragment
    @get:JvmName("getAudioTagFragment")
    lateinit var audioTagListFragment: PelroLinListFragment
    /**
     * Assigned and emptied in onViewCreated; it is left unassigned if getExternalFilesDir returns
     * null there.
     */
    lateinit var appAudioWaveFolder: File
    /**
     * Index in selectedList of the next file to delete; DeleteObserver increments it after each
     * delete. A run expects it to be 0 when deleteFile is first called with selectedList[0]. With
     * 3 files it goes 1, 2, 3, and the run ends at 3.
     */
    @JvmField
    var countDelete = 0
    /**
     * Read from the arguments, then decremented once in onViewCreated when above 0. An argument of
     * 0 or 1 selects tab 0, and 3 selects tab 2.
     */
    @JvmField
    var positionPager = 0
    var logTag = "ListFileFragment"
    @JvmField
    var selectedList: ArrayList<VideoPojoConverting> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.fragment_list
    }

    /**
     * Without arguments, positionPager and refresh keep their defaults of 0 and false. A missing
     * key also reads as 0 or false.
     */
    override fun initViews() {
        binding5 = binding as TabLayoutBinding
        try {
            if (arguments != null) {
                positionPager = requireArguments().getInt("positionPager")
                refresh = requireArguments().getBoolean("refresh")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Deletes one file; DeleteObserver continues with the next selected file when done.
    fun deleteFile(videoPojoConverting: VideoPojoConverting) {
        // The same DeleteResult goes to the task and the observer, and the observer writes the
        // task's boolean into it.
        val deleteResult = DeleteResult()
        // A null path throws NullPointerException here, before any delete starts.
        val file = File(videoPojoConverting.path!!)
        "filetoDelete " + file.name
        // No scheduler is given, so the callable runs on the calling thread during subscribe. The
        // observer's onComplete then calls deleteFile again inside that call, and the stack
        // deepens by one level per selected file. If DeleteTask throws, only the empty onError
        // runs and the run stops.
        Observable.fromCallable(
            DeleteTask(
                file,
                deleteResult,
                this
            )
        ).subscribe(DeleteObserver(deleteResult, this))
    }

    /**
     * Observes both the video and the audio LiveData. Any VideoListInfo emission reloads the list
     * of the current tab through startProcessing.
     */
    inner class VideoListObserver : androidx.lifecycle.Observer<Any> {
        // All observers of one fragment load that fragment, so they are equal: onDestroy removes the
        // registered one by a new instance, and a second observe adds no other.
        private val fragment get() = this@ListFileFragment
        override fun equals(other: Any?) = other is VideoListObserver && other.fragment === fragment
        override fun hashCode() = System.identityHashCode(fragment)

        /**
         * Values that are not VideoListInfo are ignored. selectedNames must be non-null, because
         * the size expression dereferences it with !! before startProcessing runs.
         */
        override fun onChanged(responseData: Any) {
            if (responseData is VideoListInfo) {
                val videoListInfo = responseData
                "Video size" + videoListInfo.selectedNames!!.size
                startProcessing()
            }
        }
    }

    /**
     * Finds the row whose path equals the event's destination path, copies status into startTime
     * and type into endTime, and redraws only that row. With paths [a, b, c] and destination b,
     * the loop breaks at 1 and row 1 is updated. Any exception, such as a null adapter on tabs 1
     * to 3, is printed and the call does nothing.
     */
    fun updateItemStatus(convertPojo: ConvertPojo) {
        try {
            var index = 0
            when (positionPager) {
                0 -> {
                    // Only tab 0 checks for a missing adapter. The other tabs dereference it with
                    // !! and end in the catch below.
                    if (pelroLinListFragment.adapter == null) return
                    var isFound = false
                    // Only tab 0 matches on addCoverDestinationPath when addCover is set; the
                    // other tabs always match on destinationPath.
                    index = if (convertPojo.addCover) {
                        var index1 = 0
                        for (fileItem in pelroLinListFragment.adapter!!.modelList) {
                            if (fileItem.path == convertPojo.addCoverDestinationPath) {
                                isFound = true
                                break
                            }
                            index1++
                        }
                        index1
                    } else {
                        var index1 = 0
                        for (fileItem2 in pelroLinListFragment.adapter!!.modelList) {
                            if (fileItem2.path == convertPojo.destinationPath) {
                                isFound = true
                                break
                            }
                            index1++
                        }
                        index1
                    }
                    // A loop that finds nothing leaves the index equal to the list size, for
                    // example 3 for three rows. Forcing -1 keeps that past-the-end index from
                    // being written.
                    if (!isFound) {
                        index = -1
                    }
                    if (index > -1) {
                        pelroLinListFragment.adapter!!.modelList[index].startTime =
                            convertPojo.status.toLong()
                                .toInt()
                        pelroLinListFragment.adapter!!.modelList[index].endTime =
                            convertPojo.type.toLong()
                                .toInt()
                        pelroLinListFragment.adapter!!.notifyItemChanged(index)
                    }
                }
                1 -> {
                    index = 0
                    var isFound = false
                    for (fileItem3 in videoCutterListFragment.adapter!!.modelList) {
                        if (fileItem3.path == convertPojo.destinationPath) {
                            isFound = true
                            break
                        }
                        index++
                    }
                    if (!isFound) {
                        index = -1
                    }
                    if (index <= -1) return
                    videoCutterListFragment.adapter!!.modelList[index].startTime =
                        convertPojo.status.toLong()
                            .toInt()
                    videoCutterListFragment.adapter!!.modelList[index].endTime =
                        convertPojo.type.toLong()
                            .toInt()
                    videoCutterListFragment.adapter!!.notifyItemChanged(index)
                }
                2 -> {
                    index = 0
                    var isFound = false
                    for (fileItem4 in audioCutterListFragment.adapter!!.modelList) {
                        if (fileItem4.path == convertPojo.destinationPath) {
                            isFound = true
                            break
                        }
                        index++
                    }
                    if (!isFound) {
                        index = -1
                    }
                    if (index <= -1) return
                    audioCutterListFragment.adapter!!.modelList[index].startTime =
                        convertPojo.status.toLong()
                            .toInt()
                    audioCutterListFragment.adapter!!.modelList[index].endTime =
                        convertPojo.type.toLong()
                            .toInt()
                    audioCutterListFragment.adapter!!.notifyItemChanged(index)
                }
                3 -> {
                    index = 0
                    var isFound = false
                    for (fileItem5 in audioTagListFragment.adapter!!.modelList) {
                        if (fileItem5.path == convertPojo.destinationPath) {
                            isFound = true
                            break
                        }
                        index++
                    }
                    if (!isFound) {
                        index = -1
                    }
                    if (index <= -1) return
                    audioTagListFragment.adapter!!.modelList[index].startTime =
                        convertPojo.status.toLong()
                            .toInt()
                    audioTagListFragment.adapter!!.modelList[index].endTime =
                        convertPojo.type.toLong()
                            .toInt()
                    audioTagListFragment.adapter!!.notifyItemChanged(index)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Drops every row flagged isFinished from the given tab's list and redraws it. If the list
     * ends up empty, it clears that list's files, unlocks the tabs, hides the selection bar and
     * reloads the tab. Example: 5 rows with 2 flagged leave 3 rows, and the label then reads 0/3.
     */
    fun removeSelectedItems(orientation: Int) {
        try {
            when (orientation) {
                0 -> {
                    // Rows are removed through the iterator; removing from the list while looping
                    // would throw ConcurrentModificationException.
                    val oldItr: MutableIterator<*> = pelroLinListFragment.adapter!!.modelList.iterator()
                    while (oldItr.hasNext()) {
                        val fileItem = oldItr.next() as VideoPojoConverting
                        if (fileItem.isFinished) oldItr.remove()
                    }
                    pelroLinListFragment.adapter!!.notifyDataSetChanged()
                    if (pelroLinListFragment.adapter!!.modelList.size == 0) {
                        pelroLinListFragment.files.clear()
                        setTabsEnabled(false)
                        resumeProcessing(orientation)
                    }
                }
                1 -> {
                    val itr2: MutableIterator<*> = videoCutterListFragment.adapter!!.modelList.iterator()
                    while (itr2.hasNext()) {
                        val fileItem1 = itr2.next() as VideoPojoConverting
                        if (fileItem1.isFinished) itr2.remove()
                    }
                    videoCutterListFragment.adapter!!.notifyDataSetChanged()
                    if (videoCutterListFragment.adapter!!.modelList.size == 0) {
                        videoCutterListFragment.files.clear()
                        setTabsEnabled(false)
                        resumeProcessing(orientation)
                    }
                }
                2 -> {
                    val itr3: MutableIterator<*> = audioCutterListFragment.adapter!!.modelList.iterator()
                    while (itr3.hasNext()) {
                        val fileItem2 = itr3.next() as VideoPojoConverting
                        if (fileItem2.isFinished) itr3.remove()
                    }
                    audioCutterListFragment.adapter!!.notifyDataSetChanged()
                    if (audioCutterListFragment.adapter!!.modelList.size == 0) {
                        audioCutterListFragment.files.clear()
                        setTabsEnabled(false)
                        resumeProcessing(orientation)
                    }
                }
                3 -> {
                    val itr4: MutableIterator<*> = audioTagListFragment.adapter!!.modelList.iterator()
                    while (itr4.hasNext()) {
                        val fileItem3 = itr4.next() as VideoPojoConverting
                        if (fileItem3.isFinished) itr4.remove()
                    }
                    audioTagListFragment.adapter!!.notifyDataSetChanged()
                    if (audioTagListFragment.adapter!!.modelList.size == 0) {
                        audioTagListFragment.files.clear()
                        setTabsEnabled(false)
                        resumeProcessing(orientation)
                    }
                }
            }
            // Runs even when the list was emptied. It keeps selection mode on and resets the
            // label, which for 0 rows shows "0 B SELECTED", hides the icon and leaves the title as
            // it was.
            refreshList(orientation, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Backgrounds are set on every resume, so a change to ApplicationLoader.isDarkTheme takes
     * effect when the fragment returns.
     */
    override fun onResume() {
        super.onResume()
        binding5!!.root.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                android.R.color.transparent
            )
        )
        if (ApplicationLoader.isDarkTheme) {
            binding5!!.viewPager.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black
                )
            )
        } else {
            binding5!!.viewPager.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        }
    }

    /**
     * Title becomes "selected/total" only when the total is above 0. The subtitle sums the
     * selected files' lengths in steps of 1024. Example: 1,572,864 bytes gives log base 1024 of
     * about 2.06, so 2 groups, 1572864 / 1048576 = 1.5, and "1.5 MB SELECTED". A file that does
     * not exist has length 0 and adds nothing.
     */
    @SuppressLint("SetTextI18n")
    fun updateSelectionLabel(
        arrayListselected: ArrayList<VideoPojoConverting>,
        arrayListTotal: ArrayList<VideoPojoConverting>
    ) {
        try {
            if (arrayListTotal.size > 0) {
                binding5!!.txtTitle.text = "" + arrayListselected.size + "/" + arrayListTotal.size
                if (arrayListselected.size > 0) {
                    var totalSize = 0L
                    for (item in arrayListselected) {
                        totalSize += File(item.path!!).length()
                    }
                    // log10(0) is negative infinity, so a zero total is handled before the
                    // logarithm.
                    val t = if (totalSize <= 0L) {
                        "0 B"
                    } else {
                        val size = totalSize.toDouble()
                        // Truncation gives the largest power of 1024 not above the size. 1023
                        // bytes gives 0 groups and "1,023 B", and 1024 bytes gives 1 group and "1
                        // kB".
                        val digitGroups = (Math.log10(size) / Math.log10(1024.0)).toInt()
                        DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, digitGroups.toDouble())) +
                                " " + arrayOf("B", "kB", "MB", "GB", "TB")[digitGroups]
                    }
                    binding5!!.txtSubtitle.text = "$t SELECTED"
                    binding5!!.imgIcon.visibility = View.VISIBLE
                    return
                }
                binding5!!.txtSubtitle.text = "0 B SELECTED"
                binding5!!.imgIcon.visibility = View.GONE
                return
            }
            binding5!!.txtSubtitle.text = "0 B SELECTED"
            binding5!!.imgIcon.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unregisters from EventBus before super.onDestroy, so no status event reaches the fragment
     * after that. Observer removal is skipped when a LiveData has no observers at all.
     */
    override fun onDestroy() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
            if (HomeActivity.storageViewModel != null) {
                if (HomeActivity.storageViewModel!!.videoLiveData != null) {
                    if (HomeActivity.storageViewModel!!.videoLiveData!!.hasObservers()) {
                        HomeActivity.storageViewModel!!.videoLiveData!!
                            .removeObserver(VideoListObserver())
                    }
                }
                if (HomeActivity.storageViewModel!!.audioLiveData != null) {
                    if (HomeActivity.storageViewModel!!.audioLiveData!!.hasObservers()) {
                        HomeActivity.storageViewModel!!.audioLiveData!!
                            .removeObserver(VideoListObserver())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * When the view goes away, resets HomeActivity.pagerPosition to 1 and hides and unchecks the
     * activity's imgdelete toggle, which onViewCreated uses for select-all.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (activity != null) {
            HomeActivity.pagerPosition = 1
            (requireActivity() as HomeActivity).binding!!.imgdelete.visibility = View.GONE
            (requireActivity() as HomeActivity).binding!!.imgdelete.setChecked(false)
        }
    }

    /**
     * Builds the four lists and their titles in two parallel lists, in the order that defines tab
     * indexes 0..3. TabLayoutMediator reads the titles by position, so both lists must stay in the
     * same order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager2 = binding5!!.viewPager
        pelroLinListFragment = PelroLinListFragment()
        videoCutterListFragment = PelroLinListFragment()
        audioCutterListFragment = PelroLinListFragment()
        audioTagListFragment = PelroLinListFragment()
        val tabFragmentAdapter = TabFragmentAdapter(
            childFragmentManager, lifecycle
        )
        tabFragmentAdapter.fragmentList.add(pelroLinListFragment)
        tabFragmentAdapter.titleList.add(getString(R.string.pelrolin))
        tabFragmentAdapter.fragmentList.add(videoCutterListFragment)
        tabFragmentAdapter.titleList.add(getString(R.string.videoCutter))
        tabFragmentAdapter.fragmentList.add(audioCutterListFragment)
        tabFragmentAdapter.titleList.add(getString(R.string.audioCutter))
        tabFragmentAdapter.fragmentList.add(audioTagListFragment)
        tabFragmentAdapter.titleList.add(getString(R.string.audiomerge))
        viewPager2.setAdapter(tabFragmentAdapter)
        "pagerposition$positionPager"
        // The argument counts from 1 for tabs above the first, so it is lowered by one to get the
        // 0-based tab index.
        if (positionPager > 0) {
            positionPager--
        }
        // The pager does not save or restore its own state, so after recreation it does not bring
        // back the previous page itself.
        viewPager2.setSaveEnabled(false)
        // A limit of 4 on each side keeps all four child fragments alive once created.
        // removeSelectedItems and resumeProcessing can act on a tab that is not shown.
        viewPager2.setOffscreenPageLimit(4)
        val tabLayout = binding5!!.tabLayout
        TabLayoutMediator(
            tabLayout, viewPager2
        ) { tab, position -> tab.text = tabFragmentAdapter.titleList[position] }.attach()
        // Posted so it runs after the pager has been attached and laid out.
        viewPager2.post(PagerPostRunnable(this, viewPager2, 4))
        // The owner is the activity, not the fragment's view, so these observers outlive this
        // fragment. onDestroy removes them explicitly for that reason.
        if (HomeActivity.storageViewModel != null) {
            if (HomeActivity.storageViewModel!!.videoLiveData != null) HomeActivity.storageViewModel!!.videoLiveData!!
                .observe(
                    requireActivity(),
                    VideoListObserver()
                )
            if (HomeActivity.storageViewModel!!.audioLiveData != null) HomeActivity.storageViewModel!!.audioLiveData!!
                .observe(
                    requireActivity(),
                    VideoListObserver()
                )
        }
        try {
            // The wave folder in the app's external pictures directory is deleted on every view
            // creation, so each visit starts without old wave files. A null directory throws at !!
            // and is printed.
            appAudioWaveFolder = File(
                requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                    .absolutePath + File.separator + "VideoToMp3/AudioCutter/wave"
            )
            if (appAudioWaveFolder.exists()) {
                MediaUtils.deleteRecursively(appAudioWaveFolder)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The activity's imgdelete toggle drives select-all through SelectAllCheckedListener,
        // which holds this fragment.
        if (activity != null) (requireActivity() as HomeActivity).binding!!.imgdelete.setOnCheckedChangeListener(
            SelectAllCheckedListener(this)
        )
        // relativeLayout is the selection bar that setTabsEnabled shows and hides.
        if (ApplicationLoader.isDarkTheme) {
            binding5!!.relativeLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black
                )
            )
        } else {
            binding5!!.relativeLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        }
        binding5!!.checkBox.setOnCheckedChangeListener(SelectionCheckedListener(this))
        // imgIcon is visible only while updateSelectionLabel counts at least one selected row.
        binding5!!.imgIcon.setOnClickListener(DialogClickListener(this, 2))
    }

    /**
     * Picks the adapter for a tab index. It returns without any change for an index outside 0..3
     * or a tab whose adapter is not created yet.
     */
    fun refreshList(position: Int, selectionMode: Boolean) {
        val adapter = when (position) {
            0 -> if (pelroLinListFragment.adapter == null) return else pelroLinListFragment.adapter
            1 -> if (videoCutterListFragment.adapter == null) return else videoCutterListFragment.adapter
            2 -> if (audioCutterListFragment.adapter == null) return else audioCutterListFragment.adapter
            3 -> if (audioTagListFragment.adapter == null) return else audioTagListFragment.adapter
            else -> return
        }
        setSelectionMode(selectionMode, adapter!!)
    }

    /**
     * Switches the adapter's selection flag and redraws every row. When enabling, it resets the
     * label to 0 selected out of the list's size.
     */
    fun setSelectionMode(selectionMode: Boolean, adapter: ConvertListAdapter) {
        try {
            adapter.selectionEnabled = selectionMode
            adapter.notifyDataSetChanged()
            if (!selectionMode) return
            updateSelectionLabel(ArrayList(), adapter.modelList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets isFinished on every row, then labels either all rows or none as selected. size holds
     * the last index, so an empty list skips the loop. Example: 3 rows gives size 2, i visits 0, 1
     * and 2, and the title reads 3/3 when selected.
     */
    fun selectAllItems(selected: Boolean, adapter: ConvertListAdapter) {
        var i = 0
        try {
            val size = adapter.modelList.size - 1
            if (size >= 0) {
                while (true) {
                    adapter.modelList[i].isFinished = selected
                    if (i == size) break
                    i++
                }
            }
            if (selected) {
                updateSelectionLabel(adapter.modelList, adapter.modelList)
            } else {
                updateSelectionLabel(ArrayList(), adapter.modelList)
            }
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the current tab's list with the argument positionPager + 1, so values 1 to 4. Any
     * other positionPager does nothing.
     */
    fun startProcessing() {
        if (positionPager == 0) {
            pelroLinListFragment.loadFiles(1)
        } else if (positionPager == 1) {
            videoCutterListFragment.loadFiles(2)
        } else if (positionPager == 2) {
            audioCutterListFragment.loadFiles(3)
        } else if (positionPager == 3) {
            audioTagListFragment.loadFiles(4)
        }
    }

    /**
     * Same 1 to 4 mapping as startProcessing, but it calls reloadFiles on the tab named by
     * orientation instead of positionPager.
     */
    fun resumeProcessing(orientation: Int) {
        if (orientation == 0) {
            pelroLinListFragment.reloadFiles(1)
        } else if (orientation == 1) {
            videoCutterListFragment.reloadFiles(2)
        } else if (orientation == 2) {
            audioCutterListFragment.reloadFiles(3)
        } else if (orientation == 3) {
            audioTagListFragment.reloadFiles(4)
        }
    }

    // true locks the tabs and paging and shows the selection bar; false unlocks them and hides it
    fun setTabsEnabled(lock: Boolean) {
        if (lock) {
            // getTabAt with !! needs the four tabs created in onViewCreated; an earlier call
            // throws NullPointerException.
            binding5!!.tabLayout.getTabAt(0)!!.view.setEnabled(false)
            binding5!!.tabLayout.getTabAt(1)!!.view.setEnabled(false)
            binding5!!.tabLayout.getTabAt(2)!!.view.setEnabled(false)
            binding5!!.tabLayout.getTabAt(3)!!.view.setEnabled(false)
            binding5!!.viewPager.setUserInputEnabled(false)
            binding5!!.relativeLayout.setVisibility(View.VISIBLE)
        } else {
            binding5!!.tabLayout.getTabAt(0)!!.view.setEnabled(true)
            binding5!!.tabLayout.getTabAt(1)!!.view.setEnabled(true)
            binding5!!.tabLayout.getTabAt(2)!!.view.setEnabled(true)
            binding5!!.tabLayout.getTabAt(3)!!.view.setEnabled(true)
            binding5!!.viewPager.setUserInputEnabled(true)
            binding5!!.relativeLayout.setVisibility(View.GONE)
        }
    }

    /**
     * The isRegistered check keeps a second onStart from registering twice, since EventBus throws
     * on a repeated register. The subscription lasts until onDestroy, so events also arrive while
     * the fragment is stopped.
     */
    public override fun onStart() {
        super.onStart()
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main thread for every ConvertStatusEvent. Status 2 updates one row, 5 reloads
     * the current tab, and 1 forwards the event to the current tab's list fragment. Other statuses
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(eventConvertPojoService: ConvertStatusEvent) {
        try {
            if (activity != null) {
                // Clears the rewarded_chk flag whenever it is set. The write goes through the
                // shared AppPrefs.editor with commit, so it completes before the status handling.
                if (activity!!
                        .getSharedPreferences("videoToMp3Convertor", 0)
                        .getBoolean("rewarded_chk", false)
                ) {
                    val sharedPreferences: SharedPreferences = activity!!
                        .getSharedPreferences("videoToMp3Convertor", 0)
                    AppPrefs.editor = sharedPreferences.edit()
                    AppPrefs.editor!!.putBoolean("rewarded_chk", false)
                    AppPrefs.editor!!.commit()
                }
            }
            val convertPojo = eventConvertPojoService.convertPojo
            "Status =" + convertPojo.status
            when (convertPojo.status) {
                2 -> updateItemStatus(convertPojo)
                5 -> startProcessing()
                1 -> if (positionPager == 0) {
                    pelroLinListFragment.updateData(eventConvertPojoService)
                } else if (positionPager == 1) {
                    videoCutterListFragment.updateData(eventConvertPojoService)
                } else if (positionPager == 2) {
                    audioCutterListFragment.updateData(eventConvertPojoService)
                } else if (positionPager == 3) {
                    audioTagListFragment.updateData(eventConvertPojoService)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Continues a deletion run. onNext records the task's boolean in the shared DeleteResult, and
     * onComplete starts the next delete or finishes the run. The empty onError ends a run silently
     * when a task throws.
     */
    class DeleteObserver : Observer<Any> {
        private val fragment: ListFileFragment
        private val result: DeleteResult

        constructor(result: DeleteResult, fragment: ListFileFragment) {
            this.result = result
            this.fragment = fragment
        }

        override fun onSubscribe(d: Disposable) {}
        override fun onNext(o: Any) {
            // The value must be a Boolean; anything else throws ClassCastException here.
            val result = o as Boolean
            this.result.succeeded = result
        }

        override fun onError(e: Throwable) {
        }

        /**
         * The next file is chosen whether or not the last delete succeeded. Example with 3 files:
         * the count goes 1, 2 and 3 as selectedList[1] and [2] are deleted, then at 3 the storage
         * task runs and flagged rows are removed from the current tab.
         */
        override fun onComplete() {
            try {
                fragment.countDelete++
                "count " + fragment.countDelete
                "arrayListselected" + fragment.selectedList.size
                if (fragment.countDelete != fragment.selectedList.size) {
                    fragment.deleteFile(fragment.selectedList[fragment.countDelete])
                } else {
                    // A null storageViewModel throws here and is printed, so the flagged rows stay
                    // in the list.
                    HomeActivity.storageViewModel!!.storageTask()
                    fragment.removeSelectedItems(fragment.positionPager)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Index of the first tab, the one that holds pelroLinListFragment.
         */
        const val DEFAULT_TAB = 0
    }
}
