/*
 * Implements the chat input binding by mapping eleven views from the root and then rendering the
 * hint and the send listener. setHint and setSendClickListener store a value, set a dirty bit (0x1
 * for the hint, 0x4 for the send listener), notify the property and request a rebind, while
 * invalidateAll sets the full-refresh bit 0x8. executeBindings swaps the bits to zero under the
 * lock and updates only the views whose bit, or the full-refresh bit, is set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;

public class ChatInputBindingImpl extends ChatInputBinding  {

  @Nullable
  private static final IncludedLayouts INCLUDES = null;

  // view id -> binding index
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    // Each entry maps a view id to its slot in the bindings array that mapBindings fills; slots 0,
    // 1 and 2 have no entry here, and slot 0 is cast to the root layout.
    VIEWS_WITH_IDS.put(2131363600, 3);
    VIEWS_WITH_IDS.put(2131363568, 4);
    VIEWS_WITH_IDS.put(2131362118, 5);
    VIEWS_WITH_IDS.put(2131361937, 6);
    VIEWS_WITH_IDS.put(2131362197, 7);
    VIEWS_WITH_IDS.put(2131362310, 8);
    VIEWS_WITH_IDS.put(2131362524, 9);
    VIEWS_WITH_IDS.put(2131362521, 10);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  public ChatInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the size of the bindings array, matching slots 0 through 10 that the private
    // constructor casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
  }

  private ChatInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[6]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[1]
        , (MaterialButton) bindings[7]
        , (TextInputEditText) bindings[2]
        , (TextInputLayout) bindings[8]
        , (ImageView) bindings[10]
        , (FrameLayout) bindings[9]
        , (TextView) bindings[4]
        , (View) bindings[3]
    );
    // Tags are cleared on the root and on the two children this class writes to, the send label
    // and the message input; the other views are only exposed.
    this.sendLabel.setTag(null);
    this.messageInput.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
      // 0x8 is the full-refresh bit, and both masks tested in executeBindings include it, so every
      // bound view is rewritten on the next pass.
      mDirtyFlags = 8L;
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
    // Ids 58, 39 and 62 select the hint, back listener and send listener, and any other id returns
    // false; a value of the wrong type throws ClassCastException at the cast.
    if (58 == variableId) {
      setHint((String) variable);
    }
    else if (39 == variableId) {
      setBackClickListener((android.view.View.OnClickListener) variable);
    }
    else if (62 == variableId) {
      setSendClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHint(@Nullable String Hint) {
    this.hint = Hint;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }
  @Override
  public void setSendClickListener(@Nullable android.view.View.OnClickListener SendClickListener) {
    this.sendClickListener = SendClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }
  public void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener) {
    this.backClickListener = BackClickListener;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String hint = this.hint;
    android.view.View.OnClickListener sendClickListener = this.sendClickListener;
    // 0xc is send-listener bit 0x4 plus full-refresh bit 0x8; the listener goes onto sendLabel,
    // and passing null removes it.
    if ((dirtyFlags & 0xcL) != 0) {
      this.sendLabel.setOnClickListener(sendClickListener);
    }
    // 0x9 is hint bit 0x1 plus full-refresh bit 0x8, and the hint value is written through
    // TextBindingAdapter.setText into the message input itself; for example, setHint("Type")
    // leaves flags 0x1, and the next pass writes "Type" there.
    if ((dirtyFlags & 0x9L) != 0) {
      TextBindingAdapter.setText(this.messageInput, hint);
    }
  }
}
