/*
 * Binds one nullable BannerData to a card made of a background container, an icon, a message label
 * and an action button. Setting the item through setMeetingItem or setVariable sets a dirty bit
 * and requests a rebind. executeBindings later copies and clears the bits under the lock and
 * pushes every derived value to the views in one pass. The banner type supplies the container
 * background and one tint shared by the icon and the label text, while the ok action reaches the
 * button through one reused ClickListenerWrapper.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

public class ActionCardBinding extends BannerComponentBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final ConstraintLayout containerLayout;
    @NonNull
    private final CardView cardView;
    private long dirtyFlags = -1L;
    public ActionCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots from the views under root: slot 0 is the card, 1 the
        // container, 2 the icon, 3 the label and 4 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private ActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Once mapBindings has located the views, the tag of each bound view is reset to null.
        this.button.setTag(null);
        this.icon.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules a rebind, so the views are filled even if no
        // item is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means the item changed;
                // executeBindings tests the mask 0x3, so either bit rebinds all views.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 65 is consumed; any other id returns false, and a value of the wrong
        // type fails the cast with ClassCastException.
        if (65 == variableId) {
            setMeetingItem((ui.banner.BannerData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeetingItem(@Nullable ui.banner.BannerData MeetingItem) {
        this.mMeetingItem = MeetingItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the field under one lock means a setter running during this pass
            // sets a fresh bit for the next pass instead of being lost. Example: the constructor
            // leaves 2, setMeetingItem makes it 3, and this pass reads 3, leaves 0 and rebinds all
            // views.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String meetingItemActionOkLabel = null;
        java.lang.Integer meetingItemBackgroundRes = null;
        java.lang.Integer meetingItemTintRes = null;
        java.lang.String meetingItemMessage = null;
        ui.banner.BannerType meetingItemType = null;
        boolean meetingItemIconVisible = false;
        android.view.View.OnClickListener meetingItemOkAction = null;
        android.view.View.OnClickListener meetingItemOkActionAndroidViewViewOnClickListener = null;
        java.lang.Integer meetingItemIcon = null;
        ui.banner.BannerData meetingItem = this.mMeetingItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item every value stays null or false, so the button loses its label
                // and listener, the icon is cleared and hidden, and the background and tints get
                // null.
                if (meetingItem != null) {
                    meetingItemActionOkLabel = meetingItem.getActionOkLabel();
                    meetingItemOkAction = meetingItem.getOkAction();
                    meetingItemMessage = meetingItem.getMessage();
                    meetingItemType = meetingItem.getType();
                    meetingItemIcon = meetingItem.getIcon();
                }

                // wrap returns the wrapper itself for a non-null action; with no action the button
                // gets a null listener.
                if (meetingItemOkAction != null) {
                    // read meetingItemOkAction::wrap
                    meetingItemOkActionAndroidViewViewOnClickListener = (((mMeetingItemOkActionAndroidViewViewOnClickListener == null) ? (mMeetingItemOkActionAndroidViewViewOnClickListener = new ActionCardBinding.ClickListenerWrapper()) : mMeetingItemOkActionAndroidViewViewOnClickListener).wrap(meetingItemOkAction));
                }

                // A null type leaves both the background and the shared tint null.
                if (meetingItemType != null) {
                    // read meetingItem.type::backgroundRes
                    meetingItemBackgroundRes = meetingItemType.getBackgroundRes();
                    // read meetingItem.type::tintRes
                    meetingItemTintRes = meetingItemType.getTintRes();
                }

            if((dirtyFlags & 0x3L) != 0) {

                    // read meetingItem.icon != null
                    meetingItemIconVisible = (meetingItemIcon) != (null);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.button.setOnClickListener(meetingItemOkActionAndroidViewViewOnClickListener);
                app.view.ext.CommonBindingAdapters.setText(this.button, meetingItemActionOkLabel);
                app.view.ext.ViewExtensionsKt.setImageRes(this.icon, meetingItemIcon);
                app.view.ext.ViewExtensionsKt.setVisible(this.icon, meetingItemIconVisible);
                app.view.ext.ColorBindingAdapter.setTint(this.icon, meetingItemTintRes);
                app.view.ext.ViewExtensionsKt.setBackgroundRes(this.containerLayout, meetingItemBackgroundRes);
                TextBindingAdapter.setText(this.label, meetingItemMessage);
                app.view.ext.CommonBindingAdapters.setTextColor(this.label, meetingItemTintRes);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        /**
         * Holds the current ok action; because the binding keeps one wrapper and only swaps this
         * field, clicks go to the latest action.
         */
        private android.view.View.OnClickListener value;
        public ClickListenerWrapper wrap(android.view.View.OnClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Created on the first non-null ok action and reused for the life of this binding.
     */
    private ClickListenerWrapper mMeetingItemOkActionAndroidViewViewOnClickListener;
}
