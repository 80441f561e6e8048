/*
 * Binds a click listener, a progress value and a title onto a FrameLayout card. Setters store into
 * IconItemBinding fields and set bits 0x1, 0x2 and 0x4, and executeBindings applies click
 * handling, alpha and text for whichever of those bits, or the full-rebind bit 0x8, is set. The
 * progress becomes the root's alpha, the listener is wrapped in a reused ClickDelegate and passed
 * to ViewBackgroundAdapter together with whether one exists, and the title goes to the text view
 * that getUserInitials also returns. Two views found by id are handed to the parent.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import adapters.ViewBackgroundAdapter;

public class ClickableCardBinding extends IconItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two ids land in slots 2 and 3, the views passed to the parent constructor.
        sViewsWithIds.put(2131363635, 2);
        sViewsWithIds.put(2131363636, 3);
    }

    private ClickableCardBinding.ClickDelegate mClickListenerDelegate;

    private long mDirtyFlags = -1;

    private final FrameLayout mboundView0;

    private final AppCompatTextView mboundView1;

    public ClickableCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root, 1 the text view, 2 and 3 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ClickableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public AppCompatTextView getUserInitials() {
        return mboundView1;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (204 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (210 == variableId) {
            // A value of another type fails at the cast; null is accepted and leads to full
            // opacity.
            setProgress((Float) variable);
        }
        else if (279 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }

    @Override
    public void setProgress(Float Progress) {
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        Float progress = this.progress;
        String title = this.title;

        boolean progressNull = true;
        boolean useFullAlpha = false;
        ClickableCardBinding.ClickDelegate clickListenerDelegate = null;
        boolean clickListenerBoolean;
        // Mask 0x9 means listener change or full rebind; when neither is set, clickListenerBoolean
        // is false but the adapter call is skipped as well.
        if ((dirtyFlags & 0x9L) != 0) {
            clickListenerBoolean = clickListener != null;
            if (clickListener != null) {
                if (mClickListenerDelegate == null) {
                    mClickListenerDelegate = new ClickableCardBinding.ClickDelegate();
                }
                clickListenerDelegate = mClickListenerDelegate.wrap(clickListener);
            }
        } else {
            clickListenerBoolean = false;
        }
        // Mask 0xa means progress change or full rebind; only then is the null check made and the
        // alpha choice recomputed.
        long progressFlags = dirtyFlags & 0xaL;
        if (progressFlags != 0) {
            if (progress != null) {
                progressNull = false;
            }
            if (progressFlags != 0) {
                dirtyFlags |= progressNull ? 0x20L : 0x10L;
            }
            useFullAlpha = progressNull;
        }
        long titleFlags = dirtyFlags & 0xcL;
        long alphaFlags = dirtyFlags & 0xaL;
        // without a progress value the view stays fully opaque
        float progressAlpha = alphaFlags != 0 ? useFullAlpha ? 1.0F : progress.floatValue() : 0.0F;
        // setAlpha is guarded to API 11 and up; progress 0.25f gives alpha 0.25, while a null
        // progress gives 1.0.
        if (alphaFlags != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView0.setAlpha(progressAlpha);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // When no listener is bound, the adapter receives a null delegate and false.
            ViewBackgroundAdapter.setOnClick(this.mboundView0, clickListenerDelegate, clickListenerBoolean);
        }
        if (titleFlags != 0) {
            // Mask 0xc covers a title change or a full rebind; a null title is passed through
            // unchanged.
            TextBindingAdapter.setText(this.mboundView1, title);
        }
    }
    // Listener Stub Implementations
    public static class ClickDelegate implements View.OnClickListener{

        private View.OnClickListener value;
        /**
         * Returns itself only for a non-null listener, so executeBindings never installs a
         * delegate holding null.
         */
        public ClickDelegate wrap(View.OnClickListener value){
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
                    // Forwards to the listener held at click time, the one from the latest wrap.
                    this.value.onClick(arg0); }
    }
}
