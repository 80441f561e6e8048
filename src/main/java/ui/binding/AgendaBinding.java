/*
 * Binds an agenda screen built from twelve mapped views, five of them included layouts, to three
 * click listeners, loading, expanded and visible flags, and one observed Boolean LiveData. Each
 * setter stores its value in a base-class field, ORs its own bit into mDirtyFlags and requests a
 * rebind. executeBindings() takes and clears the flags under the lock and pushes only the values
 * whose mask matches. Changes in the included bindings and in the LiveData come back through
 * onFieldChange(), which picks a handler by slot and sets a bit. Every pass also flushes the five
 * included bindings.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ext.ViewExtensionsKt;

/**
 * Binds the agenda screen: five included layouts, a list, a content group and the root. Bit 4096
 * in mDirtyFlags is part of every mask in executeBindings(), so setting it makes the next pass rebind
 * everything.
 */
public class AgendaBinding extends OverviewBinding {
    /**
     * Built in the static block: five included layouts under root index 0, placed in array slots 3
     * to 7.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to array slots 8 to 11, which the constructor casts to a Guideline, an
     * ImageView and two TextViews.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 1 headerOne, 2 bannerOne, 4 bannerTwo, 8 hidden LiveData, 16 headerTwo, 32 toolbar, 64
     * menu, 128 add, 256 loading, 512 back, 1024 expanded, 2048 visible, 4096 first pass; every
     * read and write holds the lock on this.
     */
    private long mDirtyFlags;

    /**
     * Created on the first pass that has a non-null menu listener, then reused with a new
     * delegate.
     */
    private AgendaBinding.ClickForwarder mClickForwarder;

    /**
     * Created lazily like mClickForwarder and reused; it only ever wraps the back listener.
     */
    private ToolbarClickForwarder mToolbarClickForwarder;

    /**
     * Array slot 0, the view passed in; its tag is cleared in the constructor.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Shown while loading is true, the opposite of the list.
     */
    private final androidx.constraintlayout.widget.Group contentGroup;

    // The included bindings under the names this class uses; the same objects the base class
    // holds (3 and 4 unread banners, 5 the bottom toolbar, 7 and 6 the two headers).
    private final CheckableRowBinding bannerOne;

    private final CheckableRowBinding bannerTwo;

    private final ActionRowBindingImpl toolbar;

    private final ItemAgendaHeaderBinding headerOne;

    private final ItemAgendaHeaderBinding headerTwo;

