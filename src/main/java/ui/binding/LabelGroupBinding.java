/*
 * Binds a ConstraintLayout row with two text views from three variables. A count is shown as text
 * in firstText and an icon becomes firstText's drawable. An index is shown as text in secondText,
 * which also gets a fixed drawable tinted by the index value. Each setter stores its value, sets
 * one dirty bit and requests a rebind; executeBindings converts only the dirty values and updates
 * only the views they affect.
 */
package ui.binding;

import ch.velsator.boardroom.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.view.ext.CommonBindingAdapters;
import resources.ContextDrawables;

public class LabelGroupBinding extends GroupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // first_view and second_view are found by id and placed in slots 3 and 4 of the five-slot
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_view, 3);
        sViewsWithIds.put(R.id.second_view, 4);
    }
    // views
    private final ConstraintLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public LabelGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LabelGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (Group) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the all bit; the setters use 0x1 for icon, 0x2 for count and 0x4 for index.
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
        // Each cast matches the setter's type. A value of another type throws ClassCastException,
        // while null passes through.
        if (299 == variableId) {
            setIndex((Integer) variable);
        }
        else if (296 == variableId) {
            setCount((Integer) variable);
        }
        else if (106 == variableId) {
            setIcon((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }
    @Override
    public void setCount(Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(296);
        super.requestRebind();
    }
    @Override
    public void setIcon(Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable icon = this.mIcon;
        Integer count = this.mCount;
        Integer index = this.mIndex;
        String countText = null;
        int indexInt = 0;
        String indexText = null;

        // Mask 0xa is count (0x2) or all (0x8). safeUnbox turns a null count into 0, so the text
        // shows "0"; a count of 12 shows "12".
        if ((dirtyFlags & 0xaL) != 0) {

                // read count as text
                countText = Integer.toString(ViewDataBinding.safeUnbox(count));
        }
        // Mask 0xc is index (0x4) or all (0x8). indexInt is kept as a number because it also feeds
        // the tint below.
        if ((dirtyFlags & 0xcL) != 0) {

                // read index
                indexInt = ViewDataBinding.safeUnbox(index);
                indexText = Integer.toString(indexInt);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextBindingAdapter.setText(this.firstText, countText);
        }
        // Mask 0x9 is icon or all; a null icon is passed to setDrawable as it is.
        if ((dirtyFlags & 0x9L) != 0) {
            TextBindingAdapter.setDrawable(this.firstText, icon);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextBindingAdapter.setText(this.secondText, indexText);
            // The drawable is loaded again from the view's context on every index change, and
            // indexInt goes to setDrawableTint as its last argument. For example, setIndex(3)
            // alone gives dirtyFlags 0x4, which updates only secondText's text and drawable.
            CommonBindingAdapters.setDrawableTint(this.secondText, ContextDrawables.getDrawable(this.secondText.getContext(), 2131231316), indexInt);
        }
    }
}
