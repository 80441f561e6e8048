/*
 * Binds a layout with three buttons, an icon and two labels through two setters. One setter stores
 * the enabled flag and the other a click listener; each marks its dirty bit and requests a rebind.
 * executeBindings then applies only what changed, taking a full pass after invalidateAll.
 * setVariable accepts no id, so the setters are the only way in.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout/fragment_fingerprint: the three buttons share one click listener, which tells
 * them apart by view; the enabled state applies to the second button.
 */
public class FragmentFingerprintBinding extends ButtonGroupBinding {
  /**
   * No included layouts and no id map, so mapBindings fills the slots from the tags on the views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull
  private final View mboundView0;
  // 0x1: isEnabled, 0x2: buttonClickListener, 0x4: initial binding pending
  private long mDirtyFlags = -1L;

  public FragmentFingerprintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 and the six views passed to the superclass at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentFingerprintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the views in slot order: buttons at 1, 2 and 4, the icon at 3 and the
    // labels at 5 and 6.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[1]
        , (MaterialButton) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (MaterialButton) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the binding tags on every mapped view once the references are held.
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.iconButtonImage.setTag(null);
    this.thirdButton.setTag(null);
    this.firstLabel.setTag(null);
    this.secondLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the initial bit remains, and both masks in executeBindings include 0x4, so the first
      // pass applies the flag and the listener.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Rejects every variable id, so values can only arrive through setEnabled and
    // setClickListener.
    return false;
  }

  @Override
  public void setEnabled(boolean isEnabled) {
    // The flag is stored before the bit is set, so a pass that sees the bit reads the new value.
    this.isEnabled = isEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener buttonClickListener) {
    this.buttonClickListener = buttonClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after setEnabled(false) the bits are 0x1, 0x1 & 0x5 is nonzero and the second
    // button is disabled, while 0x1 & 0x6 is zero and the listeners stay as they were.
    if ((dirtyFlags & 0x5L) != 0) {
      this.secondButton.setEnabled(this.isEnabled);
    }
    // One listener instance goes to all three buttons, so it has to tell them apart by the view it
    // receives.
    if ((dirtyFlags & 0x6L) != 0) {
      this.firstButton.setOnClickListener(this.buttonClickListener);
      this.secondButton.setOnClickListener(this.buttonClickListener);
      this.thirdButton.setOnClickListener(this.buttonClickListener);
    }
  }
}
