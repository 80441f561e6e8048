/*
 * Abstract binding for a settings screen layout with an app bar, container, title, icon,
 * coordinator, recycler, subtitle and input layout. It also holds six bindable values: a flag, a
 * selected state, a count, primary and secondary click listeners, and a ModelImpl item. Every
 * value except the selected state has an abstract setter for the concrete binding to implement.
 * The getters read the protected fields directly.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.assignees.ModelImpl;

public abstract class BaseSettingsBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final FrameLayout container;

  public final TextView title;

  public final ImageView icon;

  public final CoordinatorLayout coordinator;

  public final RecyclerView recycler;

  public final TextView subtitle;

  public final TextInputLayout inputLayout;

  /**
   * These primitive values read false or 0 until a setter runs, unlike the nullable boxed values
   * in the other bindings.
   */
  @Bindable
  protected boolean mFlag;

  /**
   * This class declares no setter for it; SettingsBinding adds its own setSelected.
   */
  @Bindable
  protected boolean mSelected;

  @Bindable
  protected int mCount;

  @Bindable
  protected View.OnClickListener mSecondaryClick;

  @Bindable
  protected View.OnClickListener mPrimaryClick;

  @Bindable
  protected ModelImpl mItem;

  protected BaseSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout container, TextView title, ImageView icon,
      CoordinatorLayout coordinator, RecyclerView recycler, TextView subtitle,
      TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.title = title;
    this.icon = icon;
    this.coordinator = coordinator;
    this.recycler = recycler;
    this.subtitle = subtitle;
    this.inputLayout = inputLayout;
  }

  public abstract void setFlag(boolean flag);

  public abstract void setCount(int count);

  public abstract void setSecondaryClick(@Nullable View.OnClickListener secondaryClick);

  public abstract void setPrimaryClick(@Nullable View.OnClickListener primaryClick);

  public abstract void setItem(@Nullable ModelImpl item);

  // Getters for Kotlin callers' property syntax (FiltersBottomSheetFragment); filters is the sheet's name for the list.
  public boolean getFlag() { return mFlag; }

  public int getCount() { return mCount; }

  @Nullable
  public View.OnClickListener getPrimaryClick() { return mPrimaryClick; }

  @Nullable
  public View.OnClickListener getSecondaryClick() { return mSecondaryClick; }

  @Nullable
  public ModelImpl getItem() { return mItem; }

  /**
   * Returns the same view as the public recycler field, so both names refer to one RecyclerView.
   */
  public RecyclerView getFilters() { return recycler; }
}
