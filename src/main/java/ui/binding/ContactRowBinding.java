/*
 * Binds a step navigator row with a previous button, a next button and a done control (the title),
 * whose visibility follows a current index held in an observable field, compared against a total
 * count. The previous, next and done actions are plain variables read only when a click arrives,
 * so changing them needs no view update. The index field is registered as local field 0, so when
 * its value changes onFieldChange marks bit 0x1 and the next executeBindings recomputes
 * visibility; setting the navigator or count marks their own bits. Bit 0x40 is full invalidation
 * and appears in every mask used in executeBindings.
 */
package ui.binding;

import android.view.View;

import callback.ChangeListener;
import observable.ObservableFieldProvider;
import app.view.ext.Action;
import app.view.ext.ViewExtensionsKt;

public class ContactRowBinding extends ItemListBinding implements ChangeListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362698, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public ContactRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContactRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot for the observed index field registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ChangeListener(this, 2);
        mCallback6 = new ChangeListener(this, 3);
        mCallback4 = new ChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 239, 200, 185, 170 and 251 map to the next action, done action, count, previous
        // action and navigator; other ids return false.
        if (239 == variableId) {
            setOnNextAction((Action) variable);
        }
        else if (200 == variableId) {
            setOnDoneAction((Action) variable);
        }
        else if (185 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (170 == variableId) {
            setOnPreviousAction((Action) variable);
        }
        else if (251 == variableId) {
            setNavigator((ObservableFieldProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnNextAction(Action item) {
        this.onNextAction = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    @Override
    public void setOnDoneAction(Action item) {
        this.onDoneAction = item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }
    @Override
    public void setNavigator(ObservableFieldProvider item) {
        this.navigator = item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    @Override
    public void setCount(java.lang.Integer count) {
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setOnPreviousAction(Action item) {
        this.onPreviousAction = item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMItem4Count((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMItem4Count(androidx.databinding.ObservableField Item4Count, int fieldId) {
        // Only a change reported with field id 0 marks bit 0x1 and asks for a rebind; other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = this.count;
        ObservableFieldProvider item4 = this.navigator;
        boolean firstVisible = false;
        boolean lastVisible;
        boolean nextVisible;

        // Mask 0x69 is index, count, navigator or full invalidation. A null count unboxes to 0, so
        // count - 1 is -1 and the done control stays hidden for any index at or above zero.
        if ((dirtyFlags & 0x69L) != 0) {
            // read ViewDataBinding.safeUnbox(count)
            int androidxDatabindingViewDataBindingSafeUnboxCount = androidx.databinding.ViewDataBinding.safeUnbox(count);
            androidx.databinding.ObservableField item4ObservableField;
            if (item4 != null) {
                // read item4.getObservableField()
                item4ObservableField = item4.getObservableField();
            } else {
                item4ObservableField = null;
            }
            // Registering here follows the navigator's current field; when the navigator or its
            // field is null, the old registration is dropped.
            updateRegistration(0, item4ObservableField);
            // read ViewDataBinding.safeUnbox(count) - 1
            int androidxDatabindingViewDataBindingSafeUnboxCountMOne = androidxDatabindingViewDataBindingSafeUnboxCount - 1;
            // read ViewDataBinding.safeUnbox(item4.getObservableField().get())
            int currentIndex = androidx.databinding.ViewDataBinding.safeUnbox(item4ObservableField != null ? (java.lang.Integer) item4ObservableField.get() : null);
            // Example with count 3: index 0 hides previous, shows next and hides done; index 2
            // shows previous, hides next and shows done.
            boolean notFirst = (dirtyFlags & 0x61L) != 0 && currentIndex != 0;
            lastVisible = currentIndex == androidxDatabindingViewDataBindingSafeUnboxCountMOne;
            nextVisible = currentIndex != androidxDatabindingViewDataBindingSafeUnboxCountMOne;
            firstVisible = notFirst;
        } else {
            nextVisible = false;
            lastVisible = false;
        }
        // Click handlers are attached only on full invalidation; the actions they call are read at
        // click time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback5);
            this.title.setOnClickListener(mCallback6);
        }
        // The previous button updates only on index, navigator or full invalidation, not on a
        // count change alone, since its visibility depends only on the index.
        if ((dirtyFlags & 0x61L) != 0) {
            ViewExtensionsKt.setVisible(this.mboundView1, firstVisible);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            ViewExtensionsKt.setVisible(this.mboundView2, nextVisible);
            ViewExtensionsKt.setVisible(this.title, lastVisible);
        }
    }
    @Override
    public final void onClick(int _internalCallbackId, android.view.View callbackArg_0) {
        // Each case reads its action at click time; a null action makes the click do nothing.
        switch(_internalCallbackId) {
            case 2: {
                // mItem2 != null
                Action item2 = this.onNextAction;
                if (item2 != null) {
                    item2.invoke();
                }
                break;
            }
            case 3: {
                // mItem3 != null
                Action item3 = this.onDoneAction;
                if (item3 != null) {
                    item3.invoke();
                }
                break;
            }
            case 1: {
                // mItem1 != null
                Action item1 = this.onPreviousAction;
                if (item1 != null) {
                    item1.invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item4.getObservableField()
        flag 1 (0x2L): item2
        flag 2 (0x4L): item3
        flag 3 (0x8L): count
        flag 4 (0x10L): item1
        flag 5 (0x20L): item4
        flag 6 (0x40L): null
    flag mapping end*/
}
