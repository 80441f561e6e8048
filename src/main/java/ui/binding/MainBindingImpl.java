/*
 * Binds the main screen layout, which has no variables or observed fields, so its only work is a
 * single call passing true to ViewExtensionsKt.visibleWhenNoKeyboard for the inner container. The
 * constructor maps the views, marks the initial binding dirty and requests a rebind.
 * executeBindings then clears the flag and makes that call once.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.velsator.boardroom.R;

public class MainBindingImpl extends MainBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The values are indexes into the bindings array from mapBindings and must match the
    // constructor's casts; for example, bottom_navigation at 3 is cast to BottomNavigationView.
    sViewsWithIds.put(R.id.bottom_navigation, 3);
    sViewsWithIds.put(R.id.fragment_container, 4);
    sViewsWithIds.put(R.id.overlay_container, 2);
    sViewsWithIds.put(R.id.toolbar_container, 5);
    sViewsWithIds.put(R.id.divider, 6);
  }
  private final FrameLayout rootContainer;
  private final FrameLayout innerContainer;
  // 0x1: initial binding pending
  private long dirtyFlags = -1L;

  public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 7 is the size of the bindings array: the root and the inner container at 0 and 1 and the
    // five id-mapped views at 2 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
        , (android.view.View) bindings[6]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.fragment.app.FragmentContainerView) bindings[2]
        , (android.widget.FrameLayout) bindings[5]
        );
    this.rootContainer = (android.widget.FrameLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.innerContainer = (android.widget.FrameLayout) bindings[1];
    this.innerContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // After invalidateAll the pass makes the call once; later passes see a zero mask and do
    // nothing until invalidateAll runs again.
    if ((dirtyFlags & 0x1L) != 0) {
      app.view.ext.ViewExtensionsKt.visibleWhenNoKeyboard(this.innerContainer, true);
    }
  }
}
