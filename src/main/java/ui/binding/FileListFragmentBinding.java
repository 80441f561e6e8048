/*
 * Binds the file list screen: the view mode sets the thumb button's selected state, the sort order
 * sets the sort button's, and the included toolbar binding runs in the same pass. setViewMode sets
 * bit 0b10, setSortOrder sets 0b100, invalidateAll sets 0b1000 and the toolbar's field 0 sets 0b1;
 * executeBindings takes these bits and updates only the affected buttons. The last applied mode
 * and order are kept so setSelectedIfChanged can compare against them. Lifecycle owner and
 * invalidation are forwarded to the toolbar so the nested binding stays in step with this one.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ext.ViewExtensionsKt;
import ch.velsator.boardroom.feature.library.filelist.FileListViewModel;

public class FileListFragmentBinding extends FileListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout root;


    /**
     * The last values passed to setSelectedIfChanged, with the THUMB and DESCENDING targets they
     * were compared to; they are null until the first pass has run.
     */
    private FileListViewModel.ListMode lastViewMode;
    private FileListViewModel.ListMode lastViewModeDefault;
    private FileListViewModel.OrderMode lastSortOrder;
    private FileListViewModel.OrderMode lastSortOrderDefault;

    /**
     * Holds -1 until the constructor's invalidateAll assigns 0b1000.
     */
    private long pendingFlags = -1L;

    public FileListFragmentBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, sIncludes, sViewsWithIds));
    }

    private FileListFragmentBinding(DataBindingComponent bindings, View root, Object[] mappedBindings) {
        // A local field count of 1 because the toolbar binding is observed as local field 0. Slots
        // are 1 thumb button, 2 sort button, 3 toolbar, 4 file list, 5 container and 6 thumb list.
        super(bindings, root, 1, (RecyclerView) mappedBindings[6], (RecyclerView) mappedBindings[4],
                (ImageButton) mappedBindings[1], (ImageButton) mappedBindings[2], (ToolbarBinding4) mappedBindings[3],
                (CardView) mappedBindings[5]);
        // Only the tagged views get their mapping tag cleared; slots 4 to 6 are found by id
        // through sViewsWithIds.
        this.thumbButton.setTag(null);
        this.root = (ConstraintLayout) mappedBindings[0];
        this.root.setTag(null);
        this.sortButton.setTag(null);
        // Links the toolbar to this binding so its rebind requests are routed here, where
        // executeBindings runs it.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0 sets bit 0b1. That bit is in neither mask in executeBindings(), so it makes hasPendingBindings() report
     * work while executeBindings() only forwards to the toolbar.
     */
    private boolean onToolbarChanged(ToolbarBinding4 toolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    pendingFlags |= 0b1;
                }
                return true;

            default:
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        FileListViewModel.ListMode viewMode;
        FileListViewModel.OrderMode sortOrder;
        boolean excuction;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        viewMode = this.viewMode;
        sortOrder = this.sortOrder;

        // Mask 0b1010 means setViewMode or a full refresh; for example, after setSortOrder alone
        // (0b100) this is 0 and the thumb button is left alone.
        long dirtyFlagCheckBitMode = pendingFlags & 0b1010;
        excuction = dirtyFlagCheckBitMode != 0;
        if (excuction) {
            ViewExtensionsKt.setSelectedIfChanged(this.thumbButton
                    , this.lastViewMode
                    , this.lastViewModeDefault
                    , viewMode
                    , FileListViewModel.ListMode.THUMB);
        }

        // Mask 0b1100 means setSortOrder or a full refresh; for example, flags of 0b1000 after
        // invalidateAll give 0b1000 here, so the sort button is updated.
        long dirtyFlagCheckBitOrder = pendingFlags & 0b1100;
        if (dirtyFlagCheckBitOrder != 0) {
            ViewExtensionsKt.setSelectedIfChanged(this.sortButton
                    , this.lastSortOrder
                    , this.lastSortOrderDefault
                    , sortOrder
                    , FileListViewModel.OrderMode.DESCENDING);
        }

        // The applied values are recorded only after both buttons were updated, so the calls above
        // still compared against the previous pass.
        if (excuction) {
            this.lastViewMode = viewMode;
            this.lastViewModeDefault = FileListViewModel.ListMode.THUMB;
        }

        if (dirtyFlagCheckBitOrder != 0) {
            this.lastSortOrder = sortOrder;
            this.lastSortOrderDefault = FileListViewModel.OrderMode.DESCENDING;
        }

        // Runs the toolbar's own pending bindings on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work here, even when this binding's own
        // flags are 0.
        return this.toolbar.hasPendingBindings();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0b1000 passes both masks, so a full refresh rewrites both
            // buttons.
            pendingFlags = 0b1000;
        }
        // The toolbar is invalidated too, so the next pass rebinds it fully.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar binding; other local ids are not observed and
                // return false.
                return this.onToolbarChanged((ToolbarBinding4) object, fieldId);

            default:
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar binding uses the same lifecycle as this one.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        // 172 and 211 must match the ids passed to notifyPropertyChanged() in the setters.
        if (172 == variableId) {
            this.setViewMode((FileListViewModel.ListMode) variable);
            handled = true;
        } else if (211 == variableId) {
            this.setSortOrder((FileListViewModel.OrderMode) variable);
            handled = true;
        }

        return handled;
    }

    @Override
    public void setViewMode(FileListViewModel.ListMode viewMode) {
        this.viewMode = viewMode;
        synchronized (this) {
            pendingFlags |= 0b10;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void setSortOrder(FileListViewModel.OrderMode sortOrder) {
        this.sortOrder = sortOrder;
        synchronized (this) {
            pendingFlags |= 0b100;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    static {
        // Seven slots in all; one toolbar layout is included into slot 3 under the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
                , new String[]{"toolbar_empty"}
                , new int[]{3}
                , new int[]{2131558869});
        sViewsWithIds = new SparseIntArray();

        // These views are found by id rather than by tag and go into slots 4, 5 and 6.
        sViewsWithIds.put(2131362487, 4);
        sViewsWithIds.put(2131363602, 5);
        sViewsWithIds.put(2131362309, 6);
    }

}
