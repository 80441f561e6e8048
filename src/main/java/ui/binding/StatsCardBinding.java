/*
 * Binds a preparedness level and a nullable selected flag to a card with a title, a subtitle, an
 * indicator view and a separator. setItem sets bit 0x1 and setSelected sets bit 0x2, and each
 * requests a rebind. executeBindings updates the level-dependent parts only when the item or
 * everything changed: the title styling, the indicator tint and the indicator position held at or
 * above a threshold. It updates sizes and backgrounds only when the selection or everything
 * changed. Bit 0x4 marks a full rebind and covers both groups.
 */
package ui.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import adapters.TextBindingAdapter;
import adapters.ViewBackgroundAdapter;
import app.ui.style.StateStylesKt;
import app.preparedness.model.PreparednessLevel;
import resources.ContextDrawables;
import app.view.ext.ViewExtensionsKt;

public class StatsCardBinding extends FlowItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Places the Flow helper found by this id at slot 5.
        sViewsWithIds.put(R.id.preparedness, 5);
    }
    // views
    @NonNull
    private final android.view.View mboundView3;

    /**
     * Starts with all bits set, so everything is dirty until the constructor's invalidateAll
     * replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public StatsCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 6, sIncludes, sViewsWithIds));
    }

    private StatsCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The count 0 means no observed fields, so onFieldChange below never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[5]
            , (android.view.View) bindings[4]
            );

        this.title.setTag(null);
        this.container.setTag(null);
        this.subtitle.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.separator.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable PreparednessLevel Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Ids 65 and 168 must match the ones checked in setVariable.
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (65 == variableId) {
            setItem((PreparednessLevel) variable);
        }
        else if (168 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreparednessLevel Item = item;
        java.lang.Boolean Selected = selected;
        long itemDirtyFlags = dirtyFlags & 0x5L;
        boolean AboveMinimum = false;
        float MinimumValue;
        float ItemValue;

        if (itemDirtyFlags != 0) {
            // The threshold is read from the companion only during an item or full pass, so a
            // changed threshold shows up only then.
            MinimumValue = PreparednessLevel.Companion.getThreshold();
            if (Item != null) {
                // read item.value
                ItemValue = Item.getValue();
            } else {
                // A null item counts as value 0.
                ItemValue = 0.0F;
            }
            // read item.value > PreparednessLevel.Companion.value
            if (ItemValue > MinimumValue) {
                AboveMinimum = true;
            }
            if (itemDirtyFlags != 0) {
                dirtyFlags |= AboveMinimum ? 16384L : 8192L;
            }
        } else {
            MinimumValue = 0.0F;
            ItemValue = 0.0F;
        }

        long selectedDirtyFlags = dirtyFlags & 0x6L;
        Drawable IndicatorBackground;
        float DividerHeight;
        float TitleTextSize;
        float SubtitleTextSize;
        Drawable DividerBackground;
        if (selectedDirtyFlags != 0) {
            // A null selection unboxes to false, which picks the unselected resources.
            boolean IsSelected = ViewDataBinding.safeUnbox(Selected);
            if (selectedDirtyFlags != 0) {
                dirtyFlags |= IsSelected ? 5456L : 2728L;
            }
            Context context = mboundView3.getContext();
            // The indicator and the separator use the same pair of drawable resources, and the
            // title and subtitle use the same pair of dimension resources, so each pair switches
            // together.
            IndicatorBackground = IsSelected ? ContextDrawables.getDrawable(context, 2131231433) : ContextDrawables.getDrawable(context, 2131231432);
            DividerHeight = IsSelected ? separator.getResources().getDimension(2131165876) : separator.getResources().getDimension(2131165877);
            Resources resources = title.getResources();
            TitleTextSize = IsSelected ? resources.getDimension(2131165878) : resources.getDimension(2131165385);
            SubtitleTextSize = IsSelected ? subtitle.getResources().getDimension(2131165878) : subtitle.getResources().getDimension(2131165385);
            DividerBackground = IsSelected ? ContextDrawables.getDrawable(separator.getContext(), 2131231433) : ContextDrawables.getDrawable(separator.getContext(), 2131231432);
        } else {
            IndicatorBackground = null;
            DividerBackground = null;
            DividerHeight = 0.0F;
            SubtitleTextSize = 0.0F;
            TitleTextSize = 0.0F;
        }

        // Example with a threshold t: a value of t + 0.2 passes through unchanged, while a value
        // equal to or below t yields t, because the comparison is strict. A null item, counted as
        // 0, also yields t unless t is below 0.
        long levelDirtyFlags = dirtyFlags & 0x5L;
        // the item value, but never below the companion's value
        float LevelValue = levelDirtyFlags != 0 ? AboveMinimum ? ItemValue : MinimumValue : 0.0F;
        if (levelDirtyFlags != 0) {
            StateStylesKt.applyStateText(this.title, Item);
            StateStylesKt.applyBackgroundTint(this.mboundView3, Item);
            // The held level positions and shows the indicator, while the title text and the
            // indicator tint are styled from the item itself, null included.
            ViewExtensionsKt.setVisibilityAndBias(this.mboundView3, LevelValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // getDimension returns pixel sizes, and they are passed on unchanged.
            TextBindingAdapter.setTextSize(this.title, TitleTextSize);
            TextBindingAdapter.setTextSize(this.subtitle, SubtitleTextSize);
            ViewBackgroundAdapter.setBackground(this.mboundView3, IndicatorBackground);
            ViewExtensionsKt.setHeight(this.separator, DividerHeight);
            ViewBackgroundAdapter.setBackground(this.separator, DividerBackground);
        }
    }
}
