/*
 * Binds one agenda row that shows preparedness. It takes two inputs: a highlighted flag and a
 * PreparednessLevel view model. Each setter sets its own bit in dirtyFlags and asks for a rebind.
 * executeBindings then reads and clears the bits in a single lock and updates only what changed:
 * the icon tint, the color panel's flag and the progress item. The panel's fixed count and type
 * are pushed only on a full invalidate. The two included bindings are then run in the same pass.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.agenda.AgendaItemType;
import app.preparedness.model.PreparednessLevel;
import app.view.ext.ColorBindingAdapter;

public class AgendaItemPreparednessBinding extends AgendaItemPreparednessBindingBase {
    /**
     * Describes the two child layouts nested in the root, and the array slots that will hold them.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the ids of views that have no binding expression to the array slots the constructor
     * reads.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout rootLayout;
    private final DualViewBinding agendaColorPanel;
    private final FlowItemBinding preparednessProgress;
    private long dirtyFlags;

    static {
        // Sized to the six slots mapBindings fills: 0 root, 1 icon, 2 and 3 the includes, 4 and 5
        // the id-only views.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit under slot 0, the root. They land in slots 2 and 3, which the
        // constructor casts to DualViewBinding and FlowItemBinding.
        AgendaItemPreparednessBinding.INCLUDES.setIncludes(0, new String[]{"agenda_item_color_panel", "item_meeting_list_preparedness_progress"}, new int[]{2, 3}, new int[]{2131558431, 2131558606});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The two ids put the guideline in slot 4 and the second ImageView in slot 5, matching the
        // casts in the super call.
        AgendaItemPreparednessBinding.VIEWS_WITH_IDS.put(2131362230, 4);
        AgendaItemPreparednessBinding.VIEWS_WITH_IDS.put(2131362647, 5);
    }

    public AgendaItemPreparednessBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the inflated view tree into a six-element array. The private
        // constructor then unpacks that array by slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, AgendaItemPreparednessBinding.INCLUDES, AgendaItemPreparednessBinding.VIEWS_WITH_IDS));
    }

    private AgendaItemPreparednessBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot 1 becomes iconView, the only plain view this class tints. A local field count of 0
        // means nothing here is observed for changes.
        super(bindingComponent, view, 0, (Guideline) array[4], (ImageView) array[1], (ImageView) array[5]);
        // All bits are set first, but invalidateAll at the end of the constructor replaces this
        // with the full-rebind bit.
        this.dirtyFlags = -1L;
        // The tag is reset to null once the view has its place in the array.
        this.iconView.setTag((Object) null);
        this.agendaColorPanel = (DualViewBinding) array[2];
        // Registering the include ties it to this parent, so lifecycle owner and pending-binding
        // checks reach it.
        setContainedBinding(this.agendaColorPanel);
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag((Object) null);
        this.preparednessProgress = (FlowItemBinding) array[3];
        setContainedBinding(this.preparednessProgress);
        setRootTag(view);
        // Schedules the first full bind, so the panel's constant values are applied at least once.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the same lock the setters use. The includes are then asked in
        // turn, and any pending one makes the whole row pending.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.agendaColorPanel.hasPendingBindings()) {
            return true;
        }
        if (this.preparednessProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4. Every mask in executeBindings includes it: 4 & 0x5 = 4 and 4 &
            // 0x6 = 4. So a full invalidate re-runs every step.
            this.dirtyFlags = 4L;
        }
        // The includes are invalidated too, so their own state is rebuilt in the next pass.
        this.agendaColorPanel.invalidateAll();
        this.preparednessProgress.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every change, because no observable field is registered (the field
        // count is 0).
        return false;
    }

    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner hasLifecycle) {
        super.setLifecycleOwner(hasLifecycle);
        this.agendaColorPanel.setLifecycleOwner(hasLifecycle);
        this.preparednessProgress.setLifecycleOwner(hasLifecycle);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Variable 154 is routed to setHighlighted and 171 to setViewModel. Any other id is
        // reported as not handled.
        if (154 == variableId) {
            this.setHighlighted((boolean) variable);
            return true;
        }
        if (171 != variableId) {
            return false;
        }
        this.setViewModel((PreparednessLevel) variable);
        return true;
    }

    @Override
    public void setHighlighted(final boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            // Bit 0x1 marks the highlight as changed; requestRebind then schedules
            // executeBindings.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final PreparednessLevel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 marks the view model as changed. The view model affects only the progress
            // include.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits together means a setter called during this pass sets
            // fresh bits for the next pass, and none are lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean highlighted = this.highlighted;
        final PreparednessLevel viewModel = this.viewModel;
        int iconColor = 0;
        // 0x5 is the highlight bit or the full bit. For example, setHighlighted(true) after a bind
        // leaves dirtyFlags = 1: 1 & 0x5 = 1, so the tint is redone, while 1 & 0x6 = 0, so the
        // progress item is left alone.
        final long highlightedDirty = dirtyFlags & 0x5L;
        final long viewModelDirty = 6L & dirtyFlags;
        if (highlightedDirty != 0L) {
            long flags = dirtyFlags;
            if (highlightedDirty != 0L) {
                if (highlighted) {
                    flags = (0x10L | dirtyFlags);
                }
                else {
                    flags = (0x8L | dirtyFlags);
                }
            }
            // Picks one of two color resources by the highlighted flag and resolves it against the
            // icon view.
            iconColor = ViewDataBinding.getColorFromResource(this.iconView, highlighted ? 2131100650 : 2131099876);
        }
        if ((0x5L & dirtyFlags) != 0x0L) {
            // Applies the resolved color as the icon's tint and hands the same flag to the color
            // panel.
            ColorBindingAdapter.setTint(this.iconView, iconColor);
            this.agendaColorPanel.setFlag(highlighted);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // Count 0 and type Preparedness never change, so they are pushed only on a full
            // invalidate (bit 0x4).
            this.agendaColorPanel.setCount(0);
            this.agendaColorPanel.setValue(AgendaItemType.Preparedness);
        }
        if (viewModelDirty != 0x0L) {
            this.preparednessProgress.setItem(viewModel);
        }
        // Runs the includes now, so they show the values just pushed in this same pass.
        ViewDataBinding.executeBindingsOn(this.agendaColorPanel);
        ViewDataBinding.executeBindingsOn(this.preparednessProgress);
    }
}
