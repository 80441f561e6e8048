/*
 * Binds a toolbar layout: a back button, a close button, a title and colours read from a LiveData
 * of ResourceValue. Each setter stores its value in an inherited field, sets one dirty bit,
 * notifies the property and requests a rebind. executeBindings snapshots and clears the bits, then
 * updates only the views whose mask overlaps them. Click listeners are wrapped in
 * ActionClickListener and NavigationClickListener objects cached in fields and reused each pass.
 * The LiveData is observed through local field 0, so a new value sets bit 0x1 and recolours the
 * views.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.DrawableBindingAdapter;
import adapters.DrawableResolver;
import adapters.ViewBackgroundAdapter;
import app.main.ResourceValue;
import app.view.ext.ColorBindingAdapter;
import app.view.ext.ViewExtensionsKt;
import ch.velsator.boardroom.R;

public class ToolbarBinding5 extends ToolbarBinding4 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Only view_line gets a fixed slot, index 4, which the constructor passes to the superclass as
     * a ConstraintLayout.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.view_line, 4);
    }
    private ActionClickListener mActionClickWrapper;
    private NavigationClickListener mNavigationClickWrapper;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageButton closeButton;
    /**
     * Bits: 0x1 LiveData, 0x2 setBackClickListener, 0x4 title, 0x8 setMenuClickListener, 0x10
     * icon, 0x20 invalidate-all. The starting value of -1 marks all bits dirty before the first
     * pass.
     */
    private long dirtyFlags = -1L;

    public ToolbarBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ToolbarBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the LiveData registered in
        // setLifecycleOwner.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[3]
                , (Toolbar) bindings[0]
                , (ConstraintLayout) bindings[4]
        );
        this.backButton.setTag(null);
        this.closeButton = (ImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) return false;

            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so this forces every view group to
            // rebind.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0: {
                return onLifecycleChanged((LiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onLifecycleChanged(LiveData lifecycle, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the LiveData value changed; returning true tells ViewDataBinding to
            // schedule a rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes each numeric variable id to its setter; an id not listed returns false.
        if (5 == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        } else if (165 == variableId) {
            setTitle((String) variable);
        } else if (39 == variableId) {
            setMenuClickListener((View.OnClickListener) variable);
        } else if (293 == variableId) {
            setLifecycleOwner((LiveData) variable);
        } else if (6 == variableId) {
            setIcon((Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener menuClickListener) {
        // The parameter is stored in the menuClickListener field under bit 0x2. In
        // executeBindings, it drives backButton's click listener and visibility.
        this.menuClickListener = menuClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setMenuClickListener(@Nullable View.OnClickListener backClickListener) {
        // Stored in backClickListener under bit 0x8; executeBindings attaches it to closeButton.
        this.backClickListener = backClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LiveData lifecycleOwner) {
        // Re-registers local field 0, so changes from the new LiveData, and not the old one, set
        // bit 0x1.
        updateLiveDataRegistration(0, lifecycleOwner);
        this.lifecycleOwner = lifecycleOwner;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener menuClickListener = this.menuClickListener;
        String title = this.title;
        boolean actionsEnabled = false;
        ToolbarBinding5.ActionClickListener actionListener = null;
        View.OnClickListener backClickListener = this.backClickListener;
        LiveData lifecycle = this.lifecycleOwner;

        int tintColor = 0;
        ToolbarBinding5.NavigationClickListener backButtonListener = null;
        Drawable icon = this.icon;
        int backgroundColorRes = 0;

        // Mask 0x22 is bit 0x2 plus invalidate-all 0x20. A null listener leaves actionListener
        // null and actionsEnabled false, which hides backButton and clears its click listener.
        long menuClick = 0x22L & dirtyFlags;
        if (menuClick != 0) {
            actionsEnabled = menuClickListener != null;
            if (menuClickListener != null) {
                ToolbarBinding5.ActionClickListener actionListenerWrapper = this.mActionClickWrapper;
                // The wrapper is created once and reused; wrap only swaps its delegate.
                if (actionListenerWrapper == null) {
                    actionListenerWrapper = new ToolbarBinding5.ActionClickListener();
                    this.mActionClickWrapper = actionListenerWrapper;
                }
                actionListener = actionListenerWrapper.wrap(menuClickListener);
            }
        }

        if ((dirtyFlags & 0x28L) != 0) {
            if (backClickListener != null) {
                ToolbarBinding5.NavigationClickListener backClickWrapper = this.mNavigationClickWrapper;
                if (backClickWrapper == null) {
                    backClickWrapper = new ToolbarBinding5.NavigationClickListener();
                    this.mNavigationClickWrapper = backClickWrapper;
                }
                backButtonListener = backClickWrapper.wrap(backClickListener);
            }
        }

        // With no LiveData or a null value, tintColor and backgroundColorRes stay 0 and are
        // applied as 0 to both buttons, the title text and the toolbar background.
        long lifecycleGroup = 0x21L & dirtyFlags;
        if (lifecycleGroup != 0) {
            ResourceValue value = null;
            if (lifecycle != null) {
                value = (ResourceValue) lifecycle.getValue();
            }
            if (value != null) {
                tintColor = value.getTintColor();
                backgroundColorRes = value.getBackgroundColor();
            }
        }

        if ((dirtyFlags & 0x22L) != 0) {
            backButton.setOnClickListener(actionListener);
            ViewExtensionsKt.setVisible(backButton, actionsEnabled);
        }
        // 0x30 is the icon bit 0x10 plus invalidate-all 0x20.
        if ((dirtyFlags & 0x30L) != 0) {
            DrawableBindingAdapter.setDrawable(backButton, icon);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ColorBindingAdapter.setTint(backButton, tintColor);
            ColorBindingAdapter.setTint(closeButton, tintColor);
            titleText.setTextColor(tintColor);
            ViewBackgroundAdapter.setBackground(toolbar, DrawableResolver.toDrawable(backgroundColorRes));
        }
        // Mask 0x28 ties closeButton to the setMenuClickListener bit; a null listener clears it.
        if ((dirtyFlags & 0x28L) != 0) {
            closeButton.setOnClickListener(backButtonListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            titleText.setText(title);
        }
    }

    /**
     * Forwards clicks to the listener last passed to wrap. wrap returns null for a null delegate,
     * and executeBindings only calls it with a non-null one, so a view never gets a wrapper whose
     * delegate is null.
     */
    public static class ActionClickListener implements View.OnClickListener {
        private View.OnClickListener value;

        public ActionClickListener wrap(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }

    /**
     * Same pattern as ActionClickListener, used for closeButton.
     */
    public static class NavigationClickListener implements View.OnClickListener {
        private View.OnClickListener value;

        public NavigationClickListener wrap(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
