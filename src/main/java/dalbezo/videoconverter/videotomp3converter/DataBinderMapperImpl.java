/*
 * Maps layout resources to their binding classes so the data binding library can build a binding
 * object for an inflated view. Two tables drive it. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id
 * into a small local number that picks a switch case, and LayoutTagHolder.layoutIdsByTag turns a
 * root view tag string back into an R.layout id. getDataBinder looks up the local number, checks
 * the root view's tag against the single string expected for that layout, and only then constructs
 * the binding. getLayoutId runs the reverse direction, and getDependencies adds the base adapters
 * mapper alongside this one.
 */
package dalbezo.videoconverter.videotomp3converter;

import util.Messages;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AdViewBannerBinding;
import app.databinding.ConvertItemDetailBinding;
import app.databinding.ConvertOptionsBinding;
import app.databinding.CountItemBinding;
import app.databinding.CutterBinding;
import app.databinding.CutterBinding2;
import app.databinding.EditSongInfoBinding;
import app.databinding.FileItemBinding2;
import app.databinding.FileItemDetailBinding;
import app.databinding.FileInfoBinding;
import app.databinding.FileNameDialogBinding;
import app.databinding.FolderItemAltBinding;
import app.databinding.FolderItemBinding;
import app.databinding.HomeBinding;
import app.databinding.HomeMenuBinding;
import app.databinding.ImageCardBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MainActivityBinding2;
import app.databinding.ModeDialogBinding;
import app.databinding.PriceRateBinding;
import app.databinding.ProgressListFragmentBinding;
import app.databinding.PurchaseBinding;
import app.databinding.RecycleViewBinding;
import app.databinding.SelectionTabsBinding;
import app.databinding.SettingsBinding;
import app.databinding.SongItemBinding;
import app.databinding.TextBinding;
import app.databinding.TrimTimeBinding;
import app.databinding.VideoCutterBinding;
import app.databinding.VideoInfoBinding;
import app.databinding.VideoItemBinding;
import app.databinding.VideoListBinding;
import app.databinding.VideoListBinding2;
import app.databinding.VolumeDialogBinding;
import app.databinding.WebViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup goes through the two static tables, so the 35 layouts
 * listed in the constants, the lookup table, the switch and the tag map must all be kept in step
 * when a layout is added or removed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 35 with no gaps; none may be 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats any value that is not above 0 as "not one
   * of our layouts".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYMAINSCREENSHOT = 2;

  private static final int LAYOUT_ACTIVITYVIDEOLIST = 3;

  private static final int LAYOUT_ADVIEW = 4;

  private static final int LAYOUT_COMMONCUTTERLAYOUT = 5;

  private static final int LAYOUT_DIALOGFILEINFO = 6;

  private static final int LAYOUT_DIALOGFILEINFOVIDEO = 7;

  private static final int LAYOUT_DIALOGFRAGMENTADVANCE = 8;

  private static final int LAYOUT_DIALOGFRAGMENTAUDIOCUT = 9;

  private static final int LAYOUT_DIALOGFRAGMENTEDITCOVER = 10;

  private static final int LAYOUT_DIALOGFRAGMENTEDITTAG = 11;

  private static final int LAYOUT_DIALOGFRAGMENTVIDEOCUT = 12;

  private static final int LAYOUT_DIALOGRENAME = 13;

  private static final int LAYOUT_DIALOGSELECTEDVIDEOLIST = 14;

  private static final int LAYOUT_FRAGMENTAUDIOCUTTER = 15;

  private static final int LAYOUT_FRAGMENTHOME = 16;

  private static final int LAYOUT_FRAGMENTLIST = 17;

  private static final int LAYOUT_FRAGMENTMULTICONVERTING = 18;

  private static final int LAYOUT_FRAGMENTSCREENSHOT = 19;

  private static final int LAYOUT_FRAGMENTSETTING = 20;

  private static final int LAYOUT_FRAGMENTVIDEOCUTTER = 21;

  private static final int LAYOUT_FRAGMENTVIDEOTOAUDIO = 22;

  private static final int LAYOUT_FRAGMENTVIDEOTOAUDIOLIST = 23;

  private static final int LAYOUT_POPUPPRIVACY = 24;

  private static final int LAYOUT_PREMIUMDIALOG = 25;

  private static final int LAYOUT_RATEDIALOG = 26;

  private static final int LAYOUT_ROWITEMAUDIO = 27;

  private static final int LAYOUT_ROWITEMCONVERT = 28;

  private static final int LAYOUT_ROWITEMFOLDER = 29;

  private static final int LAYOUT_ROWITEMFOLDERAUDIO = 30;

  private static final int LAYOUT_ROWITEMFOLDERINNER = 31;

  private static final int LAYOUT_ROWITEMSELECTED = 32;

  private static final int LAYOUT_ROWITEMVIDEO = 33;

  /**
   * The constant names do not always echo the layout names or the binding class names; for
   * example, LAYOUT_TEMP maps R.layout.temp to MainActivityBinding2, so go by the table and the
   * switch, not by the names.
   */
  private static final int LAYOUT_TEMP = 34;

  private static final int LAYOUT_VIEWNODATAFOUND = 35;

  /**
   * Sized for the 35 entries put in the static block below; a larger count only makes the array
   * grow, but it must hold one entry per case in the getDataBinder switch.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Each put pairs a real resource id (key) with its local number (value); a layout missing here
    // falls through to a null binding even if its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_screenshot, LAYOUT_ACTIVITYMAINSCREENSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adview, LAYOUT_ADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_cutter_layout, LAYOUT_COMMONCUTTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_info, LAYOUT_DIALOGFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_info_video, LAYOUT_DIALOGFILEINFOVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_advance, LAYOUT_DIALOGFRAGMENTADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_audiocut, LAYOUT_DIALOGFRAGMENTAUDIOCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_edit_cover, LAYOUT_DIALOGFRAGMENTEDITCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_edittag, LAYOUT_DIALOGFRAGMENTEDITTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_videocut, LAYOUT_DIALOGFRAGMENTVIDEOCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename, LAYOUT_DIALOGRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_selected_video_list, LAYOUT_DIALOGSELECTEDVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_cutter, LAYOUT_FRAGMENTAUDIOCUTTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_converting, LAYOUT_FRAGMENTMULTICONVERTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screenshot, LAYOUT_FRAGMENTSCREENSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_cutter, LAYOUT_FRAGMENTVIDEOCUTTER);
    // R.layout.fragment_pelrolin is filed under LAYOUT_FRAGMENTVIDEOTOAUDIO, and its switch case
    // and tag string use fragment_pelrolin as well, so all three must be changed together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pelrolin, LAYOUT_FRAGMENTVIDEOTOAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videotoaudiolist, LAYOUT_FRAGMENTVIDEOTOAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_privacy, LAYOUT_POPUPPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_dialog, LAYOUT_PREMIUMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_dialog, LAYOUT_RATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_audio, LAYOUT_ROWITEMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_convert, LAYOUT_ROWITEMCONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_folder, LAYOUT_ROWITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_folder_audio, LAYOUT_ROWITEMFOLDERAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_folder_inner, LAYOUT_ROWITEMFOLDERINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_selected, LAYOUT_ROWITEMSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_video, LAYOUT_ROWITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temp, LAYOUT_TEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_data_found, LAYOUT_VIEWNODATAFOUND);
  }

  /**
   * Returns a fresh one-element list on each call, holding the base adapters mapper from the
   * androidx data binding library, so lookups for that library's layouts can be answered by it
   * rather than by this class.
   */
  @Override
  public List<DataBinderMapper> getDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view to its binding. The path is resource id to local number to switch
   * case, then a tag check before the constructor. The binding constructors take the component and
   * view unchanged from the caller.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.temp gives 34, which selects LAYOUT_TEMP; an id not in the table
    // gives 0, so the whole block is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag checks, so a foreign id never throws here and yields null
    // instead.
    if(localizedLayoutId > 0) {
      // The root tag is read before the switch because every case compares against it; a known
      // layout whose root carries no tag is treated as an error, not as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, "layout/<name>_0", and builds one binding class.
      // No case uses break, because each one either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the string literal, so a non-String tag simply fails the match
          // instead of causing a cast problem.
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          // A known layout whose root tag differs from the expected string throws
          // IllegalArgumentException with the layout name and the received tag, rather than
          // returning null. Every case below repeats this shape.
          throw new IllegalArgumentException(Messages.build("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAINSCREENSHOT: {
          if ("layout/activity_main_screenshot_0".equals(tag)) {
            // activity_main_screenshot is bound by HomeBinding, which is another case where the
            // class name and the layout name differ.
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for activity_main_screenshot is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVIDEOLIST: {
          if ("layout/activity_video_list_0".equals(tag)) {
            return new VideoListBinding2(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for activity_video_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ADVIEW: {
          if ("layout/adview_0".equals(tag)) {
            return new AdViewBannerBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for adview is invalid. Received: ", tag));
        }
        case  LAYOUT_COMMONCUTTERLAYOUT: {
          if ("layout/common_cutter_layout_0".equals(tag)) {
            return new TrimTimeBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for common_cutter_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFILEINFO: {
          if ("layout/dialog_file_info_0".equals(tag)) {
            return new FileInfoBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_file_info is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFILEINFOVIDEO: {
          if ("layout/dialog_file_info_video_0".equals(tag)) {
            return new VideoInfoBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_file_info_video is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFRAGMENTADVANCE: {
          if ("layout/dialog_fragment_advance_0".equals(tag)) {
            return new ConvertOptionsBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_fragment_advance is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFRAGMENTAUDIOCUT: {
          if ("layout/dialog_fragment_audiocut_0".equals(tag)) {
            return new VolumeDialogBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_fragment_audiocut is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFRAGMENTEDITCOVER: {
          if ("layout/dialog_fragment_edit_cover_0".equals(tag)) {
            return new SongItemBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_fragment_edit_cover is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFRAGMENTEDITTAG: {
          if ("layout/dialog_fragment_edittag_0".equals(tag)) {
            return new EditSongInfoBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_fragment_edittag is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFRAGMENTVIDEOCUT: {
          if ("layout/dialog_fragment_videocut_0".equals(tag)) {
            return new ModeDialogBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_fragment_videocut is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGRENAME: {
          if ("layout/dialog_rename_0".equals(tag)) {
            return new FileNameDialogBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_rename is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSELECTEDVIDEOLIST: {
          if ("layout/dialog_selected_video_list_0".equals(tag)) {
            // dialog_selected_video_list is built as VideoListBinding, while activity_video_list
            // above uses VideoListBinding2, so take care not to swap the two classes.
            return new VideoListBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_selected_video_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTAUDIOCUTTER: {
          if ("layout/fragment_audio_cutter_0".equals(tag)) {
            return new CutterBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_audio_cutter is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeMenuBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new SelectionTabsBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMULTICONVERTING: {
          if ("layout/fragment_multi_converting_0".equals(tag)) {
            return new ProgressListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_multi_converting is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSCREENSHOT: {
          if ("layout/fragment_screenshot_0".equals(tag)) {
            return new ImageCardBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_screenshot is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVIDEOCUTTER: {
          if ("layout/fragment_video_cutter_0".equals(tag)) {
            return new CutterBinding2(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_video_cutter is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVIDEOTOAUDIO: {
          // The expected tag follows the resource name fragment_pelrolin, not the constant name,
          // because the tag map below is keyed the same way.
          if ("layout/fragment_pelrolin_0".equals(tag)) {
            return new VideoCutterBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_pelrolin is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVIDEOTOAUDIOLIST: {
          if ("layout/fragment_videotoaudiolist_0".equals(tag)) {
            return new RecycleViewBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_videotoaudiolist is invalid. Received: ", tag));
        }
        case  LAYOUT_POPUPPRIVACY: {
          if ("layout/popup_privacy_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for popup_privacy is invalid. Received: ", tag));
        }
        case  LAYOUT_PREMIUMDIALOG: {
          if ("layout/premium_dialog_0".equals(tag)) {
            return new PurchaseBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for premium_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_RATEDIALOG: {
          if ("layout/rate_dialog_0".equals(tag)) {
            return new PriceRateBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for rate_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWITEMAUDIO: {
          if ("layout/row_item_audio_0".equals(tag)) {
            return new FileItemBinding2(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for row_item_audio is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWITEMCONVERT: {
          if ("layout/row_item_convert_0".equals(tag)) {
            return new VideoItemBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for row_item_convert is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWITEMFOLDER: {
          if ("layout/row_item_folder_0".equals(tag)) {
            return new FolderItemAltBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for row_item_folder is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWITEMFOLDERAUDIO: {
          if ("layout/row_item_folder_audio_0".equals(tag)) {
            return new FolderItemBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for row_item_folder_audio is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWITEMFOLDERINNER: {
          if ("layout/row_item_folder_inner_0".equals(tag)) {
            return new CountItemBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for row_item_folder_inner is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWITEMSELECTED: {
          if ("layout/row_item_selected_0".equals(tag)) {
            return new ConvertItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for row_item_selected is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWITEMVIDEO: {
          if ("layout/row_item_video_0".equals(tag)) {
            return new FileItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for row_item_video is invalid. Received: ", tag));
        }
        case  LAYOUT_TEMP: {
          if ("layout/temp_0".equals(tag)) {
            // The temp layout produces MainActivityBinding2, a class separate from the
            // MainActivityBinding used for activity_main.
            return new MainActivityBinding2(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for temp is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWNODATAFOUND: {
          if ("layout/view_no_data_found_0".equals(tag)) {
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for view_no_data_found is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every switch case that
    // matches a known id either returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. None of the listed layouts is
   * mapped here, so it never builds a binding: it returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so an unknown id skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known layout it must be non-null, or a
      // RuntimeException is thrown.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both a known layout with a tagged first view and an unknown layout end here with null.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id; it returns 0 for a null tag or for a
   * tag that is not in the map, and callers can test for that value as "unknown".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early on a null tag; the HashMap would accept a null key, but that key is never
    // stored.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/temp_0" gives R.layout.temp, while "layout/temp_1" gives null from the map
    // and therefore 0.
    Integer tmpVal = LayoutTagHolder.layoutIdsByTag.get(tag);
    // The Integer is unboxed only after the null check, which keeps a missing key from causing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested static class, so its map is built on first use of LayoutTagHolder rather than when
   * the outer class loads. Calls to getDataBinder alone never fill it.
   */
  public static class LayoutTagHolder {
    /**
     * Holds the same 35 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the exact tag strings that
     * getDataBinder compares against.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(35);

    static {
      // Each key must match its switch literal character for character, or getLayoutId and
      // getDataBinder will disagree about the same view.
      layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
      layoutIdsByTag.put("layout/activity_main_screenshot_0", R.layout.activity_main_screenshot);
      layoutIdsByTag.put("layout/activity_video_list_0", R.layout.activity_video_list);
      layoutIdsByTag.put("layout/adview_0", R.layout.adview);
      layoutIdsByTag.put("layout/common_cutter_layout_0", R.layout.common_cutter_layout);
      layoutIdsByTag.put("layout/dialog_file_info_0", R.layout.dialog_file_info);
      layoutIdsByTag.put("layout/dialog_file_info_video_0", R.layout.dialog_file_info_video);
      layoutIdsByTag.put("layout/dialog_fragment_advance_0", R.layout.dialog_fragment_advance);
      layoutIdsByTag.put("layout/dialog_fragment_audiocut_0", R.layout.dialog_fragment_audiocut);
      layoutIdsByTag.put("layout/dialog_fragment_edit_cover_0", R.layout.dialog_fragment_edit_cover);
      layoutIdsByTag.put("layout/dialog_fragment_edittag_0", R.layout.dialog_fragment_edittag);
      layoutIdsByTag.put("layout/dialog_fragment_videocut_0", R.layout.dialog_fragment_videocut);
      layoutIdsByTag.put("layout/dialog_rename_0", R.layout.dialog_rename);
      layoutIdsByTag.put("layout/dialog_selected_video_list_0", R.layout.dialog_selected_video_list);
      layoutIdsByTag.put("layout/fragment_audio_cutter_0", R.layout.fragment_audio_cutter);
      layoutIdsByTag.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutIdsByTag.put("layout/fragment_list_0", R.layout.fragment_list);
      layoutIdsByTag.put("layout/fragment_multi_converting_0", R.layout.fragment_multi_converting);
      layoutIdsByTag.put("layout/fragment_screenshot_0", R.layout.fragment_screenshot);
      layoutIdsByTag.put("layout/fragment_setting_0", R.layout.fragment_setting);
      layoutIdsByTag.put("layout/fragment_video_cutter_0", R.layout.fragment_video_cutter);
      layoutIdsByTag.put("layout/fragment_pelrolin_0", R.layout.fragment_pelrolin);
      layoutIdsByTag.put("layout/fragment_videotoaudiolist_0", R.layout.fragment_videotoaudiolist);
      layoutIdsByTag.put("layout/popup_privacy_0", R.layout.popup_privacy);
      layoutIdsByTag.put("layout/premium_dialog_0", R.layout.premium_dialog);
      layoutIdsByTag.put("layout/rate_dialog_0", R.layout.rate_dialog);
      layoutIdsByTag.put("layout/row_item_audio_0", R.layout.row_item_audio);
      layoutIdsByTag.put("layout/row_item_convert_0", R.layout.row_item_convert);
      layoutIdsByTag.put("layout/row_item_folder_0", R.layout.row_item_folder);
      layoutIdsByTag.put("layout/row_item_folder_audio_0", R.layout.row_item_folder_audio);
      layoutIdsByTag.put("layout/row_item_folder_inner_0", R.layout.row_item_folder_inner);
      layoutIdsByTag.put("layout/row_item_selected_0", R.layout.row_item_selected);
      layoutIdsByTag.put("layout/row_item_video_0", R.layout.row_item_video);
      // A duplicate key would silently overwrite the earlier entry, because HashMap.put replaces
      // the existing value.
      layoutIdsByTag.put("layout/temp_0", R.layout.temp);
      layoutIdsByTag.put("layout/view_no_data_found_0", R.layout.view_no_data_found);
    }
  }
}
