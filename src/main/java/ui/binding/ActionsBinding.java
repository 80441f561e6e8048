/*
 * Binds a toolbar layout of seven views (a root ConstraintLayout, a label and five image buttons)
 * to boolean, string and click-listener variables kept in fields inherited from
 * ToolbarButtonsBinding. Each setter stores its value, ORs one bit into dirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits in one locked step and writes only the
 * views whose mask shares a bit with them. Click listeners reach the buttons through small wrapper
 * classes, one per button, which are created on first use and then reused by every later pass.
 */
package ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.DrawableBindingAdapter;
import adapters.TextBindingAdapter;
import resources.ContextDrawables;
import app.view.ext.ViewExtensionsKt;

public class ActionsBinding extends ToolbarButtonsBinding {

    /**
     * Both lookup tables are null, so mapBindings gets no included layouts and no id-to-slot map
     * for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Wrapper listeners stay null until executeBindings first needs one with a non-null delegate,
     * and are then reused on every later pass.
     */
    private DeleteClickListener deleteClickListener;
    private MoreClickListener moreClickListener;
    private EditClickListener editClickListener;
    private ShareClickListener shareClickListener;
    private RowClickListener rowClickListener;
    /**
     * Bit set of pending changes, read and written only under the lock on this. The initial -1
     * marks everything pending, and the constructor's invalidateAll narrows it to 0x4000.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings fills a seven-slot array with the views found under root, and the private
     * constructor casts the slots.
     */
    public ActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order, so a change to the
        // layout must update both the slot count 7 and these indices.
        super(bindingComponent, root, 0,
                (AppCompatImageButton) bindings[4],
                (ImageButton) bindings[1],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[3],
                (ImageButton) bindings[5],
                (ImageButton) bindings[6],
                (ImageButton) bindings[2]);
        // mapBindings has already located these views, so their tags are cleared. setRootTag then
        // ties this binding to root.
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.attachButton.setTag(null);
        this.sendButton.setTag(null);
        this.micButton.setTag(null);
        this.setRootTag(root);
        // Schedules the first full bind. Without it the views keep their layout defaults until
        // some setter runs.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as the setters and executeBindings, so a bit set on another thread
        // is seen here.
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
            // Bit 0x4000 is part of every binding mask, so all views are rebound.
            this.dirtyFlags = 0x4000L;
        }

        this.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count passed to super is 0), so no
     * field change ever asks for a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes a variable id to its setter and returns false only for an id it does not know. Id 116
     * takes a nullable Boolean. The other Boolean ids go to primitive-boolean setters, where a
     * null object throws NullPointerException while unboxing, and any wrongly typed object throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (116 == variableId) {
            setCount((Boolean) object);
        } else if (92 == variableId) {
            setOnMenuClick((View.OnClickListener) object);
        } else if (29 == variableId) {
            setShowDivider((Boolean) object);
        } else if (131 == variableId) {
            this.setSelected((Boolean) object);
        } else if (151 == variableId) {
            this.setOnline((Boolean) object);
        } else if (33 == variableId) {
            this.setMuted((Boolean) object);
        } else if (12 == variableId) {
            setShowBadge((Boolean) object);
        } else if (97 == variableId) {
            this.setOnMicClick((View.OnClickListener) object);
        } else if (94 == variableId) {
            this.setOnSendClick((View.OnClickListener) object);
        } else if (95 == variableId) {
            this.setOnAttachClick((View.OnClickListener) object);
        } else if (150 == variableId) {
            this.setArchived((Boolean) object);
        } else if (214 == variableId) {
            this.setLabel((String) object);
        } else if (90 == variableId) {
            this.setOnBackClick((View.OnClickListener) object);
        } else {
            // 141 is the last id checked, so every unknown id ends here.
            if (141 != variableId) {
                return false;
            }
            this.setPinned((Boolean) object);
        }

        return true;
    }

    /**
     * Every setter below follows one pattern: store the value, OR one dirty bit under the lock,
     * notify the property with the same id setVariable uses, then requestRebind. Bit 0x40 is
     * tested only by mask 0x4044, which sets the back button's visibility.
     */
    @Override
    public void setShowBadge(boolean showBadge) {
        this.online = showBadge;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x40L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is in two masks, 0x4044 (back-button visibility) and 0x4004 (send-button
     * visibility), so one call can update both views.
     */
    @Override
    public void setShowDivider(boolean showDivider) {
        this.pinned = showDivider;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x4L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is tested by mask 0x4020, which picks the send button's drawable.
     */
    @Override
    public void setMuted(boolean muted) {
        this.archived = muted;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x20L;
        }
        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 is in mask 0x5000, which drives only the back button's click listener.
     */
    @Override
    public void setOnBackClick(@Nullable View.OnClickListener listener) {
        this.onAttachClick = listener;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x1000L;
        }
        this.notifyPropertyChanged(90);
        super.requestRebind();
    }

    /**
     * Bit 0x2 is in mask 0x4002, which sets the menu button's click listener.
     */
    @Override
    public void setOnMenuClick(@Nullable View.OnClickListener listener) {
        this.onSendClick = listener;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x2L;
        }
        this.notifyPropertyChanged(92);
        super.requestRebind();
    }

    /**
     * Bit 0x100 is in mask 0x4100, which sets the send button's click listener.
     */
    @Override
    public void setOnSendClick(@Nullable View.OnClickListener listener) {
        this.onMicClick = listener;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x100L;
        }
        this.notifyPropertyChanged(94);
        super.requestRebind();
    }

    /**
     * Bit 0x200 is in mask 0x4200, which sets the attach button's click listener.
     */
    @Override
    public void setOnAttachClick(@Nullable View.OnClickListener listener) {
        this.onMenuClick = listener;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x200L;
        }
        this.notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * Bit 0x80 is in mask 0x4080, which sets the mic button's click listener.
     */
    @Override
    public void setOnMicClick(@Nullable View.OnClickListener listener) {
        this.onBackClick = listener;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x80L;
        }
        this.notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * The only setter that accepts null. Bit 0x1 drives menu-button visibility through mask
     * 0x4001, and a null count is shown as false there.
     */
    @Override
    public void setCount(@Nullable Boolean count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x1L;
        }
        this.notifyPropertyChanged(116);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is in mask 0x4008, which chooses the attach button's drawable.
     */
    @Override
    public void setSelected(boolean selected) {
        this.showDivider = selected;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x8L;
        }
        this.notifyPropertyChanged(131);
        super.requestRebind();
    }

    /**
     * Bit 0x2000 is in mask 0x6000, which sets the attach button's visibility.
     */
    @Override
    public void setPinned(boolean pinned) {
        this.showBadge = pinned;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x2000L;
        }
        this.notifyPropertyChanged(141);
        super.requestRebind();
    }

    /**
     * Bit 0x400 is in mask 0x4400, which chooses the mic button's drawable.
     */
    @Override
    public void setArchived(boolean archived) {
        this.selected = archived;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x400L;
        }
        this.notifyPropertyChanged(150);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is in mask 0x4010, which sets the mic button's visibility.
     */
    @Override
    public void setOnline(boolean online) {
        this.muted = online;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x10L;
        }
        this.notifyPropertyChanged(151);
        super.requestRebind();
    }

    /**
     * Bit 0x800 is in mask 0x4800, which writes the label. A null label is passed through to
     * TextBindingAdapter.
     */
    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x800L;
        }
        this.notifyPropertyChanged(214);
        super.requestRebind();
    }

    /**
     * Example: after only setLabel the flags are 0x800. Only labelFlags (flags & 0x4800) is
     * non-zero, so only labelView is written. After invalidateAll the flags are 0x4000, which
     * every mask contains, so every view is written.
     */
    @Override
    protected void executeBindings() {
        long flags;
        // Copying and zeroing the bits in one locked step means a setter that runs during this
        // pass sets fresh bits and schedules another pass, so its change is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Fields are copied into locals once, so a setter that writes a field after this point
        // does not change the values this pass applies.
        Boolean count = this.count;
        View.OnClickListener sendClick = this.onSendClick;
        boolean pinned = this.pinned;
        boolean showDivider = this.showDivider;
        boolean muted = this.muted;
        boolean archived = this.archived;
        boolean online = this.online;
        View.OnClickListener backClick = this.onBackClick;
        View.OnClickListener micClick = this.onMicClick;
        View.OnClickListener menuClick = this.onMenuClick;
        boolean selected = this.selected;
        String label = this.label;
        View.OnClickListener attachClick = this.onAttachClick;
        boolean showBadge = this.showBadge;
        // safeUnbox turns a null count into false. When bit 0x1 is not pending the value is not
        // used.
        boolean countVisible = (flags & 16385L) != 0L ? ViewDataBinding.safeUnbox(count) : false;
        RowClickListener rowListener = null;
        ShareClickListener shareListener;
        // The wrapper is built only for a non-null delegate, and setListener re-points the same
        // instance, so repeated binds allocate nothing. With a null delegate, shareListener stays
        // null and the menu button's listener is cleared below.
        if ((flags & 16386L) != 0L && sendClick != null) {
            ShareClickListener listener = this.shareClickListener;
            if (listener == null) {
                listener = new ShareClickListener();
                this.shareClickListener = listener;
            }

            shareListener = listener.setListener(sendClick);
        } else {
            shareListener = null;
        }

        long pinnedFlags = flags & 16452L;
        if (pinnedFlags != 0L && pinnedFlags != 0L) {
            flags |= pinned ? 262144L : 131072L;
        }

        long dividerFlags = flags & 16392L;
        Drawable attachDrawable;
        // One of two drawables is chosen by showDivider and resolved against attachButton's
        // context.
        if (dividerFlags != 0L) {
            if (dividerFlags != 0L) {
                flags |= showDivider ? 4194304L : 2097152L;
            }

            Context context;
            int drawableId;
            if (showDivider) {
                context = this.attachButton.getContext();
                drawableId = 2131231278;
            } else {
                context = this.attachButton.getContext();
                drawableId = 2131231279;
            }

            attachDrawable = ContextDrawables.getDrawable(context, drawableId);
        } else {
            attachDrawable = null;
        }

        long archivedFlags = flags & 16416L;
        Drawable sendDrawable;
        // The send button's drawable is chosen by archived, the same way as the attach drawable
        // above.
        if (archivedFlags != 0L) {
            if (archivedFlags != 0L) {
                flags |= archived ? 1048576L : 524288L;
            }

            sendDrawable = ContextDrawables.getDrawable(this.sendButton.getContext(), archived ? 2131231160 : 2131231159);
        } else {
            sendDrawable = null;
        }

        MoreClickListener moreListener;
        // Same wrapper pattern; the result becomes the mic button's listener.
        if ((flags & 16512L) != 0L && backClick != null) {
            MoreClickListener listener = this.moreClickListener;
            if (listener == null) {
                listener = new MoreClickListener();
                this.moreClickListener = listener;
            }

            moreListener = listener.setListener(backClick);
        } else {
            moreListener = null;
        }

        DeleteClickListener deleteListener;
        // Same wrapper pattern; the result becomes the send button's listener.
        if ((flags & 16640L) != 0L && micClick != null) {
            DeleteClickListener listener = this.deleteClickListener;
            if (listener == null) {
                listener = new DeleteClickListener();
                this.deleteClickListener = listener;
            }

            deleteListener = listener.setListener(micClick);
        } else {
            deleteListener = null;
        }

        EditClickListener editListener;
        // Same wrapper pattern; the result becomes the attach button's listener.
        if ((flags & 16896L) != 0L && menuClick != null) {
            EditClickListener listener = this.editClickListener;
            if (listener == null) {
                listener = new EditClickListener();
                this.editClickListener = listener;
            }

            editListener = listener.setListener(menuClick);
        } else {
            editListener = null;
        }

        long selectedFlags = flags & 17408L;
        Drawable micDrawable;
        // The mic button's drawable is chosen by selected.
        if (selectedFlags != 0L) {
            if (selectedFlags != 0L) {
                flags |= selected ? 65536L : 32768L;
            }

            micDrawable = ContextDrawables.getDrawable(this.micButton.getContext(), selected ? 2131231315 : 2131231140);
        } else {
            micDrawable = null;
        }

        long labelFlags = flags & 18432L;
        long attachClickFlags = flags & 20480L;
        // rowListener stays null when the bit is pending but attachClick is null, which clears the
        // back button's listener below.
        if (attachClickFlags != 0L && attachClick != null) {
            RowClickListener listener = this.rowClickListener;
            if (listener == null) {
                listener = new RowClickListener();
                this.rowClickListener = listener;
            }

            rowListener = listener.setListener(attachClick);
        }

        long showBadgeFlags = flags & 24576L;
        long backVisibleFlags = flags & 16452L;
        // The back button is visible only when both pinned and online are true. For example,
        // pinned true and online false hides it.
        boolean backVisible = backVisibleFlags != 0L ? (pinned ? online : false) : false;
        // From here on each view property is written only when its mask matches the taken flags,
        // so views with no pending bit keep their current state.
        if (attachClickFlags != 0L) {
            this.backButton.setOnClickListener(rowListener);
        }

        if (backVisibleFlags != 0L) {
            ViewExtensionsKt.setVisible(this.backButton, backVisible);
        }

        if ((flags & 16386L) != 0L) {
            this.menuButton.setOnClickListener(shareListener);
        }

        if ((flags & 16385L) != 0L) {
            ViewExtensionsKt.setVisible(this.menuButton, countVisible);
        }

        if (labelFlags != 0L) {
            TextBindingAdapter.setText(this.labelView, label);
        }

        if ((flags & 16896L) != 0L) {
            this.attachButton.setOnClickListener(editListener);
        }

        if ((flags & 16392L) != 0L) {
            DrawableBindingAdapter.setDrawable(this.attachButton, attachDrawable);
        }

        if (showBadgeFlags != 0L) {
            ViewExtensionsKt.setVisible(this.attachButton, showBadge);
        }

        if ((flags & 16640L) != 0L) {
            this.sendButton.setOnClickListener(deleteListener);
        }

        if ((flags & 16416L) != 0L) {
            DrawableBindingAdapter.setDrawable(this.sendButton, sendDrawable);
        }

        if ((flags & 16388L) != 0L) {
            ViewExtensionsKt.setVisible(this.sendButton, pinned);
        }

        if ((flags & 16512L) != 0L) {
            this.micButton.setOnClickListener(moreListener);
        }

        if ((flags & 17408L) != 0L) {
            DrawableBindingAdapter.setDrawable(this.micButton, micDrawable);
        }

        if ((flags & 16400L) != 0L) {
            ViewExtensionsKt.setVisible(this.micButton, muted);
        }
    }

    /**
     * Forwards each click to the delegate given by the last setListener call. setListener returns
     * this only for a non-null delegate, so executeBindings never hands a view a wrapper with a
     * null delegate. This one serves the menu button.
     */
    public static class ShareClickListener implements View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ShareClickListener setListener(android.view.View.OnClickListener listeners) {
            this.listener = listeners;
            return listeners == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }

    /**
     * The same forwarding wrapper, used for the mic button.
     */
    public static class MoreClickListener implements android.view.View.OnClickListener {
        private View.OnClickListener listener;

        public MoreClickListener setListener(android.view.View.OnClickListener listeners) {
            this.listener = listeners;
            return listeners == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }

    /**
     * The same forwarding wrapper, used for the send button.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public DeleteClickListener setListener(android.view.View.OnClickListener listeners) {
            this.listener = listeners;
            return listeners == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }

    /**
     * The same forwarding wrapper, used for the attach button.
     */
    public static class EditClickListener implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public EditClickListener setListener(android.view.View.OnClickListener listeners) {
            this.listener = listeners;
            return listeners == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }

    /**
     * The same forwarding wrapper, used for the back button.
     */
    public static class RowClickListener implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public RowClickListener setListener(android.view.View.OnClickListener listeners) {
            this.listener = listeners;
            return listeners == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }
}
