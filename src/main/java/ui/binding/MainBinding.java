/*
 * Holds the main screen's bottom navigation, divider, fragment, overlay and toolbar containers.
 * Instances are created through ViewDataBinding.inflateInternal, which inflates the layout and
 * returns the binding built for it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNavigation;

  public final View divider;

  public final FrameLayout fragmentContainer;

  public final FragmentContainerView overlayContainer;

  public final FrameLayout toolbarContainer;

  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, View divider, FrameLayout fragmentContainer,
      FragmentContainerView overlayContainer, FrameLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.overlayContainer = overlayContainer;
    this.toolbarContainer = toolbarContainer;
  }

  public static MainBinding inflate(LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MainBinding inflate(LayoutInflater inflater, Object component) {
    // Never attaches to a parent, since the root argument is null and attachToRoot is false.
    return ViewDataBinding.<MainBinding>inflateInternal(inflater, 2131558430, null, false, component);
  }
}
