/*
 * Binds a card layout of a title text, a button and an icon to seven variables, and runs a stored
 * Action when the button is clicked. Each setter stores its value, sets one bit in mDirtyFlags,
 * notifies its property id and requests a rebind. executeBindings later takes and clears the bits
 * under the lock and touches only the views whose bits are set. invalidateAll sets a separate bit
 * that forces every view update and attaches the click listener, and the constructor calls it so
 * the first pass binds everything.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapter;
import callback.ChangeListener;
import app.view.ext.Action;
import app.view.ext.ViewExtensionsKt;

public class ActionButtonBindingImpl extends ui.binding.ButtonCardBinding implements ChangeListener.ClickCallback {

    /**
     * Both null, so mapBindings fills its four slots without included layouts or views found only
     * by layout id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mClickCallback;
    /**
     * One bit per variable: 0x1 text, 0x2 title, 0x4 action, 0x8 min lines, 0x10 max lines, 0x20
     * highlighted, 0x40 active; 0x80 means everything. It starts with all bits set until the
     * constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActionButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActionButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the mapBindings slots: slot 0 is the root layout, 1 the title TextView,
        // 2 the button and 3 the icon. A local field count of 0 means no observable is watched.
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0], (ImageView) bindings[3]);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.root.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // The listener is built once with this binding and 1. onClick below never reads its
        // sourceId and reads mAction at click time, so changing the action needs no new listener.
        mClickCallback = new ChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them; 0x80 alone is enough because every
            // update check in executeBindings includes that bit.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no outside change can mark
        // this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller can tell the variable is not in this layout. A
        // value of the wrong type throws ClassCastException, and a null for id 126 throws on
        // unboxing because setHighlighted takes a primitive boolean.
        boolean variableSet = true;
        if (110 == variableId) {
            setText((CharSequence) variable);
        } else if (10 == variableId) {
            setTitle((String) variable);
        } else if (3 == variableId) {
            setAction((Action) variable);
        } else if (178 == variableId) {
            setMinLines((Integer) variable);
        } else if (303 == variableId) {
            setMaxLines((Integer) variable);
        } else if (126 == variableId) {
            setHighlighted((Boolean) variable);
        } else if (137 == variableId) {
            setActive((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        // The title is shown on the button, not on titleView; see the 0x82 check in
        // executeBindings.
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setAction(Action Action) {
        this.mAction = Action;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setMinLines(Integer MinLines) {
        this.mMinLines = MinLines;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    public void setMaxLines(Integer MaxLines) {
        this.mMaxLines = MaxLines;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(303);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    public void setActive(Boolean Active) {
        this.mActive = Active;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setText(CharSequence Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence text = this.mText;
        String mTitle = this.mTitle;
        Integer mMinLines = this.mMinLines;
        Integer mMaxLines = this.mMaxLines;
        boolean mHighlighted = this.mHighlighted;
        Boolean mActive = this.mActive;
        boolean buttonVisible = false;
        // Mask 0x88 is the min-lines bit or the full-invalidation bit. safeUnbox turns a null
        // Integer into 0.
        int minLines = (dirtyFlags & 0x88L) != 0 ? ViewDataBinding.safeUnbox(mMinLines) : 0;
        int maxLines;
        if ((dirtyFlags & 0x90L) != 0) {
            maxLines = ViewDataBinding.safeUnbox(mMaxLines);
        } else {
            maxLines = 0;
        }
        long highlightedDirty = dirtyFlags & 0xa0L;
        int titleTextColor;
        if (highlightedDirty != 0) {
            if (highlightedDirty != 0) {
                if (mHighlighted) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // The color comes from one of two color resources, picked by mHighlighted.
            titleTextColor = ViewDataBinding.getColorFromResource(this.titleView, mHighlighted ? 2131100570 : 2131100597);
        } else {
            titleTextColor = 0;
        }
        // A null mActive unboxes to false, so the icon is gone and the button is visible.
        long activeDirty = dirtyFlags & 0xc0L;
        boolean iconVisible;
        if (activeDirty != 0) {
            // the icon shows for an active card, the button otherwise
            iconVisible = ViewDataBinding.safeUnbox(mActive);
            buttonVisible = ViewDataBinding.safeUnbox(!iconVisible);
        } else {
            iconVisible = false;
        }
        // The listener object never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.actionButton.setOnClickListener(this.mClickCallback);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextBindingAdapter.setText(this.actionButton, mTitle);
        }
        if (activeDirty != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.actionButton, buttonVisible);
            ViewExtensionsKt.setVisibleOrGone(this.iconView, iconVisible);
        }
        // The text variable (bit 0x1) goes to titleView.
        if ((dirtyFlags & 0x81L) != 0) {
            TextBindingAdapter.setText(this.titleView, text);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.titleView.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.titleView.setMinLines(minLines);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // A null max-lines value means no limit. For example, a null mMaxLines gives
            // Integer.MAX_VALUE, while 3 gives 3.
            this.titleView.setMaxLines(mMaxLines != null ? maxLines : Integer.MAX_VALUE);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A null action makes the click do nothing.
        Action action = this.mAction;
        if (action != null) {
            action.invoke();
        }
    }
}
