/*
 * Binds a feedback-indicator view model to a layout with a button, an icon and two text views, and
 * picks the texts by whether the model reports a leader. setDetail or setVariable stores the
 * model, sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits
 * under the object lock and pushes the texts to the views. Button clicks come back through
 * onCallbackClick, which reads the model only when the click happens, so the listener is attached
 * once and never rebound.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cybevel.FeedbackIndicatorData;
import app.R;
import adapters.TextBindingAdapter;
import app.binding.listeners.ChangeListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActionButtonBinding3 extends ButtonBinding2 implements ChangeListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the view with the icon's id at slot 4 of the bindings array that mapBindings fills,
     * matching the ImageView cast in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonIcon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Wraps this binding, as the click callback with source id 1, so that button clicks reach
     * onCallbackClick.
     */
    @Nullable
    private final View.OnClickListener mClickCallback;

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means everything must be rebound. Starting
     * at -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActionButtonBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 5, sIncludes, sViewsWithIds));
    }

    private ActionButtonBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );

        // Clears the layout tags used to find the views during mapping once each view is held in a
        // field.
        this.button.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new ChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Variable id 65 identifies this model both here and in setVariable. The lock guards
     * mDirtyFlags against executeBindings, which reads and clears it.
     */
    public void setDetail(@Nullable FeedbackIndicatorData Detail) {
        this.viewModel = Detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the super call passes a count of 0, so a
        // field change can never dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that the variable does not belong to
        // this layout.
        if (65 == variableId) {
            setDetail((FeedbackIndicatorData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg) {
        // The model is read at click time, so a later setDetail takes effect without reattaching
        // the listener. A null model or a null action makes the click do nothing.
        FeedbackIndicatorData ViewModel = viewModel;
        if (ViewModel != null) {
            Function0 action = ViewModel.getAction();
            if (action != null) {
                Unit result = (Unit) action.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means that a change arriving during this
        // pass sets fresh bits and requests another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackIndicatorData ViewModel = viewModel;
        long viewModelDirtyFlags = dirtyFlags & 0x3L;
        String PrimaryTextValue = null;
        boolean IsLeader = false;
        String SecondaryTextValue;
        String ButtonText;

        if (viewModelDirtyFlags != 0) {
            // A null model leaves IsLeader false, so it is bound with the non-leader texts.
            if (ViewModel != null) {
                // read viewModel.isLeader()
                IsLeader = ViewModel.isLeader();
            }
            if (viewModelDirtyFlags != 0) {
                // Records the branch taken: 168 sets bits 0x8, 0x20 and 0x80, and 84 sets 0x4,
                // 0x10 and 0x40. Only 0x10, the non-leader case, is tested below.
                dirtyFlags |= IsLeader ? 168L : 84L;
            }

            SecondaryTextValue = secondaryText.getResources().getString(IsLeader ? 2131951991 : 2131951990);
            ButtonText = button.getResources().getString(IsLeader ? 2131951987 : 2131951986);
        } else {
            SecondaryTextValue = null;
            ButtonText = null;
        }

        String LeaderText;
        // Example: when isLeader is false, dirtyFlags gains 84, bit 0x10 is set, and the leader
        // name is formatted into the string. For a leader, 0x10 stays clear and the name is never
        // read. A null model passes a null name to the format.
        if ((dirtyFlags & 0x10L) != 0) {
            // read viewModel.getLeaderName()
            String LeaderName = ViewModel != null ? ViewModel.getLeaderName() : null;
            LeaderText = primaryText.getResources().getString(2131951988, LeaderName);
        } else {
            LeaderText = null;
        }

        long textDirtyFlags = dirtyFlags & 0x3L;
        if (textDirtyFlags != 0) {
            // A leader gets a fixed string, and everyone else gets the formatted leader text.
            PrimaryTextValue = IsLeader ? primaryText.getResources().getString(2131951989) : LeaderText;
        }
        // Only a full rebind attaches the listener, because mClickCallback never changes after
        // construction.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mClickCallback);
        }
        if (textDirtyFlags != 0) {
            TextBindingAdapter.setText(button, ButtonText);
            TextBindingAdapter.setText(primaryText, PrimaryTextValue);
            TextBindingAdapter.setText(secondaryText, SecondaryTextValue);
        }
    }
}
