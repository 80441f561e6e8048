/*
 * Binds a radio row for one filter entry: the radio button shows the entry's filter state, the
 * title shows its label, and an included avatar binding appears only when the entry has a member.
 * Both the whole row and the radio button call the entry's onClick function; the row gets its
 * handler through setClickableBackground together with the entry's enabled state. setItem marks
 * bit 0x2 and invalidateAll marks bit 0x4, and executeBindings updates the views when either is
 * set, with 0x4 also wiring the radio button listener. The avatar binding is contained, so
 * invalidation, pending-work checks, lifecycle owner and execution are forwarded to it.
 */
package ui.binding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.agenda.Member;
import adapters.ViewBackgroundAdapter;
import callback.ChangeListener;
import app.filter.FilterBindingsKt;
import app.filter.FilterData;
import app.filter.FilterState;
import app.filter.ItemState;
import kotlin.jvm.functions.Function0;
import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;

public class MemberRadioBinding extends RadioRowBinding implements ChangeListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the avatar layout is included at slot 3 inside root slot 0, and no views are
        // found by id alone.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"member_avatar"},
            new int[] {3},
            new int[] {2131558693});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public MemberRadioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MemberRadioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ClickableCardBinding) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        setContainedBinding(this.headerBinding);
        this.radioButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ChangeListener(this, 2);
        mCallback1 = new ChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 65 is accepted, as the filter entry; any other id returns false.
        if (65 == variableId) {
            setItem((FilterData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(FilterData item) {
        // The entry is stored in viewModel, which both executeBindings and onClick read.
        this.viewModel = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMemberAvatar((ClickableCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMemberAvatar(ClickableCardBinding MemberAvatarItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterData item = viewModel;
        boolean itemMemberJavaLangObjectNull = false;
        java.lang.Integer itemFilterRes;
        boolean itemIsOwnMember;
        java.lang.String itemFilterString;
        boolean itemStateEnabled;
        FilterState itemStateFilterState;

        if ((dirtyFlags & 0x6L) != 0) {
            ItemState itemState;
            Member itemMember;
            // A null item leaves every value false or null, so the avatar hides, the row is not
            // enabled, and the label gets a null resource and null text.
            if (item != null) {
                // read item.getState()
                itemState = item.getState();
                // read item.getFilterRes()
                itemFilterRes = item.getFilterRes();
                // read item.getMember()
                itemMember = item.getMember();
                // read item.isOwnMember()
                itemIsOwnMember = item.isOwnMember();
                // read item.getFilterString()
                itemFilterString = item.getFilterString();
            } else {
                itemIsOwnMember = false;
                itemFilterString = null;
                itemState = null;
                itemFilterRes = null;
                itemMember = null;
            }
            // A null state gives a null filter state and a disabled row.
            if (itemState != null) {
                // read item.getState().isEnabled()
                itemStateEnabled = itemState.isEnabled();
                // read item.getState().getFilterState()
                itemStateFilterState = itemState.getFilterState();
            } else {
                itemStateFilterState = null;
                itemStateEnabled = false;
            }
            // read item.getMember() != null
            if (itemMember != null) {
                itemMemberJavaLangObjectNull = true;
            }
        } else {
            itemIsOwnMember = false;
            itemFilterString = null;
            itemStateFilterState = null;
            itemFilterRes = null;
            itemStateEnabled = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: an entry without a member hides the avatar, while the radio button and
            // title still bind from the same entry.
            ViewExtensionsKt.setVisible(this.headerBinding.getRoot(), itemMemberJavaLangObjectNull);
            FilterBindingsKt.bindFilterState(this.radioButton, itemStateFilterState);
            // The row handler is passed together with the enabled flag, so the adapter decides
            // whether the row takes clicks.
            ViewBackgroundAdapter.setClickableBackground(this.mboundView0, mCallback1, itemStateEnabled);
            CommonBindingAdapters.bindLabel(this.titleTextView, itemFilterRes, itemFilterString, itemIsOwnMember);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The radio button listener does not depend on the item, so it is set only on full
            // invalidation.
            this.radioButton.setOnClickListener(mCallback2);
        }
        // Runs the avatar binding's pending work in this same pass.
        executeBindingsOn(headerBinding);
    }
    @Override
    public final void onClick(int _internalCallbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        FilterData item = viewModel;

        switch(_internalCallbackId) {
            case 2: {
                // Each click reads the entry and its onClick at click time; a null entry or a null
                // function makes the click do nothing.
                if (item != null) {
                    Function0 itemOnClick = item.getOnClick();
                    if (itemOnClick != null) {
                        itemOnClick.invoke();
                    }
                }
                break;
            }
            case 1: {
                if (item != null) {
                    Function0 itemOnClick = item.getOnClick();
                    if (itemOnClick != null) {
                        itemOnClick.invoke();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): memberAvatar
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
