/*
 * Binds a search-result row made of a tinted header, a subtitle line, a label, a headline with two
 * further texts, up to three included abbreviation sub-bindings in left, center and right frames,
 * and a text counting the remaining entries. Each setter stores its value, ORs its own bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the flags, computes values
 * only for groups whose bits changed, applies them, then runs the three child bindings.
 * Invalidation, pending-binding checks and the lifecycle owner are passed on to the children, and
 * a click on the root hands the current detail item and view to the status listener.
 */
package ui.binding;

import ch.velsator.boardroom.R;
import cybevel.ColorItemViewHolder;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.search.model.SearchResult;
import app.search2.ItemClickListener;
import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;
import callback.ChangeListener;

import java.util.List;

public class WelroZoBinding extends DetailBinding implements ChangeListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The frames in slots 7, 8 and 9 each include the same layout, whose bindings are placed
        // in slots 11, 12 and 13. Each frame index here must equal the slot the frame is cast from
        // in the super call.
        sIncludes.setIncludes(7, new String[]{"item_meeting_overview_group_abbreviation"}, new int[]{11}, new int[]{2131558611});
        sIncludes.setIncludes(8, new String[]{"item_meeting_overview_group_abbreviation"}, new int[]{12}, new int[]{2131558611});
        sIncludes.setIncludes(9, new String[]{"item_meeting_overview_group_abbreviation"}, new int[]{13}, new int[]{2131558611});
        sViewsWithIds = new android.util.SparseIntArray();
        // headerSpace and datePosition carry no binding tag, so they are found by id and placed in
        // slots 14 and 15. These are the two Barrier views.
        sViewsWithIds.put(R.id.headerSpace, 14);
        sViewsWithIds.put(R.id.datePosition, 15);
    }

    // views
    private final ItemWelroZoGroupAbbreviationBinding mboundView11;
    /**
     * This binding drives all three child bindings: it invalidates them, checks them for pending
     * work, hands them the lifecycle owner and executes them at the end of each pass.
     */
    private final ItemWelroZoGroupAbbreviationBinding mboundView12;
    private final ItemWelroZoGroupAbbreviationBinding mboundView13;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final ConstraintLayout rootContainer;
    /**
     * Bits: 0x1 count, 0x2 color resource, 0x4 entries, 0x8 detail item, 0x10 status, 0x20 title,
     * 0x40 label, 0x80 subtitle, 0x100 full invalidation. Bits from 0x800 up are derived inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public WelroZoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private WelroZoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.Barrier) bindings[15]
                , (android.widget.TextView) bindings[5]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.Barrier) bindings[14]
        );
        this.headerText.setTag(null);
        this.dateText.setTag(null);
        this.leftFrame.setTag(null);
        this.centerFrame.setTag(null);
        this.rightFrame.setTag(null);
        this.firstText.setTag(null);
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.mboundView11 = (ItemWelroZoGroupAbbreviationBinding) bindings[11];
        // Each child is registered with this binding as its container right after being taken from
        // the array.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (ItemWelroZoGroupAbbreviationBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (ItemWelroZoGroupAbbreviationBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending if its own flags or any child's bindings are still
        // outstanding.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        // Children are invalidated together with this binding, so their first pass runs during the
        // same frame of work.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (106 == variableId) {
            setCount((Integer) variable);
        } else if (14 == variableId) {
            setColorRes((Integer) variable);
        } else if (89 == variableId) {
            setEntries((java.util.List) variable);
        } else if (237 == variableId) {
            setDetailItem((app.search.model.SearchResult) variable);
        } else if (98 == variableId) {
            setStatus((app.search2.ItemClickListener) variable);
        } else if (17 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (269 == variableId) {
            setLabel((java.lang.String) variable);
        } else if (282 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner goes to each child so that any LiveData they observe follows this row's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setColorRes(@Nullable Integer ColorRes) {
        this.colorRes = ColorRes;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setEntries(@Nullable java.util.List Entries) {
        this.entries = Entries;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable app.search2.ItemClickListener Status) {
        // Status has its own bit, but no view reads it. onClick reads this.status when the click
        // happens, so a new listener takes effect without a rebind.
        this.status = Status;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        app.search.model.SearchResult detailItem = this.detailItem;
        app.search2.ItemClickListener status = this.status;
        // Nothing happens when no listener is set. The detail item is passed as it is, and it may
        // be null.
        if (status != null) {
            status.onItemClick(detailItem, callbackArg_0);
        }
    }

    @Override
    public void setDetailItem(@Nullable app.search.model.SearchResult DetailItem) {
        this.detailItem = DetailItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer count = this.count;
        Integer colorRes = this.colorRes;
        List entries = this.entries;
        SearchResult detailItem = this.detailItem;
        String title = this.title;
        String label = this.label;
        String subtitle = this.subtitle;
        int countValue;
        // Count is read when its bit or a full invalidation is set. safeUnbox turns null into 0.
        if ((dirtyFlags & 0x101L) != 0L) {
            countValue = ViewDataBinding.safeUnbox(count);
        } else {
            countValue = 0;
        }
        long colorDirty = dirtyFlags & 0x102L;
        boolean hasColorRes;
        // Helper bit 0x10000 marks a present color resource, which is resolved further down.
        // 0x8000 marks an absent one.
        if (colorDirty != 0L) {
            hasColorRes = colorRes != null;
            if (colorDirty != 0L) {
                if (hasColorRes) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            hasColorRes = false;
        }
        long entriesDirty = dirtyFlags & 0x104L;
        boolean hasEntries;
        String moreText;
        ColorItemViewHolder.ColoredItem thirdEntry;
        ColorItemViewHolder.ColoredItem firstEntry;
        int entriesSize;
        ColorItemViewHolder.ColoredItem secondEntry;
        if (entriesDirty != 0L) {
            if (entries != null) {
                // getFromList returns null for a null list or an index past the end. A two-entry
                // list therefore yields a null third entry.
                thirdEntry = (ColorItemViewHolder.ColoredItem) ViewDataBinding.getFromList(entries, 2);
                firstEntry = (ColorItemViewHolder.ColoredItem) ViewDataBinding.getFromList(entries, 0);
                entriesSize = entries.size();
                secondEntry = (ColorItemViewHolder.ColoredItem) ViewDataBinding.getFromList(entries, 1);
            } else {
                entriesSize = 0;
                thirdEntry = null;
                firstEntry = null;
                secondEntry = null;
            }
            hasEntries = entries != null;
            if (entriesDirty != 0L) {
                // With a list, 0x144400 sets the four bits that gate showFirst (0x40000),
                // showSecond (0x4000), showThird (0x400) and showMore (0x100000). Without a list,
                // the other set is chosen and all four stay false.
                dirtyFlags |= hasEntries ? 1328128L : 664064L;
            }
            // number of entries beyond the three shown abbreviations
            Object[] formatArgs = new Object[1];
            Resources resources = this.secondText.getResources();
            // For example, five entries pass 2. Three or fewer pass zero or a negative number, but
            // the text is then hidden because showMore needs more than three entries.
            formatArgs[0] = entriesSize - 3;
            moreText = resources.getString(2131952224, formatArgs);
        } else {
            entriesSize = 0;
            moreText = null;
            hasEntries = false;
            thirdEntry = null;
            firstEntry = null;
            secondEntry = null;
        }
        long detailDirty = dirtyFlags & 0x108L;
        String headline;
        boolean headlineMissing;
        String primaryText;
        String secondaryText;
        if (detailDirty != 0L) {
            if (detailItem != null) {
                primaryText = detailItem.getRoomName();
                secondaryText = detailItem.getMeetingName();
                headline = detailItem.getHeadline();
            } else {
                headline = null;
                primaryText = null;
                secondaryText = null;
            }
            // A null detail item also counts as a missing headline, so the fallback string below
            // is used for it.
            headlineMissing = headline == null;
            if (detailDirty != 0L) {
                dirtyFlags |= headlineMissing ? 4096L : 2048L;
            }
        } else {
            headline = null;
            headlineMissing = false;
            primaryText = null;
            secondaryText = null;
        }
        long titleDirty = dirtyFlags & 0x120L;
        boolean hasTitle = titleDirty != 0L ? title != null : false;
        long labelDirty = dirtyFlags & 0x140L;
        boolean hasLabel = labelDirty != 0L ? label != null : false;
        long subtitleDirty = dirtyFlags & 0x180L;
        boolean hasSubtitle = subtitleDirty != 0L ? subtitle != null : false;
        // Trace with two entries: showFirst and showSecond are true, while showThird and showMore
        // are false, so only the left and center frames appear.
        boolean showFirst = (dirtyFlags & 0x40000L) != 0L && entriesSize > 0;
        long headlineDirty = dirtyFlags & 0x108L;
        if (headlineDirty != 0L) {
            if (headlineMissing) {
                // The missing headline is replaced by a string resource, so firstText gets that
                // text instead of null.
                headline = this.firstText.getResources().getString(2131952299);
            }
        } else {
            headline = null;
        }
        boolean showSecond = (dirtyFlags & 0x4000L) != 0L && entriesSize > 1;
        int color;
        if ((dirtyFlags & 0x10000L) != 0L) {
            int colorResValue = ViewDataBinding.safeUnbox(colorRes);
            // getColor resolves the resource id through the root's context. Bit 0x10000 is set
            // only when colorRes is non-null, so the unboxed value is a real resource id here.
            color = getRoot().getContext().getColor(colorResValue);
        } else {
            color = 0;
        }
        boolean showThird = (dirtyFlags & 0x400L) != 0L && entriesSize > 2;
        boolean showMore;
        if ((dirtyFlags & 0x100000L) != 0L && entriesSize > 3) {
            showMore = true;
        } else {
            showMore = false;
        }
        long visibilityDirty = dirtyFlags & 0x104L;
        boolean moreVisible;
        boolean secondVisible;
        boolean firstVisible;
        if (visibilityDirty != 0L) {
            // A null list hides all three frames and the more text. The list-absent helper bits
            // already leave them false, and this repeats that outcome.
            if (!hasEntries) {
                showThird = false;
            }
            moreVisible = !hasEntries ? false : showMore;
            secondVisible = !hasEntries ? false : showSecond;
            firstVisible = !hasEntries ? false : showFirst;
        } else {
            firstVisible = false;
            moreVisible = false;
            secondVisible = false;
            showThird = false;
        }
        long tintDirty = dirtyFlags & 0x102L;
        if (tintDirty != 0L) {
            // fall back to the default color when no color resource is set
            if (!hasColorRes) {
                color = getColorFromResource(this.headerText, 2131100570);
            }
        } else {
            color = 0;
        }
        if (titleDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, title);
            // The header is shown only when a title is set.
            ViewExtensionsKt.setVisibleIf(this.headerText, hasTitle);
        }
        // The tint is applied only when the color bit or a full invalidation is set, and only on
        // API 21 or later, where background tint lists exist.
        if (tintDirty != 0L && getBuildSdkInt() >= 21) {
            this.headerText.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(color));
        }
        if (subtitleDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, subtitle);
            // The subtitle line is hidden when no subtitle is set.
            ViewExtensionsKt.setVisibleIf(this.dateText, hasSubtitle);
        }
        if (visibilityDirty != 0L) {
            ViewExtensionsKt.setShown(this.leftFrame, firstVisible);
            ViewExtensionsKt.setShown(this.centerFrame, secondVisible);
            ViewExtensionsKt.setShown(this.rightFrame, showThird);
            // Each child receives its entry, which may be null. The children render only when
            // executeBindingsOn runs at the end.
            mboundView11.setDetails(firstEntry);
            mboundView12.setDetails(secondEntry);
            mboundView13.setDetails(thirdEntry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, moreText);
            ViewExtensionsKt.setShown(this.secondText, moreVisible);
        }
        if (headlineDirty != 0L) {
            CommonBindingAdapters.bindText(this.firstText, headline);
            // Room name and meeting name follow the detail bit together with the headline, and are
            // null when the detail item is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, primaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthText, secondaryText);
        }
        if ((0x100L & dirtyFlags) != 0L) {
            // The root listener is set once per full invalidation. It reads status and detail item
            // at click time, not at bind time.
            this.rootContainer.setOnClickListener(mCallback1);
        }
        if (labelDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, label);
            // The label view is hidden when no label is set.
            ViewExtensionsKt.setVisibleIf(this.thirdText, hasLabel);
        }
        if ((dirtyFlags & 0x101L) != 0L) {
            // The count, with null read as 0, is passed to setLeftDrawableRes on fifthText.
            ViewExtensionsKt.setLeftDrawableRes(this.fifthText, countValue);
        }
        // The children execute after setDetails, so they bind the entries just assigned in this
        // pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
}
