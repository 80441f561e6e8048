/*
 * Binds a FingerprintData model to a switch row. setModel stores the model, sets bit 0x1 and
 * requests a rebind, and invalidateAll sets the full-refresh bit 0x2. When either bit is set,
 * executeBindings reads the model's switch callback and already-enabled state and hands them, with
 * the toggle and the value view, to ViewExtensionsKt.bindCheckedLabel.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.fingerprint.FingerprintData;
import app.view.ext.ViewExtensionsKt;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.jvm.functions.Function1;
public class SwitchItemBindingImpl extends SwitchItemBinding  {

  @Nullable
  private static final IncludedLayouts INCLUDES = null;

  // view id -> binding index
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    // Three ids map to slots 2 to 4; slot 1, the toggle, has no entry here, and slot 0 is the
    // root.
    VIEWS_WITH_IDS.put(2131362480, 2);
    VIEWS_WITH_IDS.put(2131362164, 3);
    VIEWS_WITH_IDS.put(2131363502, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  public SwitchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
  }

  private SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 becomes titleView and slot 2 becomes subtitleView; the argument order follows the
    // base constructor's parameters, not the slot numbers.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (SwitchMaterial) bindings[1]
        , (AppCompatTextView) bindings[4]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags are cleared only on the root and on the toggle, the one child this class writes to.
    this.toggle.setTag(null);
    setRootTag(root);
    invalidateAll();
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

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 65 is accepted; a value of another type throws ClassCastException, and null clears
    // the model.
    if (65 == variableId) {
      setModel((FingerprintData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable FingerprintData Model) {
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FingerprintData model = this.model;
    Function1 modelOnFingerprintSwitch = null;
    // These defaults are used when the model is null, so the toggle is then bound as unchecked
    // with a null callback.
    boolean modelIsFingerprintAlreadyEnabled = false;
    if ((dirtyFlags & 0x3L) != 0) {

      if ((dirtyFlags & 0x3L) != 0) {
        if (model != null) {
          // read model.onFingerprintSwitch
          modelOnFingerprintSwitch = model.getOnFingerprintSwitch();
          // read model.isFingerprintAlreadyEnabled()
          modelIsFingerprintAlreadyEnabled = model.isFingerprintAlreadyEnabled();
        }
      }
      // Runs even for a null model, so clearing the model resets the toggle; for example,
      // setModel(null) leaves flags 0x1 and passes false and null to bindCheckedLabel.
      ViewExtensionsKt.bindCheckedLabel(this.toggle, modelIsFingerprintAlreadyEnabled, modelOnFingerprintSwitch, this.valueView);
    }
  }
}
