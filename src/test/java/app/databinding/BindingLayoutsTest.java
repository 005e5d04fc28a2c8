/*
 * Checks under Robolectric that each layout known to the data-binding mapper inflates into a
 * binding whose root carries that same binding and whose instance fields are all set, with nested
 * bindings checked the same way. HomeActivity is started first, with a MediaStore registered over
 * a temporary folder, and the resumed activity's own binding stands for activity_main. The other
 * layouts are inflated into throwaway parents. It then checks that a row inflated without binding
 * gets its binding class from its root tag, and that the two list fields of the video list binding
 * hold the views of their own ids.
 */
package app.databinding;

import static dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dalbezo.videoconverter.videotomp3converter.DataBinderMapperImpl;
import dalbezo.videoconverter.videotomp3converter.R;
import media.MediaStoreHost;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

  @Test
  public void everyMappedLayoutInflatesIntoItsBindingWithAllViewsBound() throws Exception {
    // activity_main is bound by HomeActivity itself: its NavHostFragment starts HomeFragment, which needs that host.
    // Started as HomeActivityTest starts it; the theme set at the start recreates it, so the resumed one is taken.
    MediaStoreHost.register(RuntimeEnvironment.getApplication(), Files.createTempDirectory("media").toFile());
    Robolectric.buildActivity(HomeActivity.class).setup();
    idle(500);
    HomeActivity activity = (HomeActivity) ActivityLifecycleMonitorRegistry.getInstance()
        .getActivitiesInStage(Stage.RESUMED).iterator().next();
    ViewDataBinding main = activity.binding;
    assertBound("activity_main", main);
    // Each layout is inflated fresh with attachToParent false, so the FrameLayout only supplies
    // layout params and the binding's root is the inflated view itself.
    for (Map.Entry<String, Integer> layout : DataBinderMapperImpl.LayoutTagHolder.layoutIdsByTag.entrySet()) {
      ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), layout.getValue(),
          new FrameLayout(activity), false);
      assertBound(layout.getKey(), binding);
    }
    // Running the main looper lets any binding queued for the next frame execute, so the
    // activity's binding must have nothing left pending afterwards.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(main.hasPendingBindings());

    // Adapters inflate rows themselves and bind them by the root's tag.
    View row = LayoutInflater.from(activity).inflate(R.layout.row_item_convert, null);
    // bind() finds the binding class through the root's layout tag, so row_item_convert must map
    // to VideoItemBinding.
    assertEquals(VideoItemBinding.class, DataBindingUtil.bind(row).getClass());

    // Each list field of the browser's binding holds the view of its own id.
    VideoListLayoutBinding browser = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.activity_video_list,
        new FrameLayout(activity), false);
    // Checking each field against its id catches the two lists being swapped, which a null check
    // alone would not.
    assertEquals(R.id.recycleviewvideolist, browser.recycleViewVideoList.getId());
    assertEquals(R.id.recycleviewFolderList, browser.recycleViewFolderList.getId());
  }

  /**
   * Fails with the layout name, or layout.field for a nested binding, when the binding is null,
   * when its root's dataBinding tag is another object, or when any instance field declared between
   * the binding's class and ViewDataBinding is null. Fields of ViewDataBinding itself are never
   * read because the class loop stops there.
   */
  private static void assertBound(String layout, ViewDataBinding binding) throws Exception {
    assertNotNull(layout, binding);
    assertSame(layout, binding, binding.getRoot().getTag(R.id.dataBinding));
    for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        // Static and primitive fields hold no views and can't be null, so they are skipped.
        if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
          continue;
        }
        // Generated fields may be non-public, so access is opened before reading.
        field.setAccessible(true);
        Object value = field.get(binding);
        assertNotNull(layout + "." + field.getName(), value);
        if (value instanceof ViewDataBinding) {
          assertBound(layout + "." + field.getName(), (ViewDataBinding) value);
        }
      }
    }
  }
}
