/*
 * Implements the dialog action row: each setter stores its value, sets its own dirty bit and
 * requests a rebind, and executeBindings later applies the changed values to the title and both
 * buttons. The bits are 0x1 title, 0x2 button text, 0x4 action, 0x8 enabled, 0x20 tint, 0x40
 * visibility and 0x80 busy, plus 0x100 for a full refresh, which invalidateAll sets. Button clicks
 * pass through two ChangeListener objects that call back into onClick with source id 1 or 2, and
 * both ids invoke the current onAction at click time.
 */
package ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.ext.Action;
import app.view.ext.ViewExtensionsKt;

import com.google.android.material.button.MaterialButton;

import adapters.DrawableResolver;
import adapters.TextBindingAdapter;

import callback.ChangeListener;

public class DialogActionsBindingImpl extends DialogActionsBinding implements ChangeListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x100 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener positiveClickListener;

    @Nullable
    private final View.OnClickListener negativeClickListener;

    public DialogActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the container at 0, the title at 1, the positive button at 2 and the
        // negative button at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private DialogActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[3]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // Tags are cleared on all four mapped views, the container being the root that setRootTag
        // then marks.
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.titleView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.negativeClickListener = new ChangeListener(this, 2);
        this.positiveClickListener = new ChangeListener(this, 1);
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
            // 0x100 is the full-refresh bit, and every mask that executeBindings tests includes
            // it.
            mDirtyFlags = 256L;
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
        // The setters for ids 7, 4, 111 and 142 take primitives, so a null value for those ids
        // throws NullPointerException on unboxing, unlike id 86, whose setter keeps the Integer;
        // unknown ids return false.
        if (110 == variableId) {
            setTitle((String) variable);
        }
        else if (10 == variableId) {
            setButtonText((String) variable);
        }
        else if (3 == variableId) {
            setOnAction((Action) variable);
        }
        else if (7 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (86 == variableId) {
            setIconRes((Integer) variable);
        }
        else if (4 == variableId) {
            setTintColor((Integer) variable);
        }
        else if (111 == variableId) {
            setVisibility((Integer) variable);
        }
        else if (142 == variableId) {
            setBusy((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable String ButtonText) {
        this.buttonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setOnAction(@Nullable Action OnAction) {
        this.onAction = OnAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setIconRes(@Nullable Integer IconRes) {
        this.iconRes = IconRes;
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTintColor(int TintColor) {
        this.tintColor = TintColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setVisibility(int Visibility) {
        this.visibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setBusy(boolean Busy) {
        this.busy = Busy;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String buttonText = this.buttonText;
        boolean enabled = this.enabled;
        int tintColor = this.tintColor;
        int visibility = this.visibility;
        boolean busy = this.busy;
        // 0x120 is tint bit 0x20 plus full-refresh bit 0x100; the ColorStateList is built only
        // when one of them is set, and otherwise it stays null and goes unused.
        long dirtyFlagsCondition = 0x120L & dirtyFlags;
        ColorStateList colorStateListTintColor = null;
        // 0x180 is busy bit 0x80 plus full-refresh bit 0x100; valueBusy then holds the inverse of
        // busy for the positive button.
        long dirtyFlagsConditionB = 0x180L & dirtyFlags;
        boolean valueBusy = false;
        if (dirtyFlagsCondition != 0) {
            colorStateListTintColor = ColorStateList.valueOf(tintColor);
        }
        if (dirtyFlagsConditionB != 0) {
            valueBusy = !busy;
        }
        // Listeners are attached only on a full refresh because the listener objects never change;
        // a later setOnAction needs no reattachment, since onClick reads the field at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.positiveButton.setOnClickListener(this.positiveClickListener);
            this.negativeButton.setOnClickListener(this.negativeClickListener);
        }
        // 0x102 means button text changed or a full refresh is due; the same text is written to
        // both buttons.
        if ((dirtyFlags & 0x102L) != 0) {
            TextBindingAdapter.setText(this.positiveButton, buttonText);
            TextBindingAdapter.setText(this.negativeButton, buttonText);
        }
        // 0x108 means the enabled flag changed or a full refresh is due; both buttons get the same
        // state.
        if ((dirtyFlags & 0x108L) != 0) {
            this.positiveButton.setEnabled(enabled);
            this.negativeButton.setEnabled(enabled);
        }
        if (dirtyFlagsCondition != 0) {
            // The positive button's background tint is set only at SDK level 21 or above, while
            // the negative button's text and stroke colors are set at every level.
            if (getBuildSdkInt() >= 21) {
                this.positiveButton.setBackgroundTintList(colorStateListTintColor);
            }
            this.negativeButton.setTextColor(tintColor);
            this.negativeButton.setStrokeColor(DrawableResolver.toColorStateList(tintColor));
        }
        if (dirtyFlagsConditionB != 0) {
            // the positive button shows when not busy, the negative one while busy
            ViewExtensionsKt.setVisibilityFlag(this.positiveButton, valueBusy);
            ViewExtensionsKt.setVisibilityFlag(this.negativeButton, busy);
        }
        // 0x101 means the title changed or a full refresh is due.
        if ((dirtyFlags & 0x101L) != 0) {
            TextBindingAdapter.setText(this.titleView, title);
        }
        // 0x140 means the visibility changed or a full refresh is due; the int goes straight to
        // View.setVisibility, so it must be VISIBLE, INVISIBLE or GONE.
        if ((dirtyFlags & 0x140L) != 0) {
            this.titleView.setVisibility(visibility);
        }
    }

    // dispatches clicks of both buttons by their source id
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Both cases read onAction when the click happens and do nothing while it is null; any
        // other source id falls through and is ignored.
        switch(sourceId) {
            case 2: {
                Action onAction = this.onAction;
                if (onAction != null) {
                    onAction.invoke();
                }
                break;
            }
            case 1: {
                Action onAction = this.onAction;
                if (onAction != null) {
                    onAction.invoke();
                }
                break;
            }
        }
    }
}
