/*
 * Binds a collapsible filter section header: a title string resource, a counter of applied filters
 * and a summary view that is shown and clickable only while the section is expanded. setSummary
 * stores the item and sets bit 0x2, bit 0x1 follows changes of the item's appliedFilters LiveData,
 * and 0x4 is full invalidation. executeBindings reads item fields, re-registers the LiveData on
 * local field 0 and updates the views; a click on the summary view comes back through mCallback2
 * into onClick, which runs the item's section toggle.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.assignees.FilterLabelData;
import callback.ChangeListener;
import kotlin.jvm.functions.Function0;

public class ItemTextBinding2 extends SummaryItemBinding implements ChangeListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final android.util.SparseIntArray VIEW_ID_INDICES = null;

    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.LinearLayout mboundView0;

    public ItemTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_INDICES));
    }

    private ItemTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the appliedFilters LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1, ((android.widget.TextView) bindings[3]));
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((android.widget.TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.summaryView.setTag(null);
        View view = root;
        setRootTag(view);
        // Click source id 1 is routed back to onClick. It must exist before the
        // first pass hands it to setClickable.
        mCallback2 = new ChangeListener(this, 1);
        invalidateAll();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int field) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 only holds the LiveData registered by updateLiveDataRegistration, hence
                // the unchecked cast.
                return onLifecycleChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, field);
            }
        }
        return false;
    }

    private boolean onLifecycleChanged(androidx.lifecycle.LiveData<java.lang.Integer> Lifecycle, int fieldId) {
        // A change of the LiveData value sets bit 0x1, which mask 0x7 picks up so the count is
        // read again.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 65 routes to setSummary; any other id returns false.
        if (65 == variableId) {
            setSummary((app.assignees.FilterLabelData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSummary(FilterLabelData Summary) {
        // The item is kept in the field item, which onClick and executeBindings both read.
        this.item = Summary;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked, since mCallback2 is the only listener created here; nothing
        // happens when the item or its toggle function is null.
        FilterLabelData item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            Function0 arg0 = item.getOnFilterSectionToggle();

            boolean getOnFilterSectionToggleJavaLangObjectNull = false;

            getOnFilterSectionToggleJavaLangObjectNull = (arg0) != (null);
            if (getOnFilterSectionToggleJavaLangObjectNull) {

                arg0.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.assignees.FilterLabelData item = this.item;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxAppliedFiltersValue = null;
        int itemLabel = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> item_getAppliedFilters = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAppliedFiltersValue1 = false;
        boolean itemFilterSectionCollapsedBoolean1 = false;
        // Mask 0x7 covers the LiveData, the item and full invalidation, so a count change alone
        // re-reads appliedFilters without touching label or collapsed state.
        long dirtyFlagsAndAndroidxDatabindingViewDataBindingSafeUnboxAppliedFiltersValue = dirtyFlags & 0x7L;
        if (dirtyFlagsAndAndroidxDatabindingViewDataBindingSafeUnboxAppliedFiltersValue!= 0) {

                if ((dirtyFlags & 0x6L) != 0) {

                        if (item != null) {

                            itemLabel = item.getLabel();
                        }

                        // read item.filterSectionCollapsed
                        boolean itemFilterSectionCollapsed = false;
                        if (item != null) {
                            // read item.filterSectionCollapsed
                            itemFilterSectionCollapsed = item.isFilterSectionCollapsed();
                        }

                        // Example: a collapsed section gives false, which hides summaryView and
                        // passes false to setClickable; a null item reads as not collapsed, so the
                        // summary is shown.
                        itemFilterSectionCollapsedBoolean1 = !itemFilterSectionCollapsed;
                }

                if (item != null) {
                    // read item.appliedFilters
                    item_getAppliedFilters = item.getAppliedFilters();
                }

            // Called on every pass that reaches here, this moves the observation to the current
            // item's LiveData, or drops it when the item or its LiveData is null.
            updateLiveDataRegistration(0, item_getAppliedFilters);

            if (item_getAppliedFilters != null) {
                // read item.appliedFilters.getValue()
                androidxDatabindingViewDataBindingSafeUnboxAppliedFiltersValue = item_getAppliedFilters.getValue();
            }

            // a count of applied filters other than zero shows the counter
            androidxDatabindingViewDataBindingSafeUnboxAppliedFiltersValue1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxAppliedFiltersValue) != 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // getLabel's int is the section title's string resource; it is 0 when the item is null.
            app.view.ext.CommonBindingAdapters.setTextRes(this.mboundView1, itemLabel);
            app.view.ext.ViewExtensionsKt.setVisibleOrGone(this.summaryView, itemFilterSectionCollapsedBoolean1);
            // Visibility and clickability take the same flag, with mCallback2 as the listener.
            adapters.ViewBackgroundAdapter.setClickable(this.summaryView, this.mCallback2, itemFilterSectionCollapsedBoolean1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The raw Integer goes to setCountText, so a null LiveData value is passed as null
            // here while the visibility test below treats it as 0.
            app.view.ext.CommonBindingAdapters.setCountText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxAppliedFiltersValue);
            app.view.ext.ViewExtensionsKt.setVisibleOrInvisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxAppliedFiltersValue1);
        }
    }

    /**
     * Built once in the constructor and handed to setClickable on each pass that rebinds the
     * summary.
     */
    private final android.view.View.OnClickListener mCallback2;
    /**
     * All bits start set; invalidateAll in the constructor replaces them with 0x4, which matches
     * both masks 0x6 and 0x7.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
