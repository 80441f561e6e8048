/*
 * Binds one TaskAndDecisionDetails item to a card: the title shows the item's date text, or a
 * placeholder string when that text is null, and is coloured by whether the item has a date and is
 * overdue, while the count text is activated when the item is overdue. setItem stores the item and
 * sets bit 0x1, invalidateAll sets 0x2, and executeBindings recomputes everything when either bit
 * is set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ch.velsator.boardroom.R;
import org.threeten.bp.Instant;
import app.view.ext.ViewExtensionsKt;
import app.selvenor.TaskAndDecisionDetails;

public class WelroZoCardBinding extends LabelTripleBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only slot 3 is located by view id.
        viewsWithIds.put(R.id.tdCountText, 3);
    }

    private final CardView cardView;
    private long dirtyFlags = -1L;

    public WelroZoCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private WelroZoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.countText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 65 is accepted; it must be a TaskAndDecisionDetails or null, else the cast
        // throws.
        switch (variableId) {
            case 65: {
                setItem((TaskAndDecisionDetails) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setItem(TaskAndDecisionDetails Item) {
        // Stored in the inherited mStatus field, which executeBindings reads as the item.
        this.mStatus = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String dateText = null;
        Instant date = null;
        boolean overdue = false;
        int titleTextColorOverdue = 0;
        int datePlaceholderRes = 0;
        int titleTextColorTitle = 0;
        String placeholderTitle = null;
        String titleString = null;

        TaskAndDecisionDetails Item = this.mStatus;
        boolean haveDate = false;
        boolean haveDateText = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves date and date text null and overdue false.
            if (Item != null) {
                date = Item.getDate();
                overdue = Item.isOverdue();
                dateText = Item.getDateText();
            }
            if ((dirtyFlags & 0x80) != 0) {
                if (overdue) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }
            haveDate = date != null;
            // True when there is no date text; true selects the placeholder below.
            haveDateText = dateText == null;
            // These local bits record which branch a value needs: 0x80 when a date exists, so the
            // overdue colour is computed, and 0x20 when the date text is null, so the placeholder
            // string is loaded.
            if ((dirtyFlags & 0x3L) != 0) {
                if (haveDate) {
                    dirtyFlags |= 0x80;
                } else {
                    dirtyFlags |= 0x40;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (haveDateText) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }

        }
        if ((dirtyFlags & 0x80) != 0) {
            // The overdue flag picks between two colour resources; this colour is used only when
            // the item has a date.
            titleTextColorOverdue = getColorFromResource(titleText, overdue ? 2131100576 : 2131099877);
        }

        // without a date text the placeholder string resource is shown
        if ((dirtyFlags & 0x20) != 0) {
            datePlaceholderRes = Item != null ? Item.getDatePlaceholderRes() : 0;
            placeholderTitle = getRoot().getContext().getString(datePlaceholderRes);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: an item with a date, overdue true and a null date text gets bits 0x80 and
            // 0x20, so the title shows the placeholder in the overdue colour; with no date at all
            // the title takes a fixed third colour instead.
            titleString = haveDateText ? placeholderTitle : dateText;
            titleTextColorTitle = haveDate ? titleTextColorOverdue : getColorFromResource(titleText, 2131099880);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(titleText, titleString);
            titleText.setTextColor(titleTextColorTitle);
            // The count text's activated state follows the overdue flag, which is false when the
            // item is null.
            ViewExtensionsKt.setActivatedState(countText, overdue);
        }
    }
}
