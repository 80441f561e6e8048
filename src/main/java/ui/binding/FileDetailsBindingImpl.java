/*
 * Binds the file details screen: a file, a selected flag, a file status, an enabled flag and a
 * click action are pushed into the action buttons, the card and two included toolbar bindings.
 * Each setter stores its value in the base class field, sets one dirty bit under the lock and
 * requests a rebind. executeBindings later takes and clears all bits at once and updates only the
 * views whose inputs changed. Clicks on the more button and the card reach onClick through
 * ChangeListener, and the included bindings are invalidated, executed and given the lifecycle
 * owner together with this one.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;
import callback.ChangeListener;
import ch.velsator.boardroom.R;

/**
 * Implements the click callback so that both click listeners route into onClick
 * with their source id.
 */
public class FileDetailsBindingImpl extends FileDetailsContentBinding implements ChangeListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The include entries tie slots 8 and 9 of the bindings array to the toolbar_empty and
    // file_details_thumb_empty_state layouts, which the constructor casts to ToolbarBinding4 and
    // IconLabelBinding2.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_empty"},
        new int[] {8},
        new int[] {R.layout.toolbar_empty});
    sIncludes.setIncludes(1, 
        new String[] {"file_details_thumb_empty_state"},
        new int[] {9},
        new int[] {R.layout.file_details_thumb_empty_state});
    sViewsWithIds = new SparseIntArray();
    // Ids map views to slots 10 to 14; slots 0 to 7 are the views found by tag, and they are the
    // ones whose tags the constructor clears.
    sViewsWithIds.put(R.id.scrollView, 10);
    sViewsWithIds.put(R.id.bodyLayout, 11);
    sViewsWithIds.put(R.id.thumbnail, 12);
    sViewsWithIds.put(R.id.actionsLayout, 13);
    sViewsWithIds.put(R.id.thumbnailContainer, 14);
  }
  private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  private final androidx.cardview.widget.CardView cardView;
  private final android.view.View.OnClickListener moreButtonListener;
  private final android.view.View.OnClickListener cardViewListener;
  // previous values handed to setSelected, passed back as its old values
  private boolean oldFavorite;
  private java.lang.Boolean oldTrueValue;
  // dirty flags: 0x1 toolbarEmpty, 0x2 toolbar, 0x4 file, 0x8 selected, 0x10 permissionState,
  // 0x20 enabled, 0x80 onAction, 0x100 initial binding
  private long dirtyFlags = -1L;

  public FileDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FileDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed local fields: the two included bindings, whose changes arrive in
    // onFieldChange as ids 0 and 1.
    super(bindingComponent, root, 2
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (IconLabelBinding2) bindings[9]
        , (android.widget.ScrollView) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (ToolbarBinding4) bindings[8]
        );
    this.moreButton.setTag(null);
    this.shareButton.setTag(null);
    this.downloadButton.setTag(null);
    this.deleteButton.setTag(null);
    this.detailsContainer.setTag(null);
    this.renameButton.setTag(null);
    this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.cardView = (androidx.cardview.widget.CardView) bindings[2];
    this.cardView.setTag(null);
    setContainedBinding(this.toolbar);
    setContainedBinding(this.toolbarEmpty);
    setRootTag(root);
    // Source ids 2 and 1 must match the cases in onClick.
    moreButtonListener = new ChangeListener(this, 2);
    cardViewListener = new ChangeListener(this, 1);
    // Until this runs dirtyFlags is -1, so every mask test would already succeed; this narrows it
    // to the initial-binding bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x100 is part of each mask in executeBindings, so it forces every group to rebind; bits
      // set earlier by setters are dropped but covered by it.
      dirtyFlags = 0x100L;
    }
    toolbarEmpty.invalidateAll();
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding also counts, since executeBindings runs them at its
    // end.
    if (toolbarEmpty.hasPendingBindings()) {
      return true;
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarEmpty.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Each id matches the one its setter passes to notifyPropertyChanged, and unknown ids return
    // false. A value of the wrong type throws ClassCastException, and a null selected throws
    // NullPointerException when unboxed.
    if (232 == variableId) {
      setSelected((boolean) variable);
    }
    else if (70 == variableId) {
      setFile((model.document.DocumentDetails) variable);
    }
    else if (83 == variableId) {
      setPermissionState((ch.velsator.boardroom.feature.library.filedetails.LibraryFileDetailsViewModel.FileStatus) variable);
    }
    else if (147 == variableId) {
      setEnabled((java.lang.Boolean) variable);
    }
    else if (10 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (3 == variableId) {
      setOnAction((app.view.ext.Action) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnAction(app.view.ext.Action OnAction) {
    // No mask in executeBindings includes 0x80; the action is read from this field only when a
    // click arrives, so a new action applies without any view update.
    this.mOnAction = OnAction;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setFile(model.document.DocumentDetails File) {
    this.mFile = File;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }
  @Override
  public void setPermissionState(ch.velsator.boardroom.feature.library.filedetails.LibraryFileDetailsViewModel.FileStatus PermissionState) {
    this.mPermissionState = PermissionState;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }
  @Override
  public void setEnabled(java.lang.Boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(147);
    super.requestRebind();
  }
  @Override
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(232);
    super.requestRebind();
  }
  public void setTitle(java.lang.String Title) {
    this.mTitle = Title;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is toolbarEmpty and 1 is toolbar; any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarEmpty((ToolbarBinding4) object, fieldId);
      case 1 :
        return onChangeToolbar((IconLabelBinding2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarEmpty(ToolbarBinding4 ViewModel, int fieldId) {
    // Only field id 0 from the included binding marks this binding dirty and returns true; other
    // ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(IconLabelBinding2 ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means setters called during this pass set fresh bits
      // and schedule another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    model.document.DocumentDetails file = mFile;
    boolean selected = mSelected;
    ch.velsator.boardroom.feature.library.filedetails.LibraryFileDetailsViewModel.FileStatus permissionState = mPermissionState;
    java.lang.Boolean enabled = mEnabled;

    boolean filegetFavorite = false;
    // With a null file the favorite value stays false, so the delete button is bound as not
    // favorite.
    if ((dirtyFlags & 0x104L) != 0) {
      if (file != null) {
        filegetFavorite = file.getFavorite();
      }
    }
    int permissionStategetDrawable = 0;
    boolean permissionStategetBusy = false;
    int permissionStategetTagId = 0;
    // A null status leaves 0 for the text and progress values and false for busy; for example, a
    // first pass before setPermissionState passes 0 to setTextRes.
    if ((dirtyFlags & 0x110L) != 0) {
      if (permissionState != null) {
        permissionStategetDrawable = permissionState.getFileStatus();
        permissionStategetBusy = permissionState.getDownloadInProgress();
        permissionStategetTagId = permissionState.getActionLabel();
      }
    }
    boolean enabledJavaLangBooleanEnabledBooleanFalse = false;
    if ((dirtyFlags & 0x120L) != 0) {
        // safeUnbox turns a null enabled into false.
        enabledJavaLangBooleanEnabledBooleanFalse = ViewDataBinding.safeUnbox(enabled);
    }
    // Listeners and toolbar visibility depend on no variable, so they are set only on the first
    // pass after invalidateAll.
    if ((dirtyFlags & 0x100L) != 0) {
      this.moreButton.setOnClickListener(moreButtonListener);
      this.cardView.setOnClickListener(cardViewListener);
      // On the first pass this reset runs before the selected block below, so the card ends up
      // activated exactly when selected is true.
      ViewExtensionsKt.setActivated(this.cardView, false);
      this.toolbar.setVisible(true);
    }
    if ((dirtyFlags & 0x110L) != 0) {
      CommonBindingAdapters.setTextRes(this.moreButton, permissionStategetTagId);
      this.toolbar.setProgress(permissionStategetDrawable);
      this.toolbar.setActive(permissionStategetBusy);
    }
    if ((dirtyFlags & 0x120L) != 0) {
      ViewExtensionsKt.setActivated(this.shareButton, enabledJavaLangBooleanEnabledBooleanFalse);
      ViewExtensionsKt.setActivated(this.downloadButton, enabledJavaLangBooleanEnabledBooleanFalse);
      ViewExtensionsKt.setActivated(this.renameButton, enabledJavaLangBooleanEnabledBooleanFalse);
    }
    if ((dirtyFlags & 0x104L) != 0) {
      // Receives the previous favorite and constant pair plus the new ones so the adapter can
      // compare them; on the first pass oldFavorite is false and oldTrueValue is null.
      ViewExtensionsKt.setSelectedIfChanged(this.deleteButton, this.oldFavorite, this.oldTrueValue, filegetFavorite, java.lang.Boolean.TRUE);
    }
    if ((dirtyFlags & 0x108L) != 0) {
      ViewExtensionsKt.setActivated(this.cardView, selected);
    }
    if ((dirtyFlags & 0x104L) != 0) {
      // Stored only after the call, so the next pass compares against what was applied in this
      // one.
      this.oldFavorite = filegetFavorite;
      this.oldTrueValue = java.lang.Boolean.TRUE;
    }
    // Runs the included bindings' own pending work in this same pass, after their setters above
    // were called.
    executeBindingsOn(toolbarEmpty);
    executeBindingsOn(toolbar);
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // Source 2 is the more button and 1 the card, as wired in the constructor; both invoke the
    // same action, and a null action makes the click do nothing.
    switch(sourceId) {
      case 2: {
        app.view.ext.Action onAction = mOnAction;
        if (onAction != null) {
          onAction.invoke();
        }
        break;
      }
      case 1: {
        app.view.ext.Action onAction = mOnAction;
        if (onAction != null) {
          onAction.invoke();
        }
        break;
      }
    }
  }
}
