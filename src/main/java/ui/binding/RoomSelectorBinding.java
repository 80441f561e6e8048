/*
 * Binds a selector card: its height follows the checked value, its activated state follows the
 * expanded value, and its action text shows the label, while the enabled and loading values go to
 * an included selection-area binding. Each setter stores its value, ORs its own dirty bit and
 * requests a rebind; executeBindings updates only the views whose bit, or the invalidate-all bit
 * 0x40, is set, then runs the include's pending work.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import ch.velsator.boardroom.R;
import app.view.ext.ViewExtensionsKt;

public class RoomSelectorBinding extends ExpandableRowBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot 1 of the mapped array, the inner ConstraintLayout, includes the selection-area
        // layout, whose binding lands in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1,
                new String[] {"room_selector_selection_area"},
                new int[] {3},
                new int[] {R.layout.room_selector_selection_area});
        viewsWithIds = null;
    }

    private final ConstraintLayout constraintLayout;
    private final CardView cardView;
    private long dirtyFlags = -1L;

    public RoomSelectorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private RoomSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (SeparatorBinding) bindings[3], (TextView) bindings[2]
        );
        this.setContainedBinding(header);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.actionText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only fieldId 0 counts; it sets bit 0x1, which makes hasPendingBindings true, though no view
     * update in executeBindings tests that bit.
     */
    private boolean onSelectionAreaChanged(SeparatorBinding SelectionArea, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40;
        }
        // Invalidating the include too makes a full rebind cover its views as well.
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onSelectionAreaChanged((SeparatorBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 160, 138 and 130 are unboxed into primitive setters, so passing null for them throws
        // NullPointerException; id 132 keeps the Boolean, and any other id returns false. A value
        // of the wrong type fails the cast.
        switch (variableId) {
            case 160: {
                setIsExpanded((Boolean) variable);
                return true;
            }
            case 138: {
                setIsLoading((Boolean) variable);
                return true;
            }
            case 130: {
                setIsEnabled((Boolean) variable);
                return true;
            }
            case 132: {
                setIsChecked((Boolean) variable);
                return true;
            }
            case 241: {
                setLabel((String) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIsEnabled(boolean Expanded) {
        // Bit 0x4 feeds mask 0x44 in executeBindings, which drives header.setEnabled.
        this.mIsEnabled = Expanded;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setIsChecked(Boolean Enabled) {
        // May be null; executeBindings unboxes it with safeUnbox, which yields false for null. Bit
        // 0x8 feeds mask 0x48 for the card height.
        this.mIsChecked = Enabled;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(boolean Loading) {
        // Bit 0x20 feeds mask 0x60, which passes the loading value to header.setSelected.
        this.mIsLoading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setIsExpanded(boolean IsExpanded) {
        // Bit 0x2 feeds mask 0x42, which sets the card's activated state.
        this.mIsExpanded = IsExpanded;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void setLabel(String Label) {
        // Bit 0x10 feeds mask 0x50, which writes the label into actionText.
        this.mLabel = Label;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means setters called during this pass set fresh
            // bits for the next rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String headerLabel = null;

        boolean labelVal = this.mIsExpanded;
        boolean enabledVal = false;
        Boolean Enabled = null;

        boolean Loading = false;

        float cardVieworiginalHeight = 0.0f;
        float cardViewmaxHeight = 0.0f;
        enabledVal = this.mIsEnabled;
        Enabled = this.mIsChecked;
        headerLabel = this.mLabel;
        Loading = this.mIsLoading;
        // Example: after invalidateAll the flags are 0x40, so 0x40 & 0x48 is nonzero and the
        // height is set; after only setLabel they are 0x10 and this block is skipped.
        if ((dirtyFlags & 0x48L) != 0) {
            boolean EnabledBoolean = safeUnbox(Enabled);
            if ((dirtyFlags & 0x48L) != 0) {
                if (EnabledBoolean) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // The height dimension is chosen by the checked state: one resource when true, another
            // when false or null.
            cardVieworiginalHeight = this.cardView.getResources().getDimension(EnabledBoolean ? 2131166025 : 2131166027);
            cardViewmaxHeight = cardVieworiginalHeight;
        }

        if ((dirtyFlags & 0x44L) != 0) {
            this.header.setEnabled(enabledVal);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.header.setSelected(Loading);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ViewExtensionsKt.setHeight(cardView, cardViewmaxHeight);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            ViewExtensionsKt.setActivatedState(cardView, labelVal);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(actionText, headerLabel);
        }
        // Runs the included binding's pending bindings after the header values above were set, in
        // the same pass.
        executeBindingsOn(header);
    }
}
