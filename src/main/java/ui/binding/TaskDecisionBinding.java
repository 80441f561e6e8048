/*
 * Concrete binding for a list row that nests a status badge binding from an included layout. Three
 * setters store a click listener, a secondary click listener and a TaskDecisionItem, each setting
 * a dirty bit; executeBindings derives the title text and colour, two visibility flags and a
 * description from the item, hands the item's StatusIndicator and the secondary listener to the
 * badge, then runs the badge's own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the badge so both bindings stay in step.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.changestate.StatusIndicator;
import app.calsavo.TaskDecisionItem;
import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;

import java.util.Date;

public class TaskDecisionBinding extends ListItemBinding2 {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout contentLayout;

    @NonNull
    private final ConstraintLayout mboundView1;

    private long mDirtyFlags;
    private TaskDecisionBinding.ClickListenerWrapper listenerWrapper;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The badge layout is included into the view in slot 1 and lands in slot 6 of the bindings
        // array; the id lookup below places one more view in slot 7.
        sIncludes.setIncludes(1, new String[]{"item_tasks_and_decisions_status_indicator"}, new int[]{6}, new int[]{2131558667});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362408, 7);
    }

    public TaskDecisionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TaskDecisionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the nested badge binding, which
        // onFieldChange checks.
        super(bindingComponent, root, 1, (TextView) bindings[3], (Guideline) bindings[7], (TextView) bindings[4], (ImageView) bindings[5], (ImageItemBinding2) bindings[6], (TextView) bindings[2]);
        mDirtyFlags = -1L;
        titleText.setTag(null);
        contentLayout = (LinearLayout) bindings[0];
        contentLayout.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        subtitleText.setTag(null);
        iconView.setTag(null);
        // Marks this binding as the container of the badge binding.
        setContainedBinding(badgeBinding);
        detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }

        // The row still counts as pending while the badge has unapplied changes, even when this
        // binding's own flags are clear.
        if (badgeBinding.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 means rebind everything; the per-input bits are 1 (badge changed), 2 (click
            // listener), 4 (secondary listener) and 8 (list item).
            mDirtyFlags = 16L;
        }
        badgeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0, the badge, is watched; its field id 0 sets bit 1 and any other id is
        // ignored.
        if (localFieldId != 0)
            return false;

        return onStatusIndicatorChanged((ImageItemBinding2) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        badgeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        // Variable ids 202, 207 and 277 map to the three setters; other ids return false.
        if (202 == variable)
            setClickListener((View.OnClickListener) value);
        else if (207 == variable)
            setSecondaryClickListener((View.OnClickListener) value);
        else if (277 == variable)
            setListItem((TaskDecisionItem) value);
        else
            return false;
        return true;
    }

    private boolean onStatusIndicatorChanged(@Nullable ImageItemBinding2 oldViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener) {
        this.mSecondaryClickListener = secondaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public void setListItem(@Nullable TaskDecisionItem listItem) {
        this.mListItem = listItem;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean subtitlePresent = false;
        boolean listItemReminderSentGet = false;
        StatusIndicator statusIndicatorVM = null;
        boolean listItemEditable = false;
        Date listItemDueDate = null;
        String statusText = null;
        Boolean listItemReminderSent = null;
        String detailTextStatus = null;
        String subtitleCommentViewmodel = null;
        View.OnClickListener clickListener = this.mClickListener;
        TaskDecisionBinding.ClickListenerWrapper clickListenerWrapper = null;
        TaskDecisionItem listItem = this.mListItem;
        View.OnClickListener longClickListener = this.mSecondaryClickListener;
        boolean subtitleCommentViewmodelEmpty = false;
        int itemDueDate = 0;
        String detailTextDescription = null;
        int subtitleTextColor = 0;
        int itemDueDateTextColor = 0;

        // Mask 0x12 is bit 2 or bit 16. One wrapper instance is created lazily and reused; when
        // the listener is null the local stays null, so the row's click listener is cleared
        // further down.
        if ((dirtyFlags & 0x12L) != 0L && clickListener != null) {
            if (this.listenerWrapper == null)
                this.listenerWrapper = new TaskDecisionBinding.ClickListenerWrapper();
            clickListenerWrapper = this.listenerWrapper.wrap(clickListener);
        }

        // Mask 0x18 is bit 8 or bit 16. With a null item every item-derived value keeps its
        // default: no due date, no reminder, no comment, not editable, no description.
        if ((dirtyFlags & 0x18L) != 0L) {
            if (listItem != null) {
                statusIndicatorVM = listItem.getStatusIndicator();
                listItemEditable = listItem.isEditable();
                listItemDueDate = listItem.getDueDate();
                listItemReminderSent = listItem.getReminderSent();
                detailTextStatus = listItem.getComment();
                detailTextDescription = listItem.getDescription();
            }

            subtitlePresent = listItemDueDate != null;
            listItemReminderSentGet = ViewDataBinding.safeUnbox(listItemReminderSent);
            subtitleCommentViewmodelEmpty = detailTextStatus == null;

            // 0x400: a due date is present, 0x200: none
            if ((dirtyFlags & 0x18L) != 0L) {
                if (subtitlePresent)
                    dirtyFlags |= 0x400L;
                else
                    dirtyFlags |= 0x200L;
            }

            // 0x100: no comment, the text comes from a string resource; 0x80: the comment is shown
            if ((dirtyFlags & 0x18L) != 0L) {
                if (subtitleCommentViewmodelEmpty)
                    dirtyFlags |= 0x100;
                else
                    dirtyFlags |= 0x80;
            }
        }

        // The item's priority is passed to getString, so it serves as a string resource id; this
        // text is built only when the item has no comment.
        if ((dirtyFlags & 0x100) != 0L) {
            int priority = listItem != null ? listItem.getPriority() : 0;
            statusText = getRoot().getContext().getString(priority);
        }

        // Reached only when a due date is present; the reminder flag chooses between two colour
        // resources for the title text.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (listItem != null)
                listItemReminderSent = listItem.getReminderSent();
            listItemReminderSentGet = ViewDataBinding.safeUnbox(listItemReminderSent);
            if ((dirtyFlags & 0x400L) != 0L) {
                if (listItemReminderSentGet)
                    dirtyFlags |= 0x40L;
                else
                    dirtyFlags |= 0x20L;
            }
            itemDueDateTextColor = ViewDataBinding.getColorFromResource(titleText, listItemReminderSentGet ? 2131100576 : 2131099877);
        }

        // Example: a due date, reminderSent true and a null comment set bits 0x400 and 0x100, so
        // titleText shows the priority string in the first of the two reminder colours; with no
        // due date a fixed colour resource is used whatever the reminder flag.
        if ((dirtyFlags & 0x18L) != 0L) {
            if (subtitleCommentViewmodelEmpty)
                subtitleCommentViewmodel = statusText;
            else
                subtitleCommentViewmodel = detailTextStatus;

            if (subtitlePresent)
                itemDueDate = itemDueDateTextColor;
            else
                itemDueDate = ViewDataBinding.getColorFromResource(titleText, 2131099880);

            subtitleTextColor = itemDueDate;
        }

        if ((dirtyFlags & 0x18L) != 0L) {
            TextBindingAdapter.setText(titleText, subtitleCommentViewmodel);
            titleText.setTextColor(subtitleTextColor);
            // subtitleText's visibility follows the reminder flag and iconView's follows
            // isEditable; a null reminder unboxes to false.
            ViewExtensionsKt.setVisibleOrInvisible(subtitleText, listItemReminderSentGet);
            ViewExtensionsKt.setVisibleOrInvisible(iconView, listItemEditable);
            badgeBinding.setItem(statusIndicatorVM);
            CommonBindingAdapters.setText(detailText, detailTextDescription);
        }

        if ((dirtyFlags & 0x12L) != 0L)
            mboundView1.setOnClickListener(clickListenerWrapper);

        // Mask 0x14 is bit 4 or bit 16; the secondary listener goes to the badge, not to this row.
        if ((dirtyFlags & 0x14L) != 0L)
            badgeBinding.setClickListener(longClickListener);

        // Runs the badge's pending bindings in the same pass, so the item and listener set on it
        // above take effect now; a dirty bit 1 on its own reaches only this call.
        ViewDataBinding.executeBindingsOn(this.badgeBinding);
    }

    /**
     * Reusable adapter that forwards clicks to its current delegate, so the binding can swap
     * listeners without allocating a new wrapper on each pass.
     */
    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener delegate;

        public TaskDecisionBinding.ClickListenerWrapper wrap(View.OnClickListener delegate) {
            this.delegate = delegate;
            // Returns null for a null delegate so setOnClickListener clears the listener instead
            // of installing a wrapper with nothing to call.
            return delegate == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            delegate.onClick(view);
        }
    }
}
