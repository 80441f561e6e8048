/*
 * Binds a toolbar screen to click listeners, strings, booleans, a profile-picture view model and a
 * LiveData of colors. The screen has title and subtitle texts, cancel, next and done buttons, an
 * image and an included layout. Each setter stores its value, ORs a bit into dirtyFlags under the
 * binding's lock, notifies the property and requests a rebind. LiveData registered in local field
 * slots 0, 2 and 3 set bits 1, 4 and 8 through onFieldChange when they change. executeBindings
 * takes and clears the bits, derives only the values whose bits are set, writes them to the views,
 * then runs the included binding. Bit 0x2000 stands for a full invalidation and is part of every
 * mask.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.DrawableResolver;
import adapters.TextBindingAdapter;
import adapters.ViewBackgroundAdapter;
import callback.ChangeListener;
import app.view.ext.ColorBindingAdapter;
import app.view.ext.ViewExtensionsKt;
import app.sync5.ProfilePictureViewModel;
import app.sync5.SyncAnimationsKt;
import app.sync5.SyncStatusRepository;
import app.main.ResourceValue;
import app.viewmodel.MutableLiveData;

public class MeetingDetailBinding extends FilterSelectionBinding implements ChangeListener.ClickCallback {
    /**
     * Twelve views are mapped; the view at index 6 holds an included layout whose binding is
     * placed at index 8.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray viewsWithIds;
    private SyncStatusRepository.SyncStatus oldSyncStatus;
    private ViewClickDelegate primaryClickDelegate;
    private SecondaryClickDelegate secondaryClickDelegate;
    private long dirtyFlags;
    private final View.OnClickListener onClickListener;

    static {
        includes.setIncludes(6, new String[]{"member_avatar"}, new int[]{8}, new int[]{2131558693});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Three views are located by resource id and placed at indices 9, 10 and 11 of the
        // bindings array.
        sparseIntArray.put(2131363589, 9);
        sparseIntArray.put(2131363592, 10);
        sparseIntArray.put(2131361963, 11);
    }

    /**
     * Wraps a stored listener so the same delegate object can be handed to the next button across
     * rebinds.
     */
    public static class SecondaryClickDelegate implements View.OnClickListener {
        private View.OnClickListener listener;

        public SecondaryClickDelegate setListener(View.OnClickListener listener2) {
            this.listener = listener2;
            // Returns null for a null listener, so the view gets no listener instead of a delegate
            // with nothing to forward to.
            return listener2 == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }

    /**
     * Same contract as SecondaryClickDelegate; this one is used for the cancel button.
     */
    public static class ViewClickDelegate implements View.OnClickListener {
        private View.OnClickListener listener;

        public ViewClickDelegate setListener(View.OnClickListener listener2) {
            this.listener = listener2;
            return listener2 == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }

    public MeetingDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root_, 12, includes, viewsWithIds));
    }

    private MeetingDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Four local field slots are reserved for observed objects. The bindings array entries are
        // passed to the base class in the order its constructor expects, with index 8 being the
        // included binding.
        super(bindingComponent, root_, 4, (ImageView) bindings[11], (ImageView) bindings[7], (IconItemBinding) bindings[8],
                (ConstraintLayout) bindings[6], (ImageButton) bindings[4], (TextView) bindings[2], (TextView) bindings[3],
                (ImageButton) bindings[1], (ImageButton) bindings[5], (Toolbar) bindings[0], (ConstraintLayout) bindings[9],
                (Barrier) bindings[10]);
        this.dirtyFlags = -1;
        this.nextImage.setTag((Object) null);
        // Makes the included binding a child of this one, so it is rebound through this binding.
        setContainedBinding(this.toolbarContent);
        this.contentLayout.setTag((Object) null);
        this.cancelButton.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.nextButton.setTag((Object) null);
        this.doneButton.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        setRootTag(root_);
        // Created once with source id 1 and this binding as callback; executeBindings attaches it
        // to the done button on a full invalidation only.
        this.onClickListener = new ChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 is the full-invalidation bit; every mask in executeBindings contains it, so
            // the next pass recomputes and writes every view. The included binding is invalidated
            // too since it keeps its own flags.
            this.dirtyFlags = 8192;
        }
        this.toolbarContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings finishes by
        // running it.
        if (this.toolbarContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field slot an observed object was registered in, and each
        // handler marks one dirty bit. Per the updateLiveDataRegistration calls, slot 0 holds the
        // view model's update-status LiveData, slot 2 its sync-status LiveData and slot 3 the
        // colors LiveData.
        if (localFieldId == 0) {
            return onChangeTitleState((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeSubtitleState((IconItemBinding) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeSettingsState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeLifecycleOwner((androidx.lifecycle.LiveData) object, fieldId);
    }

    private boolean onChangeTitleState(MutableLiveData titleState, int fieldId) {
        // Only field id 0, a change of the whole observed value, marks the bit; other ids return
        // false and trigger no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is in mask 0x2041, so the next pass re-reads the update status and the image
            // visibility.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSubtitleState(IconItemBinding subtitleState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSettingsState(androidx.lifecycle.MutableLiveData settingsState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 is in mask 0x2044, which re-reads the sync status and animates the done
            // button.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeLifecycleOwner(androidx.lifecycle.LiveData lifecycleOwner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 is in mask 0x2008, which recolors the buttons, texts and toolbar background.
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the included binding so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Each known variable id routes to its setter, and an unknown id returns false. Values are
        // cast to the setter's type, so a wrong type fails the cast.
        if (177 == variableId) {
            setOnNextClick((View.OnClickListener) object);
        } else if (242 == variableId) {
            setSubtitle((String) object);
        } else if (294 == variableId) {
            setViewModel((ProfilePictureViewModel) object);
        } else if (247 == variableId) {
            setOnDoneClick((View.OnClickListener) object);
        } else if (88 == variableId) {
            setTitle((String) object);
        } else if (257 == variableId) {
            setIsLoading((Boolean) object);
        } else if (259 == variableId) {
            setIsEnabled((Boolean) object);
        } else if (22 == variableId) {
            setIsVisible((Boolean) object);
        } else if (293 == variableId) {
            setLifecycleOwner((androidx.lifecycle.LiveData) object);
        } else if (47 != variableId) {
            return false;
        } else {
            setOnCancelClick((View.OnClickListener) object);
        }
        return true;
    }

    @Override
    public void setIsVisible(Boolean isVisible) {
        // Bit 0x800 belongs to mask 0x2880 and decides whether the next button is clickable.
        this.mIsVisible = isVisible;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setOnCancelClick(View.OnClickListener onCancelClickListener) {
        // Bit 0x1000 belongs to mask 0x3000, which rebuilds the cancel button's listener.
        this.mOnCancelClick = onCancelClickListener;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        // The string goes to mSubtitle with bit 0x100, which executeBindings writes into
        // subtitleText.
        this.mSubtitle = title;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setOnNextClick(View.OnClickListener onDoneClickListener) {
        // The listener goes to mOnDoneClick with bit 0x10, which executeBindings hands to the
        // included binding's setClickListener.
        this.mOnDoneClick = onDoneClickListener;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        // The string goes to mTitle with bit 0x20, which executeBindings writes into titleText.
        this.mTitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time, so a click before setViewModel does nothing.
        ProfilePictureViewModel profilePictureViewModel = this.mViewModel;
        if (profilePictureViewModel != null) {
            profilePictureViewModel.requestRefresh();
        }
    }

    @Override
    public void setOnDoneClick(View.OnClickListener onNextClickListener) {
        // The listener goes to mOnNextClick with bit 0x80, which executeBindings wraps in a
        // delegate for the next button.
        this.mOnNextClick = onNextClickListener;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(Boolean isLoading) {
        // The value goes to mIsEnabled with bit 0x200, which executeBindings uses as the cancel
        // button's visibility.
        this.mIsEnabled = isLoading;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    public void setIsEnabled(Boolean isEnabled) {
        // The value goes to mIsLoading with bit 0x400, which executeBindings passes to
        // swapVisibility and to the subtitle's visibility.
        this.mIsLoading = isEnabled;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LiveData lifecycleOwner) {
        // Registering in slot 3 makes later value changes set bit 8 through onFieldChange; a new
        // LiveData replaces the previous one in that slot.
        updateLiveDataRegistration(3, lifecycleOwner);
        this.mLifecycleOwner = lifecycleOwner;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ProfilePictureViewModel viewModel) {
        // Bit 0x40 is in masks 0x2041 and 0x2044, so a new view model re-reads and re-registers
        // both of its LiveData.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so setters running during the pass set
            // fresh bits for the next rebind instead of being lost.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works from one set of values.
        View.OnClickListener doneClickListener = this.mOnDoneClick;
        String titleValue = this.mTitle;
        ProfilePictureViewModel localViewModel = this.mViewModel;
        View.OnClickListener nextClickListener = this.mOnNextClick;
        String subtitleValue = this.mSubtitle;
        Boolean enabledValue = this.mIsEnabled;
        Boolean loadingValue = this.mIsLoading;
        Boolean visibleValue = this.mIsVisible;
        androidx.lifecycle.LiveData colorsLiveData = this.mLifecycleOwner;
        View.OnClickListener cancelClickListener = this.mOnCancelClick;
        long doneClickDirty = 0x2010L & localDirtyFlags;
        long titleDirty = localDirtyFlags & 0x2020L;
        boolean nextImageVisible;
        SyncStatusRepository.SyncStatus syncStatus;
        // 0x2045 is the union of the two view-model masks below. When neither matches, both
        // results keep their defaults, which are never written because the view updates use the
        // same masks.
        if ((localDirtyFlags & 0x2045L) != 0L) {
            if ((localDirtyFlags & 0x2041L) != 0L) {
                androidx.lifecycle.LiveData indicatorLiveData;
                if (localViewModel != null) {
                    indicatorLiveData = localViewModel.getUpdateStatus();
                } else {
                    indicatorLiveData = null;
                }
                // Re-registering on every matching pass keeps slot 0 pointing at the current view
                // model's LiveData, or empties it when there is no view model.
                updateLiveDataRegistration(0, indicatorLiveData);
                // safeUnbox turns a missing LiveData or a null value into false, which hides the
                // image.
                nextImageVisible = androidx.databinding.ViewDataBinding.safeUnbox(indicatorLiveData != null ? (Boolean) indicatorLiveData.getValue() : null);
            } else {
                nextImageVisible = false;
            }
            if ((localDirtyFlags & 0x2044L) != 0L) {
                androidx.lifecycle.LiveData syncStatusLiveData;
                if (localViewModel != null) {
                    syncStatusLiveData = localViewModel.getSyncStatusLiveData();
                } else {
                    syncStatusLiveData = null;
                }
                // Slot 2 is re-registered the same way, so later status changes set bit 4.
                updateLiveDataRegistration(2, syncStatusLiveData);
                if (syncStatusLiveData != null) {
                    syncStatus = (SyncStatusRepository.SyncStatus) syncStatusLiveData.getValue();
                } else {
                    syncStatus = null;
                }
            } else {
                syncStatus = null;
            }
        } else {
            syncStatus = null;
            nextImageVisible = false;
        }
        long nextButtonDirty = localDirtyFlags & 0x2880L;
        boolean nextButtonClickable;
        SecondaryClickDelegate nextClickDelegate;
        if (nextButtonDirty != 0L) {
            if (nextClickListener != null) {
                // The delegate is created on first use and kept in the field, so rebinds reuse one
                // object; a null listener yields a null delegate.
                SecondaryClickDelegate delegate = this.secondaryClickDelegate;
                if (delegate == null) {
                    delegate = new SecondaryClickDelegate();
                    this.secondaryClickDelegate = delegate;
                }
                nextClickDelegate = delegate.setListener(nextClickListener);
            } else {
                nextClickDelegate = null;
            }
            // Example: a null mIsVisible gives false, so the next button gets the delegate but is
            // not clickable.
            nextButtonClickable = androidx.databinding.ViewDataBinding.safeUnbox(visibleValue);
        } else {
            nextClickDelegate = null;
            nextButtonClickable = false;
        }
        long subtitleDirty = localDirtyFlags & 0x2100L;
        long enabledDirty = localDirtyFlags & 0x2200L;
        // Read only when bit 0x200 or 0x2000 is set; a null value gives false.
        boolean cancelVisible = enabledDirty != 0L ? androidx.databinding.ViewDataBinding.safeUnbox(enabledValue) : false;
        long loadingDirty = localDirtyFlags & 0x2400L;
        boolean loading;
        if (loadingDirty != 0L) {
            loading = androidx.databinding.ViewDataBinding.safeUnbox(loadingValue);
        } else {
            loading = false;
        }
        long colorsDirty = localDirtyFlags & 0x2008L;
        int backgroundColor;
        int tintColor;
        if (colorsDirty != 0L) {
            ResourceValue colors;
            if (colorsLiveData != null) {
                colors = (ResourceValue) colorsLiveData.getValue();
            } else {
                colors = null;
            }
            // With no colors LiveData or no value yet, both colors fall back to 0, which is still
            // applied to every tinted view and the toolbar background.
            if (colors != null) {
                tintColor = colors.getForegroundColor();
                backgroundColor = colors.getBackgroundColor();
            } else {
                tintColor = 0;
                backgroundColor = 0;
            }
        } else {
            tintColor = 0;
            backgroundColor = 0;
        }
        long cancelClickDirty = localDirtyFlags & 0x3000L;
        ViewClickDelegate cancelClickDelegate;
        // The cancel delegate is built only when its mask matches and a listener exists; otherwise
        // the cancel button receives null below.
        if (cancelClickDirty != 0L && cancelClickListener != null) {
            ViewClickDelegate delegate = this.primaryClickDelegate;
            if (delegate == null) {
                delegate = new ViewClickDelegate();
                this.primaryClickDelegate = delegate;
            }
            cancelClickDelegate = delegate.setListener(cancelClickListener);
        } else {
            cancelClickDelegate = null;
        }
        // Each view write below is guarded by the same mask that computed its value, so defaults
        // from skipped branches never reach a view.
        if ((localDirtyFlags & 0x2041L) != 0L) {
            ViewExtensionsKt.setVisible(this.nextImage, nextImageVisible);
        }
        if (doneClickDirty != 0L) {
            this.toolbarContent.setClickListener(doneClickListener);
        }
        if (cancelClickDirty != 0L) {
            this.cancelButton.setOnClickListener(cancelClickDelegate);
        }
        if (colorsDirty != 0L) {
            ColorBindingAdapter.setTint(this.cancelButton, tintColor);
            this.titleText.setTextColor(tintColor);
            this.subtitleText.setTextColor(tintColor);
            ColorBindingAdapter.setTint(this.nextButton, tintColor);
            ColorBindingAdapter.setTint(this.doneButton, tintColor);
            ViewBackgroundAdapter.setBackground(this.toolbar, DrawableResolver.fromColor(backgroundColor));
        }
        if (enabledDirty != 0L) {
            ViewExtensionsKt.setVisible(this.cancelButton, cancelVisible);
        }
        if (loadingDirty != 0L) {
            ViewExtensionsKt.swapVisibility(this.cancelButton, this.subtitleText, this.titleText, loading);
            ViewExtensionsKt.setVisible(this.subtitleText, loading);
        }
        if (titleDirty != 0L) {
            TextBindingAdapter.setText(this.titleText, titleValue);
        }
        if (subtitleDirty != 0L) {
            TextBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
        if (nextButtonDirty != 0L) {
            ViewBackgroundAdapter.setOnClick(this.nextButton, nextClickDelegate, nextButtonClickable);
        }
        // The done button's listener depends on no variable, so it is attached only on a full
        // invalidation.
        if ((0x2000L & localDirtyFlags) != 0L) {
            this.doneButton.setOnClickListener(this.onClickListener);
        }
        long syncStatusDirty = localDirtyFlags & 0x2044L;
        if (syncStatusDirty != 0L) {
            // The previous status is passed before the field is overwritten below, so the
            // animation runs from the old state to the new one.
            SyncAnimationsKt.applySyncAnimation(this.doneButton, this.oldSyncStatus, syncStatus);
        }
        // Remember the last status so the next change can animate from it
        if (syncStatusDirty != 0L) {
            this.oldSyncStatus = syncStatus;
        }
        // The included binding runs last, after it received its click listener in this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbarContent);
    }
}
