/*
 * Binds a CharSequence into a TrimmedTextView placed inside a CardView that is the layout root.
 * setText stores the text, sets bit 0x1, notifies property 279 and requests a rebind, while
 * invalidateAll sets the full-refresh bit 0x2. executeBindings applies a blended background tint
 * to the card only on a full refresh and writes the text when either bit is set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import app.view.ext.ViewExtensionsKt;

import ch.velsator.boardroom.feature.quickreactions.TrimmedTextView;

public class QuickReactionBinding extends TrimmedTextBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    @NonNull
    private final CardView cardView;

    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final TrimmedTextView textView;

    public QuickReactionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private QuickReactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable fields to the base class; the card and the text view come from
        // slots 0 and 1 of the mapped bindings.
        super(bindingComponent, root, 0);
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        textView = (TrimmedTextView) bindings[1];
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int index, Object obj, int i2) {
        return false;
    }


    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean result;
        // Only id 279 is handled; any CharSequence, including null, is accepted, and other ids
        // return false without changing anything.
        if (279 == variableId) {
            setText((CharSequence) value);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public void setText(@Nullable CharSequence value) {
        this.text = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }

    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CharSequence charSequence = this.text;
        // Bit 0x1 marks a text change and 0x2 a full refresh; j3 is nonzero when either is set.
        long j3 = j & 3L;
        // The card tint depends on no variable, so it is applied only when invalidateAll has set
        // bit 0x2, as it does once after construction; a setText alone leaves flags at 0x1 and
        // skips this step.
        if ((j & 2L) != 0L) {
            ViewExtensionsKt.setBlendedBackgroundTint(this.cardView, ViewDataBinding.getColorFromResource(this.cardView, 2131099690), 204);
        }
        if (j3 != 0L) {
            TextBindingAdapter.setText(this.textView, charSequence);
        }
    }

}
