/*
 * Binds one agenda row from an AgendaItem, a highlight flag, a subtitle and a location. Setters
 * store their value, set one dirty bit under the lock and request a rebind. executeBindings
 * snapshots and clears the bits, derives visibility and text from the item, and updates only the
 * groups of views whose bits are set. It then runs the color panel's own pending bindings. The
 * color panel is the one included layout, observed as local field 0, and invalidation and the
 * lifecycle owner are passed on to it.
 */
package ui.binding;

import ch.velsator.boardroom.R;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.agenda.AgendaItem;
import app.agenda.AgendaItemType;
import adapters.TextBindingAdapter;
import app.di.factory.ViewUtilsKt;
import app.factories.CommitteeRunTextKt;
import app.view.ext.ViewExtensionsKt;

public class AgendaItemBinding extends AgendaItemBaseBinding {

    /**
     * Nine slots: the root at 0, the text views at 1 to 6, the color panel include at 7 and the
     * guideline at 8.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0,
                new String[] {"agenda_item_color_panel"},
                new int[] {7},
                new int[] {R.layout.agenda_item_color_panel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 8);
    }

    // dirty flags: 0x1 colorPanel, 0x2 highlighted, 0x4 agendaItem, 0x8 subtitle,
    // 0x10 location, 0x20 full rebind
    private long dirtyFlags = -1L;
    public AgendaItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AgendaItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The slot mapping to keep in step with the layout is 1 durationText, 2 subtitleText, 3
        // organizerText, 4 titleText, 5 attendeesText and 6 locationText.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (DualViewBinding) bindings[7]
            , (TextView) bindings[5]
            , (Guideline) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.durationText.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.colorPanel);
        this.attendeesText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.locationText.setTag(null);
        this.organizerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because every mask tested in executeBindings (0x22, 0x24,
                // 0x28, 0x30) includes it.
                dirtyFlags = 0x20L;
        }
        colorPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (colorPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The string ids accept null. Id 154 is unboxed, so its value must be a non-null Boolean.
        // Unknown ids return false.
        if (15 == variableId) {
            setAgendaItem((AgendaItem) variable);
        }
        else if (154 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (19 == variableId) {
            setLocation((String) variable);
        }
        else if (21 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgendaItem(@Nullable AgendaItem AgendaItem) {
        // The item object itself is not observed here. Changes made inside the same object reach
        // the views after this setter or invalidateAll is called again.
        this.mAgendaItem = AgendaItem;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setLocation(@Nullable String Location) {
        this.mLocation = Location;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlighted) {
        this.mIsHighlighted = Highlighted;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.colorPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeColorPanel((DualViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeColorPanel(DualViewBinding ViewBinding, int fieldId) {
        // Field id 0 of the color panel sets 0x1, which no mask in executeBindings tests. It
        // therefore only leads to the panel's own pending bindings running at the end.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock keeps bits set by a concurrent setter for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int isHighlightedDurationTextColor = 0;
        boolean isHighlighted = this.mIsHighlighted;
        AgendaItemType agendaItemType = null;
        AgendaItem agendaItem = this.mAgendaItem;
        String subtitle = this.mSubtitle;
        String location = this.mLocation;
        String agendaItemOrderLabel = null;
        List agendaItemCommitteeRun = null;
        String agendaItemPresenter = null;
        String agendaItemTitle = null;
        int agendaItemLevel = 0;
        boolean agendaItemHasAccess = false;
        boolean agendaItemPresenterVisible = false;
        boolean agendaItemCommitteeRunVisible = false;

        // 0x22 is highlight or full rebind. The duration text color is resolved from one of two
        // color resources picked by mIsHighlighted.
        if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= isHighlighted ? 0x200L : 0x100L;
                isHighlightedDurationTextColor = ViewDataBinding.getColorFromResource(durationText, isHighlighted ? 2131100650 : 2131100607);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // With a null item, every derived value keeps its default: type null, presenter
                // null, committee run null and level 0. Traced through the lines below, a null
                // item leaves titleText gone while attendeesText and organizerText stay visible.
                if (agendaItem != null) {
                    agendaItemType = agendaItem.getType();
                    agendaItemOrderLabel = agendaItem.getOrderLabel();
                    agendaItemTitle = agendaItem.getTitle();
                    agendaItemPresenter = agendaItem.getPresenter();
                    agendaItemCommitteeRun = agendaItem.getCommitteeRun();
                    agendaItemLevel = agendaItem.getLevel();
                }
                // Any type other than NoAccess, null included, counts as access. Access alone
                // decides organizerText's visibility.
                agendaItemHasAccess = agendaItemType != AgendaItemType.NoAccess;
                boolean agendaItemPresenterIsEmpty = TextUtils.isEmpty(agendaItemPresenter);
                // a missing committee run list is treated as non-empty
                boolean agendaItemCommitteeRunIsEmpty = agendaItemCommitteeRun != null ? agendaItemCommitteeRun.isEmpty() : false;
                dirtyFlags |= !agendaItemPresenterIsEmpty ? 0x80L : 0x40L;
                dirtyFlags |= !agendaItemCommitteeRunIsEmpty ? 0x800L : 0x400L;
                // presenter and committee run are only shown for accessible items
                agendaItemPresenterVisible = !agendaItemPresenterIsEmpty && agendaItemHasAccess;
                agendaItemCommitteeRunVisible = !agendaItemCommitteeRunIsEmpty && agendaItemHasAccess;
        }
        // Computed outside the item block, this is true only when the subtitle or full-rebind bit
        // is set and the subtitle is non-null. An empty string therefore still makes subtitleText
        // visible.
        boolean subtitleVisible = (dirtyFlags & 0x28L) != 0 && subtitle != null;
        if ((dirtyFlags & 0x24L) != 0) {
            // durationText gets the order label, titleText the presenter and organizerText the
            // item title. The container's elevation and minimum height follow the level and the
            // type.
            TextBindingAdapter.setText(this.durationText, agendaItemOrderLabel);
            ViewUtilsKt.setElevationLevel(this.container, agendaItemLevel);
            ViewUtilsKt.setMinHeightForAccess(this.container, agendaItemType);
            this.colorPanel.setCount(agendaItemLevel);
            this.colorPanel.setValue(agendaItemType);
            // Example: a committee run of two entries on an accessible item gives attendeesText
            // its text and shows it. An empty list on the same item sets the text but hides the
            // view.
            CommitteeRunTextKt.setCommitteeRunText(this.attendeesText, agendaItemCommitteeRun);
            ViewExtensionsKt.setVisibleOrGone(this.attendeesText, agendaItemCommitteeRunVisible);
            TextBindingAdapter.setText(this.titleText, agendaItemPresenter);
            ViewExtensionsKt.setVisibleOrGone(this.titleText, agendaItemPresenterVisible);
            TextBindingAdapter.setText(this.organizerText, agendaItemTitle);
            ViewExtensionsKt.setVisibleOrGone(this.organizerText, agendaItemHasAccess);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.durationText.setTextColor(isHighlightedDurationTextColor);
            this.colorPanel.setFlag(isHighlighted);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextBindingAdapter.setText(this.subtitleText, subtitle);
            ViewExtensionsKt.setVisibleOrGone(this.subtitleText, subtitleVisible);
        }
        // Location only sets text; locationText's visibility is never changed by this binding.
        if ((dirtyFlags & 0x30L) != 0) {
            TextBindingAdapter.setText(this.locationText, location);
        }
        // Runs the color panel's own pending bindings after the count, value and flag have been
        // set on it above.
        executeBindingsOn(colorPanel);
    }
}