    public AgendaBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and fills a 12-slot array; the indices used below are
        // fixed by sIncludes and sViewsWithIds.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private AgendaBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArray) {
        // The 6 is the count of observable slots, matching cases 0 to 5 in onFieldChange(); the
        // base class receives slots 7 and 6 in that order.
        super(bindingComponent, view, 6,
                (ItemAgendaHeaderBinding) objArray[7],
                (RecyclerView) objArray[1],
                (ActionRowBindingImpl) objArray[5],
                (CheckableRowBinding) objArray[4],
                (ItemAgendaHeaderBinding) objArray[6],
                (ImageView) objArray[9],
                (TextView) objArray[11],
                (TextView) objArray[10],
                (Guideline) objArray[8],
                (CheckableRowBinding) objArray[3]);
        // -1 marks every bit dirty until invalidateAll() below replaces it with 4096.
        this.mDirtyFlags = -1;
        this.bannerOne = (CheckableRowBinding) objArray[3];
        this.bannerTwo = (CheckableRowBinding) objArray[4];
        this.toolbar = (ActionRowBindingImpl) objArray[5];
        this.headerOne = (ItemAgendaHeaderBinding) objArray[7];
        this.headerTwo = (ItemAgendaHeaderBinding) objArray[6];
        // Links each included binding to this parent so that its rebind requests are routed
        // through this binding.
        setContainedBinding(this.headerOne);
        // Clears the tag mapBindings used to find the view, so the view is no longer treated as an
        // unbound layout view.
        this.recyclerView.setTag(null);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.bannerTwo);
        setContainedBinding(this.headerTwo);
        this.rootLayout = (ConstraintLayout) objArray[0];
        this.rootLayout.setTag(null);
        this.contentGroup = (androidx.constraintlayout.widget.Group) objArray[2];
        this.contentGroup.setTag(null);
        setContainedBinding(this.bannerOne);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // invalidateAll() runs last because it calls invalidateAll() on every included binding, so all fields must already
        // be assigned.
        invalidateAll();
    }

    /**
     * Slot 4 handler: only field id 0, a change of the whole binding, sets bit 16; any other
     * property id is reported as unhandled.
     */
    private boolean onChangeHeaderTwo(ItemAgendaHeaderBinding headerBinding, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 handler for the toolbar; bit 32 matches no mask in executeBindings(), so it only
     * keeps a pass pending.
     */
    private boolean onChangeToolbar(ActionRowBindingImpl toolbarBinding, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 handler for the second banner, same pattern with bit 4.
     */
    private boolean onChangeBannerTwo(CheckableRowBinding bannerBinding, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 handler for the first header, same pattern with bit 1.
     */
    private boolean onChangeHeaderOne(ItemAgendaHeaderBinding headerBinding, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 handler: when the observed Boolean changes, bit 8 falls under mask 4104, so the next
     * pass recomputes whether headerOne is shown.
     */
    private boolean onChangeHeaderHidden(androidx.lifecycle.LiveData liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 handler for the first banner, same pattern with bit 2.
     */
    private boolean onChangeBannerOne(CheckableRowBinding bannerBinding, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first; then each included binding is asked, and any
        // single pending one makes the result true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bannerOne.hasPendingBindings()) {
            return true;
        }
        if (this.bannerTwo.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.headerTwo.hasPendingBindings()) {
            return true;
        }
        if (this.headerOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 4096 alone is enough, because it is part of every mask in
            // executeBindings().
            this.mDirtyFlags = 4096L;
        }
        this.bannerOne.invalidateAll();
        this.bannerTwo.invalidateAll();
        this.toolbar.invalidateAll();
        this.headerTwo.invalidateAll();
        this.headerOne.invalidateAll();
        // Schedules the pass that runs executeBindings() for this binding and the included ones.
        requestRebind();
    }

    /**
     * The field id selects the handler. Slot 3 is the one setLifecycleOwner(LiveData) registers with updateLiveDataRegistration().
     * Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int n, Object object, int n1) {
        switch (n) {
            default:
                return false;
            case 5:
                return this.onChangeToolbar((ActionRowBindingImpl) object, n1);
            case 4:
                return this.onChangeHeaderTwo((ItemAgendaHeaderBinding) object, n1);
            case 3:
                return this.onChangeHeaderHidden((androidx.lifecycle.LiveData) object, n1);
            case 2:
                return this.onChangeBannerTwo((CheckableRowBinding) object, n1);
            case 1:
                return this.onChangeBannerOne((CheckableRowBinding) object, n1);
            case 0:
                return this.onChangeHeaderOne((ItemAgendaHeaderBinding) object, n1);
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each included binding so that their LiveData observers follow
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.bannerOne.setLifecycleOwner(lifecycleOwner);
        this.bannerTwo.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.headerTwo.setLifecycleOwner(lifecycleOwner);
        this.headerOne.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int n, Object object) {
        // Maps a variable id to its setter and returns false for an unknown id; id 146 goes to the
        // LiveData overload, not to the LifecycleOwner one.
        boolean bl = true;
        if (91 == n) {
            setOnMenuClickListener((android.view.View.OnClickListener)object);
        } else if (93 == n) {
            setOnAddClickListener((android.view.View.OnClickListener)object);
        } else if (124 == n) {
            setLoading((Boolean)object);
        } else if (146 == n) {
            setLifecycleOwner((androidx.lifecycle.LiveData)object);
        } else if (96 == n) {
            setOnBackClickListener((android.view.View.OnClickListener)object);
        } else if (99 == n) {
            setExpanded((Boolean)object);
        } else if (101 == n) {
            setVisible((Boolean)object);
        } else {
            bl = false;
        }
        return bl;
    }

    @Override
    public void setOnMenuClickListener(android.view.View.OnClickListener onClickListener) {
        // Bit 64 with 4096 gives mask 4160, so only the headerOne click wiring is redone; the id
        // 91 notification informs observers of this binding.
        this.onMenuClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setOnAddClickListener(android.view.View.OnClickListener onClickListener) {
        // Bit 128 gives mask 4224, which only rewires the toolbar's secondary click.
        this.onAddClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setOnBackClickListener(android.view.View.OnClickListener onClickListener) {
        // Bit 512 gives mask 4608, which rewires the click on headerTwo's root.
        this.onBackClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setExpanded(Boolean bl) {
        // Bit 1024 gives mask 5120, which only shows or hides headerTwo.
        this.isExpanded = bl;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean bl) {
        // Bit 2048 gives mask 6144, which only resets headerOne's text style.
        this.isVisible = bl;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean bl) {
        // Bit 256 gives mask 4352, which toggles the list and the content group together.
        this.loading = bl;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LiveData liveData) {
        // Registers the LiveData under slot 3 before storing it. onFieldChange() sends slot 3 changes to
        // onChangeHeaderHidden, which sets the same bit 8.
        this.updateLiveDataRegistration(3, liveData);
        this.lifecycleOwner = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            // The flags are taken and zeroed in one locked step, so a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each field is read once into a local after the snapshot, so one pass uses one consistent
        // set of values.
        android.view.View.OnClickListener menuListener = this.onMenuClickListener;
        android.view.View.OnClickListener addListener = this.onAddClickListener;
        boolean loading = this.loading;
        androidx.lifecycle.LiveData hidden = this.lifecycleOwner;
        android.view.View.OnClickListener backListener = this.onBackClickListener;
        Boolean expanded = this.isExpanded;
        Boolean visible = this.isVisible;
        ClickForwarder onClickListener;
        // 4160 is 4096 or 64; a null menu listener leaves onClickListener null, and the later call
        // then removes any click listener from headerOne's root.
        if ((l & 4160L) != 0 && menuListener != null) {
            if (this.mClickForwarder == null) {
                this.mClickForwarder = new ClickForwarder();
            }
            onClickListener = this.mClickForwarder.setDelegate(menuListener);
        } else {
            onClickListener = null;
        }
        // 4352 is 4096 or 256; the list is shown only when loading is false.
        boolean listVisible = (l & 4352L) != 0 ? !loading : false;
        // 4104 is 4096 or 8; safeUnbox turns a null LiveData or a null value into false, so the
        // header is shown in that case. With a value of true, headerVisible is false and the root
        // is set to gone.
        boolean headerVisible = (l & 4104L) != 0 ? !androidx.databinding.ViewDataBinding.safeUnbox(hidden != null ? (Boolean)hidden.getValue() : null) : false;
        ToolbarClickForwarder secondHeaderListener = null;
        // 4608 is 4096 or 512; a null back listener leaves secondHeaderListener null, which clears
        // headerTwo's click listener.
        if ((l & 4608L) != 0 && backListener != null) {
            if (this.mToolbarClickForwarder == null) {
                this.mToolbarClickForwarder = new ToolbarClickForwarder();
            }
            secondHeaderListener = this.mToolbarClickForwarder.setDelegate(backListener);
        }
        // 5120 is 4096 or 1024; a null expanded unboxes to false and hides headerTwo.
        boolean showSecondHeader = (l & 5120L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(expanded) : false;
        int n;
        // 6144 is 4096 or 2048; n is the resource id when visible unboxes to true and 0 otherwise,
        // so a null visible gives 0.
        if ((l & 6144L) != 0) {
            boolean visibleValue = androidx.databinding.ViewDataBinding.safeUnbox(visible);
            if ((l & 6144L) != 0) {
                l |= visibleValue ? 16384L : 8192L;
            }
            n = visibleValue ? 2131952220 : 0;
        } else {
            n = 0;
        }
        if ((l & 4160L) != 0) {
            // This runs even when onClickListener is null, so a listener set earlier is removed.
            this.headerOne.getRoot().setOnClickListener(onClickListener);
        }
        // Fixed titles, icons and toolbar state are set only on the first pass after invalidateAll(). Later
        // setter calls never repeat them.
        if ((l & 4096L) != 0) {
            this.headerOne.setTitleRes(2131951649);
            this.headerOne.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231094));
            this.toolbar.setShowClose(false);
            this.toolbar.setShowSend(true);
            this.toolbar.setShowSearch(true);
            this.bannerTwo.setMode(2131820558);
            this.bannerTwo.setSelected(false);
            this.headerTwo.setTitleRes(2131951652);
            this.headerTwo.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231216));
            this.bannerOne.setMode(2131820558);
            this.bannerOne.setSelected(true);
        }
        if ((l & 6144L) != 0) {
            this.headerOne.setTextStyle(n);
        }
        if ((l & 4104) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.headerOne.getRoot(), headerVisible);
        }
        if ((l & 4352L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.recyclerView, listVisible);
            // The content group gets loading directly, so exactly one of the list and the group is
            // visible after this step.
            ViewExtensionsKt.setVisibleOrGone(this.contentGroup, loading);
        }
        if ((l & 4224L) != 0) {
            // The add listener is passed as is, with no forwarder; null clears the toolbar's
            // secondary click.
            this.toolbar.setSecondaryClickListener(addListener);
        }
        if ((l & 4608L) != 0) {
            this.headerTwo.getRoot().setOnClickListener(secondHeaderListener);
        }
        if ((l & 5120L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.headerTwo.getRoot(), showSecondHeader);
        }
        // Included bindings are flushed on every pass, whatever bits are set. Bits 1, 2, 4, 16 and
        // 32 match no mask above, so their only effect is on hasPendingBindings() until this pass clears them.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.bannerOne);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.bannerTwo);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerTwo);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerOne);
    }

    static {
        // Twelve slots in all; the two layouts used twice give both banners and both headers their
        // own slots.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"agenda_unread_banner", "agenda_unread_banner", "toolbar_bottom", "item_agenda_header", "item_agenda_header"}, new int[]{3, 4, 5, 6, 7}, new int[]{2131558432, 2131558432, 2131558868, 2131558561, 2131558561});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // These four views carry no expressions; they fill slots 8 to 11 so the base class can
        // hold them.
        viewsWithIds.put(2131363337, 8);
        viewsWithIds.put(2131362220, 9);
        viewsWithIds.put(2131362222, 10);
        viewsWithIds.put(2131362221, 11);
    }

    /**
     * A reusable listener, so executeBindings() does not allocate on each pass. setDelegate returns null for a
     * null delegate, so callers attach nothing rather than a forwarder whose onClick would throw.
     */
    public static class ClickForwarder implements android.view.View.OnClickListener {
        /**
         * The listener from the latest setDelegate call; onClick forwards to it.
         */
        private android.view.View.OnClickListener mDelegate;

        public ClickForwarder setDelegate(android.view.View.OnClickListener onClickListener) {
            this.mDelegate = onClickListener;
            ClickForwarder result = onClickListener == null ? null : this;
            return result;
        }

        @Override
        public void onClick(View view) {
            // Forwards to the current delegate; executeBindings() attaches this forwarder only
            // after a non-null delegate was set.
            this.mDelegate.onClick(view);
        }
    }

    /**
     * Same pattern as ClickForwarder, kept separate so the back listener on headerTwo does not
     * share a delegate with the menu listener on headerOne.
     */
    public static class ToolbarClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener mDelegate;

        public ToolbarClickForwarder setDelegate(android.view.View.OnClickListener onClickListener) {
            this.mDelegate = onClickListener;
            // Null for a null delegate, so headerTwo's root ends up with no click listener.
            ToolbarClickForwarder result = onClickListener == null ? null : this;
            return result;
        }

        @Override
        public void onClick(View view) {
            this.mDelegate.onClick(view);
        }
    }
}
