/*
 * Binds a request form with an included toolbar layout whose binding is held as actions. The click
 * listener and the teaser state each set a dirty bit and request a rebind. executeBindings wires
 * the submit button, sets its enabled state and the input's error from the teaser, then runs the
 * included binding's own pass. Invalidation, pending checks and the lifecycle owner are all passed
 * on to the included binding, so both update together.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ch.velsator.boardroom.feature.mirira.teaser.TeaserState;

/**
 * Binding of layout/fragment_tasks_and_decisions_teaser_request_details: the request form under the
 * included empty toolbar. The submit button sends the request and is off while one is loading; an
 * error state shows its message on the input.
 */
public class FragmentMiriRaTeaserRequestDetailsBinding extends TeaserBinding {
  /**
   * One entry: slot 0 includes one layout, named toolbar_empty, whose binding goes into slot 7 and
   * which is identified by the given layout id.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"toolbar_empty"}, new int[] {7},
        new int[] {2131558869});
  }
  @NonNull
  private final View mboundView0;
  // 0x1: actions, 0x2: clickListener, 0x4: teaser, 0x8: initial binding pending
  private long mDirtyFlags = -1L;

  public FragmentMiriRaTeaserRequestDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0, six views at 1 to 6 and the included toolbar's binding at 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentMiriRaTeaserRequestDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1, for the one observed field, the included binding; onFieldChange
    // receives its changes as local field 0.
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (TextInputEditText) bindings[3]
        , (TextInputLayout) bindings[4]
        , (TextView) bindings[5]
        , (MaterialButton) bindings[6]
        , (ToolbarBinding4) bindings[7]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.inputField.setTag(null);
    this.inputLayout.setTag(null);
    this.hintView.setTag(null);
    this.submitButton.setTag(null);
    // Registers the included binding as a child of this one, so the framework ties it to this
    // binding.
    setContainedBinding(this.actions);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the initial bit remains; the 0xa and 0xc masks both include 0x8, so the first pass
      // sets the listener, the enabled state and the error.
      mDirtyFlags = 0x8L;
    }
    // Invalidating the parent also invalidates the included toolbar, so a full rebind covers both.
    actions.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work when either this binding or the included one has some.
    return actions.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setTeaser(@Nullable TeaserState item) {
    this.teaser = item;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Hands the same owner to the included binding, so LiveData bound there follows the same
    // lifecycle.
    actions.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Accepts only a change from local field 0, the included binding, with field id 0; it marks
    // bit 0x1 and returns true, and any other change returns false.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // A null listener removes any click listener from the submit button.
      this.submitButton.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TeaserState teaser = this.teaser;
      // The error id is read only from a non-null teaser; with no teaser it stays null.
      Integer errorRes = teaser != null ? teaser.getErrorResId() : null;
      // Example: with no teaser the button is enabled; a teaser that is loading disables it; a
      // teaser that is not loading enables it.
      this.submitButton.setEnabled(teaser == null || !teaser.isLoading());
      // A non-null id is resolved to text through the root's resources; null clears any error
      // shown on the input.
      this.inputLayout.setError(errorRes != null ? getRoot().getResources().getString(errorRes) : null);
    }
    // Runs on every pass, whatever bits were set, so pending work in the included toolbar is
    // carried out here too.
    executeBindingsOn(actions);
  }
}
