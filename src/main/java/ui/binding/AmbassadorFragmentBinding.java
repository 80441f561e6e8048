/*
 * Binds a screen layout by mapping the inflated view tree and three included item layouts into
 * fields, storing the flags, actions and click listener given through setVariable or the typed
 * setters, and pushing them into views in executeBindings. Every setter and observed child change
 * ORs a bit into dirtyFlags under the object lock and requests a rebind. executeBindings snapshots
 * and clears those bits, then runs only the view updates whose mask meets them. Clicks on
 * saveButton and titleView come back through onClick and run the matching Action, while iconA
 * clicks go through a reused ClickDelegate.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import adapters.DrawableBindingAdapter;
import callback.ChangeListener;
import app.view.ext.Action;
import app.view.ext.ViewExtensionsKt;
import resources.ContextDrawables;

public class AmbassadorFragmentBinding extends DetailsScreenBinding implements ChangeListener.ClickCallback {

    /**
     * Describes the included layouts: the view in binding slot 3 hosts two includes bound into
     * slots 9 and 10, and the view in slot 5 hosts one include bound into slot 11; mapBindings
     * uses this to create the child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps view ids that carry no binding tag to slots 12 to 15 of the bindings array, so
     * mapBindings still finds those views.
     */
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // The 16 must match the count passed to mapBindings, since both size the same slot array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES.setIncludes(3, new String[]{"item_ambassador", "item_ambassador"}
                , new int[]{9, 10}
                , new int[]{2131558564, 2131558564});
        INCLUDES.setIncludes(5, new String[]{"item_join_ambassador_program"}
                , new int[]{11}
                , new int[]{2131558591});
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(2131363588, 12);
        SPARSE_VIEW_IDS.put(2131363584, 13);
        SPARSE_VIEW_IDS.put(2131362730, 14);
        SPARSE_VIEW_IDS.put(2131363412, 15);
    }

    private final ConstraintLayout root;
    private final ScrollView listScrollView;
    private final LinearLayout containerLayout;
    private final android.view.View.OnClickListener secondaryClickHandler;
    private final android.view.View.OnClickListener primaryClickHandler;
    /**
     * Created on first need in executeBindings and reused afterwards, so a rebind swaps only its
     * delegate instead of allocating a new listener.
     */
    private ClickDelegate cachedClickDelegate;
    /**
     * Pending work as a bit set, read and written only under this object's lock; it starts at all
     * ones so a binding is pending from construction. Bits 0x1 to 0x4 record child changes, 0x8 to
     * 0x200 record setters, and 0x400 means a full rebind.
     */
    private long dirtyFlags = -1L;

    public AmbassadorFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16,
                INCLUDES, SPARSE_VIEW_IDS));
    }

    /**
     * Receives the views in slot order from mapBindings; the 3 passed up is the number of observed
     * local fields, matching the three cases in onFieldChange.
     */
    private AmbassadorFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3
                , (MaterialButton) bindings[7]
                , (ItemSwitchBinding) bindings[10]
                , (AppCompatTextView) bindings[8]
                , (AppCompatImageView) bindings[1]
                , (ItemJoinAmbassadorProgramBinding) bindings[11]
                , (Group) bindings[6]
                , (AppCompatImageView) bindings[14]
                , (ItemSwitchBinding) bindings[9]
                , (ScrollView) bindings[5]
                , (View) bindings[15]
                , (Group) bindings[4]
                , (Toolbar) bindings[13]
                , (FrameLayout) bindings[12]
        );
        // Clearing the tags that mapBindings read keeps them from being matched again, while
        // included layouts are registered as contained bindings so they follow this one.
        this.saveButton.setTag(null);
        setContainedBinding(this.toolbarItemA);
        this.titleView.setTag(null);
        this.iconA.setTag(null);
        setContainedBinding(this.itemRow);
        this.groupA.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.listScrollView = (ScrollView) bindings[2];
        this.listScrollView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        setContainedBinding(this.toolbarItemB);
        this.scrollView.setTag(null);
        this.groupB.setTag(null);
        setRootTag(view);
        // These ids come back to onClick as sourceId: 1 runs actionA from saveButton, 2
        // runs actionB from titleView.
        this.secondaryClickHandler = new ChangeListener(this, 2);
        this.primaryClickHandler = new ChangeListener(this, 1);
        // Marks every view for the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Reports pending work if this binding has dirty bits or any of the three contained bindings
     * has its own; the lock is released before the children are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarItemB.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarItemA.hasPendingBindings()) {
            return true;
        }
        if (this.itemRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the bits with 0x400 alone, which is enough because every mask tested in
     * executeBindings includes 0x400; then invalidates the children and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x400L;
        }
        this.toolbarItemB.invalidateAll();
        this.toolbarItemA.invalidateAll();
        this.itemRow.invalidateAll();
        requestRebind();
    }

    /**
     * Only a change reported with field id 0 is recorded, here as bit 0x2; any other field id
     * returns false and no rebind follows.
     */
    private boolean onJoinProgramChanged(ItemJoinAmbassadorProgramBinding ItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onJoinProgramChanged, recording bit 0x1.
     */
    private boolean onOtherAmbassadorItemChanged(ItemSwitchBinding ItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, recording bit 0x4.
     */
    private boolean onAmbassadorItemChanged(ItemSwitchBinding ItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a change from observed local field 0, 1 or 2 to its handler; any other local field id
     * is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable,
                                    int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOtherAmbassadorItemChanged((ItemSwitchBinding) observable, fieldId);
            case 1:
                return onJoinProgramChanged((ItemJoinAmbassadorProgramBinding) observable, fieldId);
            case 2:
                return onAmbassadorItemChanged((ItemSwitchBinding) observable, fieldId);
        }
        return false;
    }

    /**
     * Passes the owner on to the three contained bindings so they observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarItemB.setLifecycleOwner(lifecycleOwner);
        this.toolbarItemA.setLifecycleOwner(lifecycleOwner);
        this.itemRow.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a variable id to its typed setter and returns false for ids this layout does not
     * declare; a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (218 == variableId) {
            setFlagD((Boolean) variable);
        } else if (157 == variableId) {
            setFlagB((Boolean) variable);
        } else if (163 == variableId) {
            setActionA((Action) variable);
        } else if (169 == variableId) {
            setActionB((Action) variable);
        } else if (23 == variableId) {
            setFlagA((Boolean) variable);
        } else if (51 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (164 == variableId) {
            setFlagC((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores its value, ORs its own dirty bit (here 0x80, which drives toolbarItemA's
     * checked state), notifies observers with the id that setVariable maps to it, and schedules a
     * rebind.
     */
    @Override
    public void setFlagA(Boolean secondItemChecked) {
        this.mFlagA = secondItemChecked;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Bit 0x100 makes the next pass rewrap the listener in cachedClickDelegate and set it on
     * iconA.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    /**
     * Bit 0x10 recomputes group mode, which drives iconA's drawable, listScrollView, groupB and
     * groupA.
     */
    @Override
    public void setFlagB(Boolean groupMode) {
        this.mFlagB = groupMode;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is tested by no mask in executeBindings, because onClick reads mActionA at click
     * time, so a new action takes effect without a rebind.
     */
    @Override
    public void setActionA(Action buttonAction) {
        this.mActionA = buttonAction;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Bit 0x200 updates itemRow's checked state and, together with group mode, groupA's
     * visibility.
     */
    @Override
    public void setFlagC(Boolean joinState) {
        this.mFlagC = joinState;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    /**
     * A null action is skipped, and ids other than 1 and 2 do nothing.
     */
    @Override
    public final void onClick(int sourceId, View text) {
        switch (sourceId) {
            case 1:
                Action buttonAction = this.mActionA;
                if (buttonAction != null) {
                    buttonAction.invoke();
                }
                break;
            case 2:
                Action textAction = this.mActionB;
                if (textAction != null) {
                    textAction.invoke();
                }
                break;
        }
    }

    /**
     * Like setActionA, this value is read only when titleView is clicked.
     */
    @Override
    public void setActionB(Action textAction) {
        this.mActionB = textAction;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    /**
     * Bit 0x8 updates toolbarItemB's checked state.
     */
    @Override
    public void setFlagD(Boolean firstItemChecked) {
        this.mFlagD = firstItemChecked;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter that runs during the pass marks a fresh
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean firstItemChecked = this.mFlagD;
        Boolean groupMode = this.mFlagB;
        Boolean secondItemChecked = this.mFlagA;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        Boolean joinState = this.mFlagC;
        // 0x610 covers full rebind, joinState and groupMode, the inputs to every value derived
        // from group mode.
        long groupModeDirty = dirtyFlags & 0x610L;
        boolean groupModeValue;
        Drawable iconDrawable;
        boolean listVisible;
        if (groupModeDirty != 0) {
            groupModeValue = ViewDataBinding.safeUnbox(groupMode);
            if (groupModeDirty != 0) {
                if (groupModeValue) {
                    // 0x1000 and 0x800 mark true and false group mode in the local copy only;
                    // 0x1000 later gates reading joinState.
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x410L) != 0) {
                dirtyFlags |= groupModeValue ? 0x4000L : 0x2000L;
            }
            // Icon and list visibility depend only on group mode, so a joinState change alone
            // (0x200) leaves them null and false, and their views stay untouched because the block
            // that applies them also needs 0x410.
            if ((dirtyFlags & 0x410L) != 0) {
                boolean notGroupMode = !groupModeValue;
                iconDrawable = groupModeValue
                        ? ContextDrawables.getDrawable(this.iconA.getContext(), 2131231151)
                        : ContextDrawables.getDrawable(this.iconA.getContext(), 2131231135);
                listVisible = ViewDataBinding.safeUnbox(notGroupMode);
            } else {
                listVisible = false;
                iconDrawable = null;
            }
        } else {
            groupModeValue = false;
            listVisible = false;
            iconDrawable = null;
        }
        ClickDelegate clickDelegate;
        // With no listener, clickDelegate stays null and iconA's listener is cleared.
        if ((dirtyFlags & 0x500L) != 0 && clickListener != null) {
            if (this.cachedClickDelegate == null) {
                this.cachedClickDelegate = new ClickDelegate();
            }
            clickDelegate = this.cachedClickDelegate.withDelegate(clickListener);
        } else {
            clickDelegate = null;
        }
        // The join group is shown only in group mode while not yet joined
        boolean notJoined = (dirtyFlags & 0x1000L) != 0 ? !ViewDataBinding.safeUnbox(joinState) : false;
        // Example: after setFlagB(true) then setFlagC(false), bits 0x210 give groupModeValue true
        // and add 0x1000, so notJoined is true and groupA is shown; with setFlagB(false) it is
        // hidden whatever joinState is.
        boolean joinGroupVisible = (dirtyFlags & 0x610L) != 0 && groupModeValue ? notJoined : false;

        // Fixed texts, icons and the two click handlers are set only on a full rebind.
        if ((dirtyFlags & 0x400L) != 0) {
            this.saveButton.setOnClickListener(this.primaryClickHandler);
            this.toolbarItemA.setPrimaryText(getRoot().getResources().getString(2131951661));
            this.toolbarItemA.setIcon(ContextDrawables.getDrawable(getRoot().getContext(), 2131231099));
            this.toolbarItemA.setSecondaryText(getRoot().getResources().getString(2131951673));
            this.toolbarItemA.setHint(getRoot().getResources().getString(2131951675));
            this.toolbarItemA.setValue(getRoot().getResources().getString(2131951677));
            this.titleView.setOnClickListener(this.secondaryClickHandler);
            this.toolbarItemB.setPrimaryText(getRoot().getResources().getString(2131951662));
            this.toolbarItemB.setIcon(ContextDrawables.getDrawable(getRoot().getContext(), 2131231268));
            this.toolbarItemB.setSecondaryText(getRoot().getResources().getString(2131951674));
            this.toolbarItemB.setHint(getRoot().getResources().getString(2131951676));
            this.toolbarItemB.setValue(getRoot().getResources().getString(2131951678));
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.toolbarItemA.setChecked(secondItemChecked);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.iconA.setOnClickListener(clickDelegate);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            DrawableBindingAdapter.setImageDrawable(this.iconA, iconDrawable);
            ViewExtensionsKt.setVisible(this.listScrollView, listVisible);
            ViewExtensionsKt.setVisible(this.groupB, groupModeValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.itemRow.setChecked(joinState);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            ViewExtensionsKt.setVisible(this.groupA, joinGroupVisible);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.toolbarItemB.setChecked(firstItemChecked);
        }
        // Children run after this binding has pushed its values into them, so they apply those
        // values in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarItemB);
        ViewDataBinding.executeBindingsOn(this.toolbarItemA);
        ViewDataBinding.executeBindingsOn(this.itemRow);
    }

    // Forwards clicks to a listener that can be replaced between bindings
    public static class ClickDelegate implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener delegate;

        /**
         * Returns this when given a listener and null otherwise, so the result can be set on a
         * view directly; the delegate field is overwritten either way.
         */
        public ClickDelegate withDelegate(android.view.View.OnClickListener sdk) {
            this.delegate = sdk;

            return (sdk == null) ? null : this;

        }

        /**
         * Forwards the view to whichever listener the last withDelegate call stored.
         */
        @Override
        public void onClick(View variableIsConversation) {
            this.delegate.onClick(variableIsConversation);
        }
    }
}
