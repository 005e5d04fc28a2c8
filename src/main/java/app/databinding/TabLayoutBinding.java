/*
 * Abstract base for a tabbed screen binding: the constructor passes the binding component, root
 * and local field count to ViewDataBinding and stores a check box, an icon, a container layout, a
 * tab layout, two text views and a ViewPager2 as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabLayoutBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    public final AppCompatImageView imgIcon;
    public final RelativeLayout relativeLayout;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final TextView txtSubtitle;
    public final TextView txtTitle;

    /**
     * The parameter order differs from the field declaration order; subclasses must pass tabLayout
     * fourth and viewPager last.
     */
    public TabLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatCheckBox checkBox
            , AppCompatImageView imgIcon
            , RelativeLayout relativeLayout
            , TabLayout tabLayout
            , TextView txtTitle
            , TextView txtSubtitle
            , ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.imgIcon = imgIcon;
        this.relativeLayout = relativeLayout;
        this.tabLayout = tabLayout;
        this.txtTitle = txtTitle;
        this.txtSubtitle = txtSubtitle;
        this.viewPager = viewPager;
    }

}
