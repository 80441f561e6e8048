/*
 * Binds a 23-slot card layout to five VotingResultsViewHolder.VotingResultRowData values, each
 * setter marking one dirty bit for its own group of views. executeBindings takes and clears the
 * bits under a lock, then for each pending group reads the item's results count and percentage
 * (and, for two groups, its visibility). It formats the count through one string resource and
 * writes text and visibility to that group's views. No view belongs to two groups, so one item
 * change touches only its own views.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import cybevel.VotingResultsViewHolder;
import app.view.ext.ViewExtensionsKt;

public class CardBinding extends ContactRowBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout view ids to binding slots 15 to 22. mapBindings uses this table for views
        // found by id, including the two Barriers in slots 21 and 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363711, 15);
        sViewsWithIds.put(2131362672, 16);
        sViewsWithIds.put(2131362724, 17);
        sViewsWithIds.put(2131363710, 18);
        sViewsWithIds.put(2131362671, 19);
        sViewsWithIds.put(2131362723, 20);
        sViewsWithIds.put(2131363640, 21);
        sViewsWithIds.put(2131363639, 22);
    }

    /**
     * The root layout from slot 0 is held here rather than passed to the superclass.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Pending-change bits, guarded by the lock on this. The initial -1 is replaced with 0x20 by
     * the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public CardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 slots hold the root at 0 and the views that the constructor below casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order, so a change to the
        // layout must update these indices together.
        super(bindingComponent, root, 0,
                (TextView) bindings[8],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[12],
                (TextView) bindings[9],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[13],
                (TextView) bindings[19],
                (ImageView) bindings[16],
                (TextView) bindings[2],
                (TextView) bindings[11],
                (TextView) bindings[20],
                (ImageView) bindings[17],
                (TextView) bindings[7],
                (TextView) bindings[14],
                (Barrier) bindings[22],
                (Barrier) bindings[21],
                (TextView) bindings[18],
                (ImageView) bindings[15],
                (TextView) bindings[1],
                (TextView) bindings[10]);
        // Tags are cleared on the fourteen views that executeBindings writes plus the root. The
        // views found by id are left as they are.
        this.infoView.setTag(null);
        this.avatarView.setTag(null);
        this.countView.setTag(null);
        this.subtitleView.setTag(null);
        this.previewView.setTag(null);
        this.pinIcon.setTag(null);
        this.draftView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unreadBadge.setTag(null);
        this.extraView.setTag(null);
        this.mutedLabel.setTag(null);
        this.timeView.setTag(null);
        this.dateView.setTag(null);
        this.typingView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is part of every binding mask, so all views are rebound.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts ids 216, 307, 1, 71 and 183, and returns false for any other id. A null value is
     * passed through, while a wrongly typed value throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        if (216 == variableId) {
            this.setBadgeItem((VotingResultsViewHolder.VotingResultRowData) value);
        } else if (307 == variableId) {
            this.setActionItem((VotingResultsViewHolder.VotingResultRowData) value);
        } else if (1 == variableId) {
            this.setHeaderItem((VotingResultsViewHolder.VotingResultRowData) value);
        } else if (71 == variableId) {
            this.setFooterItem((VotingResultsViewHolder.VotingResultRowData) value);
        } else if (183 == variableId) {
            this.setRowItem((VotingResultsViewHolder.VotingResultRowData) value);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Bit 4 is in mask 36, the group of infoView, avatarView, countView and subtitleView.
     */
    @Override
    public void setHeaderItem(@Nullable VotingResultsViewHolder.VotingResultRowData headerItem) {
        this.rowItem = headerItem;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 4;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 8 is in mask 40, the group of previewView, pinIcon, draftView and titleView.
     */
    @Override
    public void setFooterItem(@Nullable VotingResultsViewHolder.VotingResultRowData footerItem) {
        this.badgeItem = footerItem;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 8;
        }
        this.notifyPropertyChanged(71);
        super.requestRebind();
    }

    /**
     * Bit 16 is in mask 48, which writes text to unreadBadge and extraView and sets no visibility.
     */
    @Override
    public void setRowItem(@Nullable VotingResultsViewHolder.VotingResultRowData rowItem) {
        this.footerItem = rowItem;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 16;
        }
        this.notifyPropertyChanged(183);
        super.requestRebind();
    }

    /**
     * Bit 1 is in mask 33, which writes mutedLabel and timeView.
     */
    @Override
    public void setBadgeItem(@Nullable VotingResultsViewHolder.VotingResultRowData badgeItem) {
        this.actionItem = badgeItem;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 1;
        }
        this.notifyPropertyChanged(216);
        super.requestRebind();
    }

    /**
     * Bit 2 is in mask 34, which writes dateView and typingView.
     */
    @Override
    public void setActionItem(@Nullable VotingResultsViewHolder.VotingResultRowData actionItem) {
        this.headerItem = actionItem;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 2;
        }
        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    /**
     * Example: after only setFooterItem the flags are 8. flags & 40 is non-zero while the other
     * four masks give 0, so only that group is written. After invalidateAll the flags are 32,
     * which all five masks contain.
     */
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        VotingResultsViewHolder.VotingResultRowData actionItem = this.actionItem;
        VotingResultsViewHolder.VotingResultRowData headerItem = this.headerItem;
        VotingResultsViewHolder.VotingResultRowData rowItem = this.rowItem;
        VotingResultsViewHolder.VotingResultRowData badgeItem = this.badgeItem;
        VotingResultsViewHolder.VotingResultRowData footerItem = this.footerItem;
        long actionFlags = flags & 33L;
        String actionCountText = null;
        String actionCount = null;
        String actionPercentage = null;
        // In every group a null item leaves count and percentage null and visibility false, but
        // the count string is still formatted with a null argument, so the text view receives a
        // formatted string rather than null.
        if (actionFlags != 0L) {
            if (actionItem != null) {
                actionCount = actionItem.getResultsCount();
                actionPercentage = actionItem.getResultsPercentage();
            }

            // All five groups use the same format resource, looked up through one of their own
            // views' resources; only the count argument differs.
            actionCountText = this.timeView.getResources().getString(2131953094, actionCount);
        }

        String headerCountText;
        String headerPercentage;
        String countText;
        if ((flags & 34L) != 0L) {
            if (headerItem != null) {
                headerPercentage = headerItem.getResultsPercentage();
                countText = headerItem.getResultsCount();
            } else {
                countText = null;
                headerPercentage = null;
            }

            headerCountText = this.typingView.getResources().getString(2131953094, countText);
        } else {
            headerCountText = null;
            headerPercentage = null;
        }

        String rowCountText;
        String rowPercentage;
        boolean rowVisible;
        // rowVisible comes from the item's isVisible and drives all four views in this group.
        if ((flags & 36L) != 0L) {
            if (rowItem != null) {
                rowVisible = rowItem.isVisible();
                rowPercentage = rowItem.getResultsPercentage();
                countText = rowItem.getResultsCount();
            } else {
                rowVisible = false;
                countText = null;
                rowPercentage = null;
            }

            rowCountText = this.subtitleView.getResources().getString(2131953094, countText);
        } else {
            rowCountText = null;
            rowVisible = false;
            rowPercentage = null;
        }

        boolean badgeVisible;
        String badgePercentage;
        String badgeCount;
        // countText is reused: the header and row blocks use it for the raw count, and this block
        // leaves it holding the formatted text later written to titleView. Moving this block would
        // change what titleView shows.
        if ((flags & 40L) != 0L) {
            if (badgeItem != null) {
                badgePercentage = badgeItem.getResultsPercentage();
                badgeCount = badgeItem.getResultsCount();
                badgeVisible = badgeItem.isVisible();
            } else {
                badgeVisible = false;
                badgeCount = null;
                badgePercentage = null;
            }

            countText = this.titleView.getResources().getString(2131953094, badgeCount);
        } else {
            badgeVisible = false;
            countText = null;
            badgePercentage = null;
        }

        String footerCountText;
        String footerPercentage;
        if ((flags & 48L) != 0L) {
            if (footerItem != null) {
                // footerCountText first holds the raw count and is then overwritten with its
                // formatted form.
                footerCountText = footerItem.getResultsCount();
                footerPercentage = footerItem.getResultsPercentage();
            } else {
                footerCountText = null;
                footerPercentage = null;
            }

            footerCountText = this.extraView.getResources().getString(2131953094, footerCountText);
        } else {
            footerCountText = null;
            footerPercentage = null;
        }

        // Groups are applied in any order because no view appears in two of them.
        if ((flags & 36L) != 0L) {
            ViewExtensionsKt.setVisible(this.infoView, rowVisible);
            ViewExtensionsKt.setVisible(this.avatarView, rowVisible);
            TextBindingAdapter.setText(this.countView, rowPercentage);
            ViewExtensionsKt.setVisible(this.countView, rowVisible);
            TextBindingAdapter.setText(this.subtitleView, rowCountText);
            ViewExtensionsKt.setVisible(this.subtitleView, rowVisible);
        }

        if ((flags & 40L) != 0L) {
            ViewExtensionsKt.setVisible(this.previewView, badgeVisible);
            ViewExtensionsKt.setVisible(this.pinIcon, badgeVisible);
            TextBindingAdapter.setText(this.draftView, badgePercentage);
            ViewExtensionsKt.setVisible(this.draftView, badgeVisible);
            TextBindingAdapter.setText(this.titleView, countText);
            ViewExtensionsKt.setVisible(this.titleView, badgeVisible);
        }

        // This group writes text only, so unreadBadge and extraView keep whatever visibility they
        // had.
        if ((flags & 48L) != 0L) {
            TextBindingAdapter.setText(this.unreadBadge, footerPercentage);
            TextBindingAdapter.setText(this.extraView, footerCountText);
        }

        if ((flags & 33L) != 0L) {
            TextBindingAdapter.setText(this.mutedLabel, actionPercentage);
            TextBindingAdapter.setText(this.timeView, actionCountText);
        }

        if ((flags & 34L) != 0L) {
            TextBindingAdapter.setText(this.dateView, headerPercentage);
            TextBindingAdapter.setText(this.typingView, headerCountText);
        }

    }
}
