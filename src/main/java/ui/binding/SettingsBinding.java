/*
 * Concrete binding for the settings layout: it maps nine views, and five variables drive them
 * through setters that each mark their own dirty bit before requesting a rebind. executeBindings
 * shows the container and title from the flag, attaches the primary listener to the title and the
 * secondary listener to the icon and the button, submits the item's list to the recycler and
 * writes a count-formatted string on the button. Click listeners reach the views through wrapper
 * objects that are created once and reused across passes.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import adapters.TextBindingAdapter;
import app.assignees.ModelImpl;
import app.view.ext.ViewExtensionsKt;

public class SettingsBinding extends BaseSettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // These views are found by id and placed in slots 6 to 8, which the constructor casts to the
    // app bar, subtitle and input layout.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(2131361983, 6);
    VIEWS_WITH_IDS.put(2131362320, 7);
    VIEWS_WITH_IDS.put(2131363376, 8);
  }
  /**
   * The button sits in slot 5 and has no base-class field, so this binding keeps its own
   * reference.
   */
  @NonNull
  private final MaterialButton button;
  /**
   * Created on the first pass that sees a non-null listener and reused afterwards; see
   * executeBindings.
   */
  @Nullable
  private SecondaryClickListener mSecondaryClickListener;
  @Nullable
  private PrimaryClickListener mPrimaryClickListener;

  public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
  }
  private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 0 to 5 hold the views with binding expressions. The base receives slots 0 to 4 and 6
    // to 8, and slot 5 stays here as the button.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[6]
        , (FrameLayout) bindings[4]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        , (CoordinatorLayout) bindings[0]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[7]
        , (TextInputLayout) bindings[8]
        );
    // Only the tag-mapped views have their tags cleared; the id-mapped app bar, subtitle and input
    // layout are left as they are.
    this.container.setTag(null);
    this.title.setTag(null);
    this.icon.setTag(null);
    this.coordinator.setTag(null);
    this.recycler.setTag(null);
    this.button = (MaterialButton) bindings[5];
    this.button.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x40 is the all bit and appears in every mask in executeBindings (0x41, 0x44,
            // 0x48, 0x50 and 0x60), so a full invalidation reapplies every view.
            mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields (the count passed to the base is 0).
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Each id matches the one its setter passes to notifyPropertyChanged. The primitive casts
      // unbox, so a null flag, selected or count value throws a NullPointerException here, and any
      // wrong type throws a ClassCastException.
      if (30 == variableId) {
          setFlag((boolean) variable);
      }
      else if (264 == variableId) {
          setSelected((boolean) variable);
      }
      else if (190 == variableId) {
          setPrimaryClick((android.view.View.OnClickListener) variable);
      }
      else if (238 == variableId) {
          setCount((int) variable);
      }
      else if (199 == variableId) {
          setSecondaryClick((android.view.View.OnClickListener) variable);
      }
      else if (65 == variableId) {
          setItem((ModelImpl) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setFlag(boolean Flag) {
    this.mFlag = Flag;
    synchronized(this) {
      // The setters use these bits: 0x1 for the flag, 0x4 for the primary click, 0x8 for the
      // count, 0x10 for the secondary click and 0x20 for the item.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable ModelImpl Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }
  @Override
  public void setPrimaryClick(@Nullable android.view.View.OnClickListener PrimaryClick) {
    this.mPrimaryClick = PrimaryClick;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(190);
    super.requestRebind();
  }
  @Override
  public void setSecondaryClick(@Nullable android.view.View.OnClickListener SecondaryClick) {
    this.mSecondaryClick = SecondaryClick;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(199);
    super.requestRebind();
  }
  @Override
  public void setCount(int Count) {
    this.mCount = Count;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(238);
    super.requestRebind();
  }
  // stored only; does not trigger a rebind
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean flag = this.mFlag;
    android.view.View.OnClickListener primaryClick = this.mPrimaryClick;
    int count = this.mCount;
    android.view.View.OnClickListener secondaryClick = this.mSecondaryClick;
    ModelImpl item = this.mItem;
    List adapterList0JavaUtilList = null;
    java.lang.String buttonAndroidStringControlsMaterialDailyTileSubtitleBooleanFalseIntZero = null;
    PrimaryClickListener primaryClickOnmClickandroidxDatabindingViewDataBindingtofalse = null;
    SecondaryClickListener secondaryClickOnmClickandroidxDatabindingViewDataBindingtofalse = null;
    // A null primary listener leaves the title with no listener. Otherwise the wrapper is created
    // once and pointed at the new listener, so the title keeps the same wrapper object across
    // changes.
    if ((dirtyFlags & 0x44L) != 0) {


        if (primaryClick == null) {
            // read primaryClick::onClick
            primaryClickOnmClickandroidxDatabindingViewDataBindingtofalse = null;
        }

        else {
            // read primaryClick::onClick
            primaryClickOnmClickandroidxDatabindingViewDataBindingtofalse = (mPrimaryClickListener == null) ? (mPrimaryClickListener = new PrimaryClickListener()) : mPrimaryClickListener;
            // setValue returns the wrapper itself for a non-null value, so the local variable
            // holds the wrapper, not the raw listener.
            primaryClickOnmClickandroidxDatabindingViewDataBindingtofalse = primaryClickOnmClickandroidxDatabindingViewDataBindingtofalse.setValue(primaryClick);
        }
    }

    if ((dirtyFlags & 0x48L) != 0) {



        // The string resource is formatted with the count as its only argument; for example, a
        // count of 5 is substituted into that string as 5.
        buttonAndroidStringControlsMaterialDailyTileSubtitleBooleanFalseIntZero = button.getResources().getString(2131952962, count);
    }
    if ((dirtyFlags & 0x50L) != 0) {


        // Uses the same wrapping as the primary listener, and this one wrapper instance is shared
        // by the icon and the button.
        if (secondaryClick == null) {
            // read secondaryClick::onClick
            secondaryClickOnmClickandroidxDatabindingViewDataBindingtofalse = null;
        }

        else {
            // read secondaryClick::onClick
            secondaryClickOnmClickandroidxDatabindingViewDataBindingtofalse = (mSecondaryClickListener == null) ? (mSecondaryClickListener = new SecondaryClickListener()) : mSecondaryClickListener;
            secondaryClickOnmClickandroidxDatabindingViewDataBindingtofalse = secondaryClickOnmClickandroidxDatabindingViewDataBindingtofalse.setValue(secondaryClick);
        }
    }
    if ((dirtyFlags & 0x60L) != 0) {

        // A null item leaves the list null, and null is what gets passed to submitList.
        if (item != null) {
            // read item.items
            adapterList0JavaUtilList = item.getItems();
        }
    }
        if ((dirtyFlags & 0x41L) != 0) {

            // The same flag drives both views, but through two different visibility helpers.
            ViewExtensionsKt.setVisibleOrInvisible(this.container, flag);
            ViewExtensionsKt.setVisibleOrGone(this.title, flag);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.title.setOnClickListener(primaryClickOnmClickandroidxDatabindingViewDataBindingtofalse);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.icon.setOnClickListener(secondaryClickOnmClickandroidxDatabindingViewDataBindingtofalse);
            this.button.setOnClickListener(secondaryClickOnmClickandroidxDatabindingViewDataBindingtofalse);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // For example, changing only the item gives flags of 0x20. Since 0x20 & 0x60 is
            // non-zero, the list is resubmitted, while the 0x41, 0x44, 0x48 and 0x50 masks all
            // give zero and leave their views untouched.
            ViewExtensionsKt.submitList(this.recycler, adapterList0JavaUtilList);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            TextBindingAdapter.setText(this.button, buttonAndroidStringControlsMaterialDailyTileSubtitleBooleanFalseIntZero);
        }
    }
    /**
     * Forwards clicks to the listener set most recently. For a null listener, setValue returns
     * null, so the view's listener is cleared instead of being given an empty wrapper.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public SecondaryClickListener setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This depends on setValue having received a non-null listener, and the binding
            // installs the wrapper only in that case.
            this.value.onClick(arg0);
        }
    }
    /**
     * Follows the same forwarding pattern as SecondaryClickListener and is used for the title's
     * primary click.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public PrimaryClickListener setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
