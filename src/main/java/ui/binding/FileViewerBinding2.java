/*
 * Concrete binding for a file viewer screen: it maps the inflated view tree, owns five included
 * bindings and pushes FileViewerViewModel, FileSearchViewModel and plain variables into them.
 * Setters and LiveData notifications only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, updates only the views whose inputs
 * changed, then flushes each include. Six listener objects route click and change events back
 * through onClick, _internalCallbackOnCheckedChange and _internalCallbackOnTextChanged, which read
 * the current file and listener fields at event time. A lifecycle owner must be set for the
 * LiveData registrations to be observed.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pspdfkit.ui.PdfThumbnailBar;

import resources.ContextDrawables;
import app.listeners.ActionListener;
import app.listeners.BannerListener;
import callback.ChangeListener;
import app.view.ext.Action;
import ui.FormViewModel;
import app.view.ext.ViewExtensionsKt;
import app.livedata.StateLiveData;
import ch.velsator.boardroom.R;
import ch.velsator.boardroom.feature.fileviewer.FileSearchViewModel;
import ch.velsator.boardroom.feature.fileviewer.FileViewerViewModel;

/**
 * Implements the three callback interfaces so the listener objects built in the constructor can
 * call back into this binding with their source ids.
 */
public class FileViewerBinding2 extends FileViewerBinding implements BannerListener.BannerCallback, ActionListener.ActionCallback, ChangeListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView3;
    private final ActionsBinding mboundView8;
    private final BaseItemBinding2 mboundView5;
    private final FormViewModel mCallback92;
    private final Action mCallback83;
    private final Action mCallback85;
    private final android.view.View.OnClickListener mCallback87;
    private final Action mCallback80;
    private final android.view.View.OnClickListener mCallback88;
    /**
     * Bit set of pending changes. Bits 0x1 to 0x100 follow the nine observed field slots, with
     * pageState and loadingState reusing 0x8 and 0x80. Bits 0x200 to 0x800000 follow the plain
     * variables, and 0x1000000 marks a full rebind. Outside the constructor it is accessed under
     * synchronized (this).
     */
    private long mDirtyFlags;

    static {
        // Thirteen slots in total: the include at slot 9 sits under view 0, slots 5 to 7 under
        // view 1, and slot 8 under view 4. Each row pairs a layout tag name with its slot and
        // layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"comment_on_document_banner_component"}, new int[]{9}, new int[]{R.layout.comment_on_document_banner_component});
        sIncludes.setIncludes(1, new String[]{"file_viewer_empty_state", "file_viewer_password_needed_state", "file_viewer_search_results"}, new int[]{5, 6, 7}, new int[]{R.layout.file_viewer_empty_state, R.layout.file_viewer_password_needed_state, R.layout.file_viewer_search_results});
        sIncludes.setIncludes(4, new String[]{"toolbar_file_viewer_bottom"}, new int[]{8}, new int[]{R.layout.toolbar_file_viewer_bottom});
        // Views found by id rather than by binding tag go to slots 10 to 12, which the constructor
        // casts to the types the base class expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 10);
        sViewsWithIds.put(R.id.spacer, 11);
        sViewsWithIds.put(R.id.thumbnails, 12);
    }

    public FileViewerBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills the array the private constructor casts; 13 is
        // the highest slot, 12, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FileViewerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up is the number of observed field slots, matching ids 0 to 8 in
        // onFieldChange. Each cast relies on the layout putting that view type at that slot.
        super(bindingComponent, root, 9, (ImageLabelBinding) bindings[9], (FrameLayout) bindings[4], (FrameLayout) bindings[11], (ConstraintLayout) bindings[1], (MotionLayout) bindings[0], (FormBinding3) bindings[6], (ProgressItemBindingBase) bindings[7], (PdfThumbnailBar) bindings[12], (FrameLayout) bindings[2], (FrameLayout) bindings[10]);
        // All bits are set only briefly, until invalidateAll at the end of this constructor
        // replaces them with the full-rebind bit.
        this.mDirtyFlags = -1;
        // Each include registered here is also handled by hasPendingBindings, invalidateAll,
        // setLifecycleOwner and executeBindings below, so adding an include means updating all of
        // them.
        setContainedBinding(this.commentBanner);
        // The layout tags used to locate these views are no longer needed once the views are
        // mapped, so they are cleared.
        this.bottomFrame.setTag(null);
        this.emptyState.setTag(null);
        this.mboundView5 = (BaseItemBinding2) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (ActionsBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.motionLayout.setTag(null);
        setContainedBinding(this.passwordNeededState);
        setContainedBinding(this.searchResults);
        this.topFrame.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Each listener gets this binding and an id. Ids 5 and 6 are the ones onClick handles, and
        // 1, 3 and 4 the ones _internalCallbackOnCheckedChange handles, so these numbers must stay
        // in step with those switches.
        this.mCallback92 = new BannerListener(this, 2);
        this.mCallback83 = new ActionListener(this, 4);
        this.mCallback85 = new ActionListener(this, 3);
        this.mCallback87 = new ChangeListener(this, 5);
        this.mCallback80 = new ActionListener(this, 1);
        this.mCallback88 = new ChangeListener(this, 6);
        // Marks everything dirty and schedules the first executeBindings, which is also where the
        // six listeners get attached.
        invalidateAll();
    }

    /**
     * Each onChange handler reacts only to fieldId 0, which a LiveData value change reports, and
     * returns false otherwise so no rebind is requested. Slot 0 sets bit 0x1.
     */
    private boolean onChangeBannerState(ImageLabelBinding state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 7 is the LiveData registered by setLoadingState, so a new value sets the same 0x80 bit
     * as that setter and reruns the state block.
     */
    private boolean onChangeSearchState(LiveData state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3 is the LiveData registered by setPageState; a new value sets bit 0x8, the same bit
     * its setter uses.
     */
    private boolean onChangeIsEmptyState(LiveData state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 8 sets bit 0x100 when notified with fieldId 0.
     */
    private boolean onChangeToolbarState(FormBinding3 state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 6 sets bit 0x40 when notified with fieldId 0.
     */
    private boolean onChangeSearchResultsState(ProgressItemBindingBase state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5 holds the counter-text LiveData from the listener model; a new value sets 0x20 and
     * refreshes the title of the searchResults include.
     */
    private boolean onChangePageCountState(MutableLiveData state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4 holds the file model's unread LiveData; a new value sets 0x10 and feeds setArchived
     * on the ActionsBinding include.
     */
    private boolean onChangeThumbnailState(MutableLiveData state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2 holds the file model's horizontal-scrolling LiveData; a new value sets 0x4 and feeds
     * setSelected on the ActionsBinding include.
     */
    private boolean onChangeTitleState(LiveData state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 holds the file model's document-title LiveData; a new value sets 0x2 and feeds
     * setLabel on the ActionsBinding include.
     */
    private boolean onChangeVisibleState(MutableLiveData state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock first. After that each include is
        // asked in turn, so a change queued only inside an include still counts as pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        if (this.mboundView5.hasPendingBindings()) return true;
        if (passwordNeededState.hasPendingBindings()) return true;
        if (searchResults.hasPendingBindings()) return true;
        if (mboundView8.hasPendingBindings()) return true;
        if (commentBanner.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and every guard on a view write in executeBindings
            // includes it, so all writes run on the next pass.
            this.mDirtyFlags = 16777216;
        }
        this.mboundView5.invalidateAll();
        passwordNeededState.invalidateAll();
        searchResults.invalidateAll();
        mboundView8.invalidateAll();
        commentBanner.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int field, Object object, int fieldId) {
        // Routes a notification from observed slot 0 to 8 to the handler that sets that slot's
        // dirty bit; any other slot returns false.
        switch (field) {
            case 0:
                return onChangeBannerState((ImageLabelBinding) object, fieldId);
            case 1:
                return onChangeVisibleState((MutableLiveData) object, fieldId);
            case 2:
                return onChangeTitleState((LiveData) object, fieldId);
            case 3:
                return onChangeIsEmptyState((LiveData) object, fieldId);
            case 4:
                return onChangeThumbnailState((MutableLiveData) object, fieldId);
            case 5:
                return onChangePageCountState((MutableLiveData) object, fieldId);
            case 6:
                return onChangeSearchResultsState((ProgressItemBindingBase) object, fieldId);
            case 7:
                return onChangeSearchState((LiveData) object, fieldId);
            case 8:
                return onChangeToolbarState((FormBinding3) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData here and in the includes is only observed once a lifecycle owner is set, so
        // each include receives the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        passwordNeededState.setLifecycleOwner(lifecycleOwner);
        searchResults.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        commentBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches a variable id to its typed setter and returns true when the id belongs to
        // this layout. Setters that take boolean or int unbox the argument, so passing null for an
        // id such as 29 or 295 throws NullPointerException.
        if (29 == variableId) {
            setEditing((Boolean) variable);
        } else if (295 == variableId) {
            setPageCount((Integer) variable);
        } else if (146 == variableId) {
            setPageState((LiveData) variable);
        } else if (137 == variableId) {
            setHasNext((Boolean) variable);
        } else if (306 == variableId) {
            setFullscreen((Boolean) variable);
        } else if (240 == variableId) {
            setPageIndex((Integer) variable);
        } else if (129 == variableId) {
            setLoadingState((LiveData) variable);
        } else if (92 == variableId) {
            setNextClickListener((View.OnClickListener) variable);
        } else if (33 == variableId) {
            setVisible((Boolean) variable);
        } else if (12 == variableId) {
            setLoading((Boolean) variable);
        } else if (94 == variableId) {
            setThumbnailClickListener((View.OnClickListener) variable);
        } else if (144 == variableId) {
            setShowThumbnails((Boolean) variable);
        } else if (112 == variableId) {
            setBadgeCount((Integer) variable);
        } else if (246 == variableId) {
            setListener((FileSearchViewModel) variable);
        } else if (128 == variableId) {
            setHasPrevious((Boolean) variable);
        } else if (90 == variableId) {
            setPreviousClickListener((View.OnClickListener) variable);
        } else {
            // Any id other than 304 and those above reports false, telling the caller the variable
            // is not part of this layout.
            if (304 != variableId) {
                return false;
            }
            setFile((FileViewerViewModel) variable);
        }
        return true;
    }

    @Override
    public void setLoading(boolean Loading) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // observers of the variable id, then schedule a rebind. Here bit 0x10000 later drives
        // setShowBadge on the ActionsBinding include.
        this.loading = Loading;
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setEditing(boolean Editing) {
        // Bit 0x200 later drives setShowDivider on the ActionsBinding include.
        this.editing = Editing;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        // Bit 0x8000 later drives setMuted on the ActionsBinding include.
        this.visible = Visible;
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source 5 toggles the scroll direction and source 6 toggles unread on the current file
        // model; other ids and a null model do nothing. The model is read at click time, so
        // replacing it with setFile needs no rebinding of the listeners.
        if (sourceId != 5) {
            if (sourceId == 6) {
                FileViewerViewModel fileViewModel = this.file;
                if (fileViewModel != null) {
                    fileViewModel.toggleUnread();
                }
            }
        } else {
            FileViewerViewModel fileViewModel = this.file;
            if (fileViewModel != null) {
                fileViewModel.toggleScrollDirection();
            }
        }
    }

    @Override
    public void setPreviousClickListener(View.OnClickListener PreviousClickListener) {
        // Bit 0x400000 later drives setOnBackClick on the ActionsBinding include.
        this.previousClickListener = PreviousClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4194304L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setNextClickListener(View.OnClickListener NextClickListener) {
        // Bit 0x4000 later drives setOnMenuClick on the ActionsBinding include.
        this.nextClickListener = NextClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnCheckedChange(int sourceId) {
        // Source 1 starts a sync on the file model. Sources 3 and 4 call selectNext and
        // selectPrevious on the listener model. Each call is skipped when its model is null.
        if (sourceId != 1) {
            if (sourceId != 3) {
                if (sourceId == 4) {
                    FileSearchViewModel fileSearchViewModel = this.listener;
                    if (fileSearchViewModel != null) {
                        fileSearchViewModel.selectPrevious();
                    }
                }
            } else {
                FileSearchViewModel fileSearchViewModel = this.listener;
                if (fileSearchViewModel != null) {
                    fileSearchViewModel.selectNext();
                }
            }
        } else {
            FileViewerViewModel fileViewModel = this.file;
            if (fileViewModel != null) {
                fileViewModel.startSync();
            }
        }
    }

    @Override
    public void setThumbnailClickListener(View.OnClickListener ThumbnailClickListener) {
        // Bit 0x20000 later drives setOnSendClick on the ActionsBinding include.
        this.thumbnailClickListener = ThumbnailClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 131072L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, String callbackArg_0) {
        // The source id is ignored: any text change routed here is submitted as a password to the
        // current file model, if one is set.
        FileViewerViewModel fileViewModel = this.file;
        if (fileViewModel != null) {
            fileViewModel.submitPassword(callbackArg_0);
        }
    }

    @Override
    public void setBadgeCount(Integer BadgeCount) {
        // Bit 0x80000 later passes the count, which may be null, to setCount on the slot 5
        // include.
        this.badgeCount = BadgeCount;
        synchronized (this) {
            this.mDirtyFlags |= 524288L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setHasPrevious(boolean HasPrevious) {
        // Bit 0x200000 shares the 0x1240000 guard with showThumbnails, since both decide the
        // visibility of the slot 5 include.
        this.hasPrevious = HasPrevious;
        synchronized (this) {
            this.mDirtyFlags |= 2097152L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public void setLoadingState(LiveData LoadingState) {
        // Registering slot 7 first moves the observer from the previous LiveData to this one, or
        // drops it for null. Later value changes then arrive through onFieldChange(7).
        updateLiveDataRegistration(7, LoadingState);
        this.loadingState = LoadingState;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void setHasNext(boolean HasNext) {
        // Bit 0x800 later sets expanded and selected on the slot 5 include, and its negation as
        // enabled.
        this.hasNext = HasNext;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setShowThumbnails(boolean ShowThumbnails) {
        // Bit 0x40000 drives both the passwordNeededState visibility and the slot 5 visibility
        // rule.
        this.showThumbnails = ShowThumbnails;
        synchronized (this) {
            this.mDirtyFlags |= 262144L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setPageState(LiveData PageState) {
        // Slot 3 is re-registered the same way as slot 7 in setLoadingState; the page-state value
        // feeds both the foreground and the pinned flag.
        updateLiveDataRegistration(3, PageState);
        this.pageState = PageState;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public void setPageIndex(int PageIndex) {
        // Bit 0x2000 later drives setCurrentPage on the searchResults include.
        this.pageIndex = PageIndex;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    public void setListener(FileSearchViewModel Listener) {
        // The listener model also supplies the counter-text LiveData, so its bit 0x100000 makes
        // the next pass re-register slot 5.
        this.listener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 1048576L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }

    @Override
    public void setPageCount(int PageCount) {
        // Bit 0x400 later drives setPageCount on the searchResults include.
        this.pageCount = PageCount;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }

    @Override
    public void setFile(FileViewerViewModel File) {
        // Bit 0x800000 makes the next pass re-register slots 1, 2 and 4 against the new model and
        // reread its two unobserved flags.
        this.file = File;
        synchronized (this) {
            this.mDirtyFlags |= 8388608L;
        }
        notifyPropertyChanged(304);
        super.requestRebind();
    }

    @Override
    public void setFullscreen(boolean Fullscreen) {
        // Bit 0x1000 later drives setLoading on the passwordNeededState include.
        this.fullscreen = Fullscreen;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(306);
        super.requestRebind();
    }

    // Bit 0x1000000 is set by invalidateAll() and forces a full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared in one locked step, so a setter that runs during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are copied once so every branch below works from the same snapshot.
        boolean editing = this.editing;
        int pageCount = this.pageCount;
        LiveData pageState = this.pageState;
        boolean hasNext = this.hasNext;
        boolean fullscreen = this.fullscreen;
        int pageIndex = this.pageIndex;
        LiveData loadingState = this.loadingState;
        View.OnClickListener nextClickListener = this.nextClickListener;
        boolean visible = this.visible;
        boolean loading = this.loading;
        View.OnClickListener thumbnailClickListener = this.thumbnailClickListener;
        boolean showThumbnails = this.showThumbnails;
        Integer badgeCount = this.badgeCount;
        FileSearchViewModel fileSearchViewModel = this.listener;
        boolean hasPrevious = this.hasPrevious;
        View.OnClickListener previousClickListener = this.previousClickListener;
        FileViewerViewModel fileViewModel = this.file;
        // Bit 0x80 is the loading LiveData and 0x8 the page-state LiveData; either one, or a full
        // rebind, reruns the state block.
        long stateFlags = dirtyFlags & 0x1000088L;
        Drawable foreground = null;
        boolean isLoading;
        boolean isPageStateOff;
        boolean isNotLoading;
        boolean isPageStateOn;
        boolean showWhenNotLoading;
        if (stateFlags != 0L) {
            // A null LiveData or a null value becomes false through safeUnbox.
            Boolean pageStateValue = pageState != null ? (Boolean) pageState.getValue() : null;
            Boolean loadingStateValue = loadingState != null ? (Boolean) loadingState.getValue() : null;
            isPageStateOn = ViewDataBinding.safeUnbox(pageStateValue);
            isLoading = ViewDataBinding.safeUnbox(loadingStateValue);
            if (stateFlags != 0L) {
                // Bits above 0x1000000 exist only in this local copy and record which way each
                // branch went for later guards; they are never written back to mDirtyFlags.
                dirtyFlags |= isLoading ? 268435456L : 134217728L;
            }
            isPageStateOff = !isPageStateOn;
            if ((dirtyFlags & 0x1000088L) != 0L) {
                if (!isPageStateOn) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            // showWhenNotLoading is computed only when the loading value or a full rebind is
            // dirty. Its write at the end uses the same 0x1000080 guard, so the false default here
            // is never applied.
            if ((dirtyFlags & 0x1000080L) != 0L) {
                isNotLoading = !isLoading;
                showWhenNotLoading = ViewDataBinding.safeUnbox(isNotLoading);
            } else {
                showWhenNotLoading = false;
                isNotLoading = false;
            }
        } else {
            showWhenNotLoading = false;
            isLoading = false;
            isPageStateOff = false;
            isNotLoading = false;
            isPageStateOn = false;
        }
        boolean hasNoNext;
        // Needed only for the enabled state of the slot 5 include, under the same 0x1000800 guard.
        if ((dirtyFlags & 0x1000800L) != 0L) {
            hasNoNext = !hasNext;
        } else {
            hasNoNext = false;
        }
        long thumbnailFlags = dirtyFlags & 0x1040000L;
        int thumbnailsVisibility;
        if (thumbnailFlags != 0L) {
            if (thumbnailFlags != 0L) {
                if (showThumbnails) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE. For example, showThumbnails false hides the
            // passwordNeededState root and removes it from layout.
            thumbnailsVisibility = showThumbnails ? 0 : 8;
        } else {
            thumbnailsVisibility = 0;
        }
        String counterText;
        // Runs on a new listener model (0x100000) or a new counter value (0x20). Re-registering
        // slot 5 each time keeps the observer on the listener's current LiveData, and drops it
        // when the listener is null.
        if ((dirtyFlags & 0x1100020L) != 0L) {
            LiveData counterTextData;
            if (fileSearchViewModel != null) {
                counterTextData = fileSearchViewModel.getCounterText();
            } else {
                counterTextData = null;
            }
            updateLiveDataRegistration(5, counterTextData);
            if (counterTextData != null) {
                counterText = (String) counterTextData.getValue();
            } else {
                counterText = null;
            }
        } else {
            counterText = null;
        }
        long previousFlags = dirtyFlags & 0x1240000L;
        // Records whether hasPrevious was true as a local bit, which the slot 5 visibility rule
        // checks below.
        if (previousFlags != 0L && previousFlags != 0L) {
            if (hasPrevious) {
                dirtyFlags |= 0x40000000L;
            } else {
                dirtyFlags |= 0x20000000L;
            }
        }
        boolean isAgendaOrInvitation;
        boolean isNotInvitation;
        String title;
        boolean bookmarked;
        boolean orientation;
        // A new file model, or a new value in any of its three observed LiveData, enters this
        // block; each part below rereads only what its own bit covers.
        if ((dirtyFlags & 0x1800016L) != 0L) {
            if ((dirtyFlags & 0x1800002L) != 0L) {
                LiveData titleData;
                if (fileViewModel != null) {
                    titleData = fileViewModel.getDocumentTitle();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(1, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // These two values are not observed, so they refresh only when the file model itself
            // changes or on a full rebind.
            if ((dirtyFlags & 0x1800000L) != 0L && fileViewModel != null) {
                isAgendaOrInvitation = fileViewModel.isMeetingDocument();
                isNotInvitation = fileViewModel.hasDocumentMeta();
            } else {
                isAgendaOrInvitation = false;
                isNotInvitation = false;
            }
            if ((dirtyFlags & 0x1800004L) != 0L) {
                LiveData orientationData;
                if (fileViewModel != null) {
                    orientationData = fileViewModel.getHorizontalScrolling();
                } else {
                    orientationData = null;
                }
                updateLiveDataRegistration(2, orientationData);
                // The horizontal-scrolling value becomes the selected state of the ActionsBinding
                // include; a null value gives false.
                orientation = ViewDataBinding.safeUnbox(orientationData != null ? (Boolean) orientationData.getValue() : null);
            } else {
                orientation = false;
            }
            if ((dirtyFlags & 0x1800010L) != 0L) {
                LiveData bookmarkedData;
                if (fileViewModel != null) {
                    bookmarkedData = fileViewModel.getUnread();
                } else {
                    bookmarkedData = null;
                }
                updateLiveDataRegistration(4, bookmarkedData);
                // The unread value goes to setArchived on the ActionsBinding include; a null model
                // or value gives false.
                bookmarked = ViewDataBinding.safeUnbox(bookmarkedData != null ? (Boolean) bookmarkedData.getValue() : null);
            } else {
                bookmarked = false;
            }
        } else {
            title = null;
            orientation = false;
            bookmarked = false;
            isNotInvitation = false;
            isAgendaOrInvitation = false;
        }
        if ((dirtyFlags & 0x400000000L) != 0L) {
            // The page state being off is the only case where pinned can be true, so isNotLoading
            // is refreshed here even when only the page state changed.
            isNotLoading = !isLoading;
        }
        long foregroundFlags = dirtyFlags & 0x1000088L;
        if (foregroundFlags != 0L) {
            // From here on, set when the page state is on or loading is running.
            if (isLoading) {
                isPageStateOn = true;
            }
            if (foregroundFlags != 0L) {
                dirtyFlags |= isPageStateOn ? 68719476736L : 34359738368L;
            }
            // Example: page state false and loading true still gets the drawable. Both false leave
            // foreground null, which clears any earlier foreground on view 3.
            if (isPageStateOn) {
                foreground = ContextDrawables.getDrawable(this.mboundView3.getContext(), 2131231427);
            }
        }
        boolean hideEmptyState;
        // The local bit 0x40000000 is set above only when hasPrevious is true, so hideEmptyState
        // becomes !showThumbnails here. Together with the reset below, the rule is hasPrevious &&
        // !showThumbnails.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            if ((dirtyFlags & 0x1040000L) != 0L) {
                if (showThumbnails) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            hideEmptyState = !showThumbnails;
        } else {
            hideEmptyState = false;
        }
        long emptyStateFlags = dirtyFlags & 0x1240000L;
        int emptyStateVisibility;
        if (emptyStateFlags != 0L) {
            if (!hasPrevious) {
                hideEmptyState = false;
            }
            if (emptyStateFlags != 0L) {
                dirtyFlags |= hideEmptyState ? 4294967296L : 2147483648L;
            }
            // Example: hasPrevious true and showThumbnails false give 8 (GONE) for the slot 5
            // include; any other pair gives 0 (VISIBLE).
            emptyStateVisibility = !hideEmptyState ? 0 : 8;
        } else {
            emptyStateVisibility = 0;
        }
        long pinnedFlags = dirtyFlags & 0x1000088L;
        // True only when the page state is off and loading is not running: both false gives true,
        // and loading true gives false.
        boolean pinned = pinnedFlags != 0L && isPageStateOff ? isNotLoading : false;
        if ((dirtyFlags & 0x1240000L) != 0L) {
            // From here each write runs only when one of its inputs' bits, or the full-rebind bit,
            // is set.
            this.mboundView5.getRoot().setVisibility(emptyStateVisibility);
        }
        if ((dirtyFlags & 0x1080000L) != 0L) {
            this.mboundView5.setCount(badgeCount);
        }
        if ((dirtyFlags & 0x1000800L) != 0L) {
            this.mboundView5.setExpanded(hasNext);
            this.mboundView5.setSelected(hasNext);
            // Expanded and selected follow hasNext directly, while enabled takes its opposite.
            this.mboundView5.setEnabled(hasNoNext);
        }
        // The six listeners never change, so they are attached only on a full rebind; they look up
        // the current models when fired.
        if ((0x1000000L & dirtyFlags) != 0L) {
            this.mboundView5.setActionModel(this.mCallback80);
            this.mboundView8.setOnAttachClick(this.mCallback87);
            this.mboundView8.setOnMicClick(this.mCallback88);
            this.passwordNeededState.setViewModel(this.mCallback92);
            this.searchResults.setSecondaryImage(this.mCallback85);
            this.searchResults.setPrimaryImage(this.mCallback83);
        }
        if (pinnedFlags != 0L) {
            // Foreground and pinned share the 0x1000088 guard because both come from the
            // page-state and loading values.
            this.mboundView3.setForeground(foreground);
            this.mboundView8.setPinned(pinned);
        }
        if ((0x1010000L & dirtyFlags) != 0L) {
            this.mboundView8.setShowBadge(loading);
        }
        if ((0x1000200L & dirtyFlags) != 0L) {
            this.mboundView8.setShowDivider(editing);
        }
        if ((0x1008000L & dirtyFlags) != 0L) {
            this.mboundView8.setMuted(visible);
        }
        if ((0x1400000L & dirtyFlags) != 0L) {
            this.mboundView8.setOnBackClick(previousClickListener);
        }
        if ((0x1004000L & dirtyFlags) != 0L) {
            this.mboundView8.setOnMenuClick(nextClickListener);
        }
        if ((0x1020000L & dirtyFlags) != 0L) {
            this.mboundView8.setOnSendClick(thumbnailClickListener);
        }
        if ((dirtyFlags & 0x1800000L) != 0L) {
            // isMeetingDocument goes to setOnline and hasDocumentMeta to setCount on the
            // ActionsBinding include.
            this.mboundView8.setOnline(isAgendaOrInvitation);
            this.mboundView8.setCount(isNotInvitation);
        }
        if ((dirtyFlags & 0x1800004L) != 0L) {
            this.mboundView8.setSelected(orientation);
        }
        if ((dirtyFlags & 0x1800010L) != 0L) {
            this.mboundView8.setArchived(bookmarked);
        }
        if ((dirtyFlags & 0x1800002L) != 0L) {
            this.mboundView8.setLabel(title);
        }
        if ((dirtyFlags & 0x1000080L) != 0L) {
            // The ActionsBinding root and the top frame both get the negated loading value, so
            // they follow the loading LiveData together.
            ViewExtensionsKt.setVisibleWhenKeyboardOpen(this.mboundView8.getRoot(), showWhenNotLoading);
            ViewExtensionsKt.setVisibleWhenKeyboardOpen(this.topFrame, showWhenNotLoading);
        }
        if ((dirtyFlags & 0x1040000L) != 0L) {
            // Uses the showThumbnails visibility computed above: 0 when true, 8 when false.
            this.passwordNeededState.getRoot().setVisibility(thumbnailsVisibility);
        }
        if ((0x1001000L & dirtyFlags) != 0L) {
            this.passwordNeededState.setLoading(fullscreen);
        }
        if ((dirtyFlags & 0x1100020L) != 0L) {
            this.searchResults.setTitle(counterText);
        }
        if ((0x1002000L & dirtyFlags) != 0L) {
            this.searchResults.setCurrentPage(pageIndex);
        }
        if ((dirtyFlags & 0x1000400L) != 0L) {
            this.searchResults.setPageCount(pageCount);
        }
        // Includes are flushed last, after they have received this pass's values, so each applies
        // its own pending changes in this same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView5);
        ViewDataBinding.executeBindingsOn(this.passwordNeededState);
        ViewDataBinding.executeBindingsOn(this.searchResults);
        ViewDataBinding.executeBindingsOn(this.mboundView8);
        ViewDataBinding.executeBindingsOn(this.commentBanner);
    }
}
