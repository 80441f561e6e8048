/*
 * Binds the list screen: six setters store values in the fields of ListScreenBinding, each raises
 * one bit in dirtyFlags, and executeBindings applies only the changed values. The loading flag
 * picks the subtitle's drawable and text and hides the action button. The enabled flag switches
 * between the recycler view and a content group. The value of an observed LiveData supplies the
 * text colors and the toolbar background. The primary listener reaches the action button through a
 * reused ClickForwarder, while the secondary listener goes straight onto the subtitle, which shows
 * only when that listener is present.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.DrawableResolver;
import adapters.TextBindingAdapter;
import adapters.ViewBackgroundAdapter;
import app.main.ResourceValue;
import com.google.android.material.button.MaterialButton;
import resources.ContextDrawables;
import app.view.ext.ViewExtensionsKt;

public class ListScreenBindingImpl extends ListScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id instead of binding tag go to slots 7 to 11; the constructor passes them to
     * the base class.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363589, 7);
        sViewsWithIds.put(2131362484, 8);
        sViewsWithIds.put(2131362224, 9);
        sViewsWithIds.put(2131362226, 10);
        sViewsWithIds.put(2131361940, 11);
    }

    @NonNull
    private final Group contentGroup;
    /**
     * Reused across passes so the action button does not get a new listener object each time a
     * primary listener is bound.
     */
    private ListScreenBindingImpl.ClickForwarder clickListenerHolder;
    /**
     * Bits: 0x1 LiveData or its value, 0x2 secondary listener, 0x4 primary listener, 0x8 loading,
     * 0x10 title, 0x20 enabled and 0x40 full rebind. Higher bits record the loading branch.
     */
    private long dirtyFlags;
    /**
     * Root view at slot 0, kept apart from the base rootLayout field, which holds the id-found
     * view at slot 7.
     */
    private final ConstraintLayout rootLayout2;
    private final TextView titleView;
    /**
     * Tagged view at slot 4 that shows the loading feedback and takes the secondary listener; the
     * base subtitleView field holds the id-found view at slot 10.
     */
    private final TextView subtitleView2;

    public ListScreenBindingImpl(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds)); }

    /**
     * The 1 means one observable field: slot 0, the LiveData from setLifecycleOwner.
     */
    private ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) { super(bindingComponent, root, 1,
            (TextView) bindings[11]
            , (RecyclerView) bindings[5]
            , (MaterialButton) bindings[3]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[8]
            , (Toolbar) bindings[1]
            , (ConstraintLayout) bindings[7]
    ); this.dirtyFlags = -1L;

        this.recyclerView.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag((Object) null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag((Object) null);
        this.subtitleView2 = (TextView) bindings[4];
        this.subtitleView2.setTag((Object) null);
        this.contentGroup = (Group) bindings[6];
        this.contentGroup.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask tested in executeBindings, so the next pass rewrites all
            // views.
            this.dirtyFlags = 64L;

        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the registered LiveData; other slots report no change.
        if (localFieldId == 0) {
            return onLifecycleOwnerChanged((LiveData) object,
                    fieldId);
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (74 == variableId) {
            this.setSecondaryClickListener((View.OnClickListener) variable);
        } else if (39 == variableId) {
            this.setPrimaryClickListener((View.OnClickListener) variable);
        } else if (76 == variableId) {
            this.setLoading((Boolean) variable);
        } else if (165 == variableId) {
            this.setTitle((String) variable);
        } else if (293 == variableId) {
            this.setLifecycleOwner((LiveData) variable);
        } else {
            if (78 != variableId) {
                return false;
            }
            this.setEnabled((Boolean) variable);
        }

        return true;
    }

    private boolean onLifecycleOwnerChanged(LiveData object, int fieldId) {
        // Field id 0 signals that the LiveData changed; bit 0x1 makes the next pass read its value
        // again for the colors.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener) {
        this.primaryClickListener = primaryClickListener;
        synchronized (this) {
            dirtyFlags |= (long) 4;
        }
        notifyPropertyChanged(39);

        super.requestRebind();
    }

    @Override
    public void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener) {
        this.secondaryClickListener = secondaryClickListener;
        synchronized (this) {
            dirtyFlags |= (long) 2;
        }
        notifyPropertyChanged(74);

        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= (long) 8;
        }
        notifyPropertyChanged(76);

        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= (long) 32;
        }
        notifyPropertyChanged(78);

        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= (long) 16;
        }
        notifyPropertyChanged(165);

        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LiveData lifecycleOwner) {
        // Moves the observation from the previous LiveData to this one before storing it, so later
        // value changes arrive in onFieldChange as slot 0.
        updateLiveDataRegistration(0, lifecycleOwner);
        this.lifecycleOwner = lifecycleOwner;
        synchronized (this) {
            dirtyFlags |= (long) 1;
        }
        notifyPropertyChanged(293);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so setter calls made during this
            // pass are kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener mSecondaryClickListener = this.secondaryClickListener;
        View.OnClickListener mPrimaryClickListener = this.primaryClickListener;
        Boolean mLoading = this.loading;
        String mTitle = this.title;
        LiveData mLifecycleOwner = this.lifecycleOwner;
        Boolean mEnabled = this.enabled;
        // Each bit of dirtyFlags marks a variable that changed since the last pass.
        boolean secondaryVisible = (dirtyFlags & 0x42L) != 0L && mSecondaryClickListener != null;
        ResourceValue colors = null;
        ClickForwarder primaryForwarder;
        // A null primary listener gives a null forwarder, which clears the action button's
        // listener. Otherwise the single holder is pointed at the new listener.
        if ((dirtyFlags & 0x44L) != 0L && mPrimaryClickListener != null) {
            ClickForwarder holder = this.clickListenerHolder;
            if (holder == null) {
                holder = new ClickForwarder();
                this.clickListenerHolder = holder;
            }
            primaryForwarder = holder.withListener(mPrimaryClickListener);
        } else {
            primaryForwarder = null;
        }
        long loadingFlags = dirtyFlags & 0x48L;
        Drawable feedbackDrawable;
        String feedbackText;
        boolean actionVisible;
        if (loadingFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset value counts as not loading.
            // Example: setLoading(true) sets 0x8, the subtitle gets the first drawable and string,
            // and the action button is hidden. setLoading(false) picks the second pair and shows
            // the button.
            boolean isLoading = ViewDataBinding.safeUnbox(mLoading);
            if (loadingFlags != 0L) {
                dirtyFlags |= isLoading ? 1280L : 640L;
            }
            feedbackDrawable = isLoading ? ContextDrawables.getDrawable(this.subtitleView2.getContext(), 2131231294)
                    : ContextDrawables.getDrawable(this.subtitleView2.getContext(), 2131231179);
            feedbackText = this.subtitleView2.getResources().getString(isLoading ? 2131951880 : 2131951885);
            actionVisible = ViewDataBinding.safeUnbox(!isLoading);
        } else {
            feedbackDrawable = null;
            feedbackText = null;
            actionVisible = false;
        }
        long titleFlags = 0x50L & dirtyFlags;
        long colorFlags = dirtyFlags & 0x41L;
        int textColor;
        int backgroundColor;
        if (colorFlags != 0L) {
            // Colors come from the LiveData's current value; a null LiveData or a null value
            // leaves both colors at 0.
            if (mLifecycleOwner != null) {
                colors = (ResourceValue) mLifecycleOwner.getValue();
            }
            if (colors != null) {
                textColor = colors.getTextColor();
                backgroundColor = colors.getBackgroundColor();
            } else {
                textColor = 0;
                backgroundColor = 0;
            }
        } else {
            textColor = 0;
            backgroundColor = 0;
        }
        long enabledFlags = dirtyFlags & 0x60L;
        boolean isEnabled;
        boolean listVisible;
        if (enabledFlags != 0L) {
            // A null enabled counts as false: the recycler view shows and the content group is
            // hidden. True reverses both.
            isEnabled = ViewDataBinding.safeUnbox(mEnabled);
            listVisible = ViewDataBinding.safeUnbox(!isEnabled);
        } else {
            isEnabled = false;
            listVisible = false;
        }

        if (enabledFlags != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.recyclerView, listVisible);

            ViewExtensionsKt.setVisibleOrGone(this.contentGroup, isEnabled);
        }

        if ((dirtyFlags & 0x44L) != 0L) {

            this.actionButton.setOnClickListener(primaryForwarder);
        }

        if (colorFlags != 0L) {

            this.actionButton.setTextColor(textColor);

            this.titleView.setTextColor(textColor);

            ViewBackgroundAdapter.setBackground(this.toolbar,
                    DrawableResolver.resolve(backgroundColor));
        }

        if ((dirtyFlags & 0x48L) != 0L) {

            ViewExtensionsKt.setVisibleOrGone(this.actionButton, actionVisible);

            TextBindingAdapter.setLeftDrawable(this.subtitleView2, feedbackDrawable);

            TextBindingAdapter.setText(this.subtitleView2, feedbackText);
        }

        if (titleFlags != 0L) {

            this.titleView.setText(mTitle);
        }

        // Example: setSecondaryClickListener(null) sets 0x2, and the subtitle loses its click
        // listener and is hidden.
        if ((dirtyFlags & 0x42L) != 0L) {

            this.subtitleView2.setOnClickListener(mSecondaryClickListener);

            ViewExtensionsKt.setVisibleOrGone(this.subtitleView2, secondaryVisible);
        }
    }

    /**
     * Forwards clicks to the listener last given to withListener, so one instance can serve
     * successive primary listeners.
     */
    public static class ClickForwarder implements View.OnClickListener {
        private View.OnClickListener listener;

        public ClickForwarder withListener(View.OnClickListener listener) {
            this.listener = listener;
            // Returns this only when a listener was given; null tells the caller to clear the
            // view's listener instead.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }
}
