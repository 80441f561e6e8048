/*
 * Binds a three-view toolbar row, made of a root layout, a back button and a close button, to
 * seven bindable values: four booleans and two click listeners, each with its own dirty bit, plus
 * bit 0x80 that invalidateAll sets to force a full pass. Each setter stores its value, marks its
 * bit, notifies observers and requests a rebind. executeBindings later takes and clears the bits
 * under the object lock and updates only the views whose masks include a marked bit. Click
 * listeners reach the buttons through two reusable wrapper objects, and the close-button icon is
 * chosen in two stages through derived bits 0x1000 and 0x2000.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.DrawableBindingAdapter;
import resources.ContextDrawables;
import app.view.ext.ViewExtensionsKt;

public class ActionRowBindingImpl extends ToolbarBinding3  {

    /**
     * Both null: the layout has no included layouts and no views looked up by id, so mapBindings
     * finds all three views from their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private ActionRowBindingImpl.FirstClickWrapper mFirstClickListener;
    /**
     * Created on first use in executeBindings and then reused, so later rebinds only swap the
     * delegate inside the wrapper the button already holds.
     */
    private ActionRowBindingImpl.SecondClickWrapper mSecondClickListener;

    public ActionRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: bindings[0] is the root layout, bindings[1] the back button and bindings[2]
        // the close button, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActionRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[2]
            );
        // The binding tags are only needed by mapBindings; clearing them keeps later tag lookups
        // on these views from seeing them.
        this.backButton.setTag(null);
        this.root.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x80 and schedules the first
        // pass, so every view is written once with the default values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so this one bit makes
                // every block run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is locked because setters on other threads write mDirtyFlags under the same
        // lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each supported variable id is sent to its setter; an id not listed returns false so the
        // caller knows this layout does not use it. The boolean ids need a non-null value, because
        // the cast unboxes it.
        if (117 == variableId) {
            setShowSend((boolean) variable);
        }
        else if (91 == variableId) {
            setPrimaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setShowBack((boolean) variable);
        }
        else if (94 == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setShowClose((boolean) variable);
        }
        else if (33 == variableId) {
            setShowMenu((boolean) variable);
        }
        else if (115 == variableId) {
            setShowSearch((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowBack(boolean ShowBack) {

        this.showMenu = ShowBack;
        synchronized(this) {
            // Bit 0x4 belongs to mask 0xa4, so this change reselects the close-button drawable on
            // the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setShowClose(boolean ShowClose) {

        this.showSearch = ShowClose;
        synchronized(this) {
            // Bit 0x10 belongs only to mask 0x90, so this change updates nothing but the close
            // button's visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setShowMenu(boolean ShowMenu) {

        this.showSend = ShowMenu;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setPrimaryClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener) {

        this.primaryClickListener = PrimaryClickListener;
        synchronized(this) {
            // Bit 0x2 belongs to mask 0x82, so the back button's click listener is set again on
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener) {

        this.secondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setShowSearch(boolean ShowSearch) {

        this.showBack = ShowSearch;
        synchronized(this) {
            // Bit 0x40 belongs to mask 0xc0. For example, calling only this setter leaves 0x40; on
            // the next pass only the back-drawable block and its apply step run, because 0x40 is
            // absent from 0x82, 0xa4, 0x88, 0x81 and 0x90.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setShowSend(boolean ShowSend) {

        this.showClose = ShowSend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there are no field-change
        // callbacks to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setter that runs during this
        // pass marks new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are copied into locals once, so the whole pass works from one snapshot even
        // if a setter changes a field in the middle.
        boolean showBack = this.showClose;
        android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;
        boolean showClose = this.showMenu;
        android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        boolean showSearch = this.showSearch;
        boolean showSend = this.showSend;
        boolean showBack1 = this.showBack;
        android.graphics.drawable.Drawable menuCloseDrawable = null;
        android.graphics.drawable.Drawable backDrawable = null;
        android.graphics.drawable.Drawable closeDrawable = null;

        ActionRowBindingImpl.FirstClickWrapper primaryClickListenerAndroidViewViewOnClickListenerNullableNull1 = null;
        ActionRowBindingImpl.SecondClickWrapper secondaryClickListenerAndroidViewViewOnClickListenerNullableNull1 = null;

        if ((dirtyFlags & 0x82L) != 0) {



                if (primaryClickListener != null) {
                        primaryClickListenerAndroidViewViewOnClickListenerNullableNull1 = (mFirstClickListener == null) ? (mFirstClickListener = new ActionRowBindingImpl.FirstClickWrapper()) : mFirstClickListener;
                        // setDelegate returns the wrapper itself for a non-null delegate, so the
                        // button gets the shared wrapper and not the raw listener.
                        primaryClickListenerAndroidViewViewOnClickListenerNullableNull1 = primaryClickListenerAndroidViewViewOnClickListenerNullableNull1.setDelegate(primaryClickListener);
                }

        }
        if (((dirtyFlags & 0xa4L)) != 0) {

                if (showClose) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
        }
        if ((dirtyFlags & 0x88L) != 0) {



                if (secondaryClickListener != null) {
                        secondaryClickListenerAndroidViewViewOnClickListenerNullableNull1 = (mSecondClickListener == null) ? (mSecondClickListener = new ActionRowBindingImpl.SecondClickWrapper()) : mSecondClickListener;
                        secondaryClickListenerAndroidViewViewOnClickListenerNullableNull1 = secondaryClickListenerAndroidViewViewOnClickListenerNullableNull1.setDelegate(secondaryClickListener);
                }

        }
        // 0xc0 is bit 0x40 plus the full-invalidate bit; the boolean picks one of two back-button
        // drawables.
        if ((dirtyFlags & 0xc0L) != 0) {



                if ((dirtyFlags & 0xc0L) != 0) {
                        if (showBack1) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }


                if (showBack1) {
                    backDrawable = ContextDrawables.getDrawable(backButton.getContext(), 2131231095);
                } else {
                    backDrawable = ContextDrawables.getDrawable(backButton.getContext(), 2131231097);
                }
        }
        if ((dirtyFlags & 0x3000L) != 0) {

                if ((dirtyFlags & 0x1000L) != 0) {
                        if (showSend) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }

                // Within the chosen branch, showSend picks one of two drawables; for example,
                // showClose true sets 0x2000, and showSend true then loads the first of the two
                // menuCloseDrawable resources.
                if ((dirtyFlags & 0x2000L) != 0) {

                        if (showSend) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }

                if ((dirtyFlags & 0x1000L) != 0) {
                        closeDrawable = ContextDrawables.getDrawable(closeButton.getContext(), showSend ? 2131231160 : 2131231159);
                }

                if ((dirtyFlags & 0x2000L) != 0) {
                        if (showSend) {
                            menuCloseDrawable = ContextDrawables.getDrawable(closeButton.getContext(), 2131231157);
                        } else {
                            menuCloseDrawable = ContextDrawables.getDrawable(closeButton.getContext(), 2131231154);
                        }
                }

        }


        if (((dirtyFlags & 0xa4L)) != 0) {

                DrawableBindingAdapter.setImageDrawable(this.closeButton, showClose ? menuCloseDrawable : closeDrawable);
        }
        if (((dirtyFlags & 0x82L)) != 0) {

                this.backButton.setOnClickListener(primaryClickListenerAndroidViewViewOnClickListenerNullableNull1);
        }
        if ((dirtyFlags & 0x88L) != 0) {

                this.closeButton.setOnClickListener(secondaryClickListenerAndroidViewViewOnClickListenerNullableNull1);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                DrawableBindingAdapter.setImageDrawable(this.backButton, backDrawable);
        }
        // Mask 0x81 is bit 0x1 plus the full-invalidate bit.
        if ((dirtyFlags & 0x81L) != 0) {

                ViewExtensionsKt.setVisible(this.backButton, showBack);
        }
        if ((dirtyFlags & 0x90L) != 0) {

                ViewExtensionsKt.setVisible(this.closeButton, showSearch);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showSend
        flag 1 (0x2L): primaryClickListener
        flag 2 (0x4L): showBack
        flag 3 (0x8L): secondaryClickListener
        flag 4 (0x10L): showClose
        flag 5 (0x20L): showMenu
        flag 6 (0x40L): showSearch
        flag 7 (0x80L): null
    flag mapping end*/
    public static class FirstClickWrapper implements android.view.View.OnClickListener {
        /**
         * The listener that clicks are forwarded to; it is replaced on each rebind in which the
         * primary listener changes.
         */
        private android.view.View.OnClickListener value;

        /**
         * Returns null for a null delegate, so the caller sets a null listener on the button and
         * onClick is never reached with no delegate.
         */
        public ActionRowBindingImpl.FirstClickWrapper setDelegate(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Reads the delegate at click time, so a delegate swapped in a later rebind takes
            // effect without setting a new listener on the button.
            this.value.onClick(arg0);
        }
    }
    /**
     * Same as FirstClickWrapper, but it is used for the close button's secondary listener; it has
     * its own instance, so the two buttons never share a delegate.
     */
    public static class SecondClickWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public ActionRowBindingImpl.SecondClickWrapper setDelegate(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
