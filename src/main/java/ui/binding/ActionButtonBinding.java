/*
 * Binds a clickable frame with a text label to a PagedContent. The label shows the content's
 * string resource, and a click on the frame runs the content's optional action. Setters and
 * invalidateAll set bits in dirtyFlags under the binding's lock and request a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose bits are set.
 * Bit 1 marks a new content and bit 2 a full invalidation.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import callback.OnClickListener;
import content.PagedContent;
import app.view.ext.CommonBindingAdapters;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public class ActionButtonBinding extends ContentBinding implements OnClickListener.ClickCallback {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final FrameLayout frame;
    private final AppCompatTextView label;
    private final View.OnClickListener clickListener;
    private long dirtyFlags;

    public ActionButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root_, 2, includes, viewsWithIds));
    }

    private ActionButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0);
        // Starts with every bit set; invalidateAll below narrows it to the full-invalidation bit
        // 2.
        this.dirtyFlags = -1;
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag((Object) null);
        this.label = (AppCompatTextView) bindings[1];
        this.label.setTag((Object) null);
        setRootTag(root_);
        // The click listener is created once with source id 1 and this binding as callback. It is
        // attached to the frame only when bit 2 is set in executeBindings.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object bindingAdapterObject, int includeIndex) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Only variable id 65 is handled; any other id returns false so the caller can tell the
        // variable does not belong to this layout. A value that is not a PagedContent fails the
        // cast.
        if (65 != variableId) {
            return false;
        }
        setViewModel((PagedContent) object);
        return true;
    }

    public void setViewModel(PagedContent content2) {
        this.content = content2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        Function0<Unit> action;
        // Content and action are read at click time, so a click does nothing when no content is
        // set or its action is null.
        PagedContent peagedContent = this.content;
        if (peagedContent != null && (action = peagedContent.getAction()) != null) {
            Unit invoke = action.invoke();
        }
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        int labelLabel;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PagedContent peagedContent = this.content;
        labelLabel = 0;
        // Example: after setViewModel alone the flags are 1, so 3 & 1 is non-zero and the label
        // resource is read, while the 2 & 1 test below is zero and the listener is not reattached.
        // With no content the resource stays 0 and is still passed to setTextRes.
        if (!((3 & localDirtyFlags) == 0 || peagedContent == null)) {
            labelLabel = peagedContent.getLabelRes();
        }
        if ((2 & localDirtyFlags) != 0) {
            this.frame.setOnClickListener(this.clickListener);
        }
        if ((3 & localDirtyFlags) != 0) {
            CommonBindingAdapters.setTextRes(this.label, labelLabel);
        }
    }
}
