/*
 * Binds a single MaterialButton to a CommentEditViewHolder.BubbleObject. setViewModel() and
 * invalidateAll() only record a dirty bit under the object's lock and request a rebind.
 * executeBindings() later takes and clears those bits in one step, then reads the name, touch
 * listener, removal flag, icon and background tint from the view model and applies them together.
 * Every view update shares one mask, so any pending change reapplies the whole button.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ch.velsator.boardroom.R;
import ch.velsator.boardroom.feature.comments.CommentEditViewHolder;
import adapters.TextBindingAdapter;
import app.view.ext.ViewExtensionsKt;

/**
 * Binds one MaterialButton to a BubbleObject. Bits: 0x1 setViewModel, 0x2 full rebind from invalidateAll();
 * everything is applied under mask 3.
 */
public class ActionButtonBinding2 extends CommentItemBinding {
    /**
     * With no included layouts and no id map, mapBindings() finds only the tagged root view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final MaterialButton button;
    private long mDirtyFlags;

    public ActionButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings() collects one slot, the root button, into the array that the private
        // constructor reads.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 1, includes, viewsWithIds));
    }

    private ActionButtonBinding2(@Nullable DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0);
        // Every bit is set here until invalidateAll() below narrows them to 2, so the first pass
        // applies all values.
        this.mDirtyFlags = -1L;
        this.button = (MaterialButton) bindings[0];
        // The tag is cleared once mapBindings() has located the view.
        this.button.setTag((Object) null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is shared with the setters and executeBindings(), so this read never sees the
        // long flag word half written.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1; nothing is lost, because mask 3
            // covers both bits.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Only variable id 41 is accepted; for any other id, false tells the caller that this
        // layout has no such variable. An object of the wrong type throws ClassCastException at
        // the cast.
        if (41 == variableId) {
            this.setViewModel((CommentEditViewHolder.BubbleObject) object);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommentEditViewHolder.BubbleObject viewModel) {
        // The field is written before the bit is set, so the pass that requestRebind() schedules
        // reads the new value.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Fires the same id that setVariable() accepts, so observers of this binding hear of the
        // change.
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        CommentEditViewHolder.BubbleObject viewModel;
        String text;
        int color;
        View.OnTouchListener touchListener;
        boolean buttonEnabled;
        Integer buttonIconTint;
        int iconTint;
        synchronized (this) {
            // Copies and clears the flags in one locked step; a setter that runs afterwards marks
            // a new bit and schedules another pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        viewModel = this.mViewModel;
        // Defaults for a null view model: the button ends up disabled, with no text, no touch
        // listener and colour resource 0, which has no colour: the view model is set first.
        buttonEnabled = false;
        buttonIconTint = null;

        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                touchListener = viewModel.getOnBubbleClick();
                text = viewModel.getName();
                // The removal flag is the one boolean behind clickable, enabled and both focus
                // states below.
                buttonEnabled = viewModel.getCanBeRemoved();
                // The icon stays boxed, so a null icon reaches setIcon() as null.
                buttonIconTint = viewModel.getIcon();
                color = viewModel.getBackgroundTintColor();
            } else {
                color = 0;
                touchListener = null;
                text = null;
            }
            iconTint = ViewDataBinding.safeUnbox(buttonIconTint);
        } else {
            color = 0;
            touchListener = null;
            text = null;
            iconTint = 0;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // All four states come from the same flag, so a disabled button can neither be clicked
            // nor take focus, even in touch mode.
            button.setClickable(buttonEnabled);
            button.setEnabled(buttonEnabled);
            button.setFocusable(buttonEnabled);
            button.setFocusableInTouchMode(buttonEnabled);
            // A touch listener, not a click listener, is attached; null removes any listener that
            // an earlier view model set.
            button.setOnTouchListener(touchListener);
            TextBindingAdapter.setText(button, text);

            ViewExtensionsKt.setBackgroundTintRes(button, color);

            ViewExtensionsKt.setIcon(button, buttonIconTint);

            // The text colour does not depend on the view model and is set to the same resource on
            // every pass that has a pending bit.
            ViewExtensionsKt.setTextColorRes(button, R.color.mention);
        }

    }
}
