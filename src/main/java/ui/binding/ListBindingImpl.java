/*
 * Binds one list-section object to a title and a list: setData marks bit 0x1, and executeBindings
 * then writes a plural title built from the section's count and submits the section's items to the
 * RecyclerView through an extension function.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.view.ext.ViewExtensionsKt;

public class ListBindingImpl extends ListBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: bindings[0] is the root layout, bindings[1] the title and bindings[2] the
        // list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is in mask 0x3, so the first pass sets the title and the list even when
                // no data has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a null section is accepted.
        if (271 == variableId) {
            setData((app.calsavo.ListSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable app.calsavo.ListSection Data) {

        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setData call made during the
            // pass causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.calsavo.ListSection data = this.mData;
        java.util.List dataItems = null;

        int countNullDataCount0 = 0;
        java.lang.String titleAndroidStringListSectionCountToStringTitleResourcesGetQuantityStringRPluralsListSectionItemsCountDataCount = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, dataItems stays null and the count stays 0, so the title is
                // built for zero items and the list receives null.
                if (data != null) {
                    dataItems = data.getItems();
                    countNullDataCount0 = data.getCount();
                }
            // the first lookup's result is not used
            this.title.getResources().getQuantityString(2131820559, countNullDataCount0, countNullDataCount0);
            // The count is both the quantity that selects the plural form and the format argument.
            // For example, a count of 3 selects the form for 3 and formats 3 into it.
            titleAndroidStringListSectionCountToStringTitleResourcesGetQuantityStringRPluralsListSectionItemsCountDataCount = this.title.getResources().getQuantityString(2131820559, countNullDataCount0, countNullDataCount0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                TextBindingAdapter.setText(this.title, titleAndroidStringListSectionCountToStringTitleResourcesGetQuantityStringRPluralsListSectionItemsCountDataCount);
                // Runs in the same pass as the title, so the items shown and the count in the
                // title come from the same data snapshot.
                ViewExtensionsKt.submitList(this.list, dataItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
