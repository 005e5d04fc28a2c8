package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dalbezo.videoconverter.videotomp3converter.DataBinderMapperImpl;
import dalbezo.videoconverter.videotomp3converter.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

  @Test
  public void everyMappedLayoutInflatesIntoItsBindingWithAllViewsBound() throws Exception {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ViewDataBinding main = DataBindingUtil.setContentView(activity, R.layout.activity_main);
    assertBound("activity_main", main);
    for (Map.Entry<String, Integer> layout : DataBinderMapperImpl.LayoutTagHolder.layoutIdsByTag.entrySet()) {
      ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), layout.getValue(),
          new FrameLayout(activity), false);
      assertBound(layout.getKey(), binding);
    }
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(main.hasPendingBindings());

    // Adapters inflate rows themselves and bind them by the root's tag.
    View row = LayoutInflater.from(activity).inflate(R.layout.row_item_convert, null);
    assertEquals(VideoItemBinding.class, DataBindingUtil.bind(row).getClass());
  }

  private static void assertBound(String layout, ViewDataBinding binding) throws Exception {
    assertNotNull(layout, binding);
    assertSame(layout, binding, binding.getRoot().getTag(R.id.dataBinding));
    for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
          continue;
        }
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
