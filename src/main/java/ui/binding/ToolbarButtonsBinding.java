/*
 * Declares the shared base for a toolbar layout: seven view references fixed at construction, and
 * fourteen bindable variables that are each set through an abstract setter a concrete binding
 * implements.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarButtonsBinding extends ViewDataBinding {
    /**
     * Views are public final fields, assigned once in the constructor.
     */
    public final AppCompatImageButton backButton;
    public final ImageButton sendButton;
    public final TextView labelView;
    public final ImageButton attachButton;
    public final ConstraintLayout rootLayout;
    public final ImageButton menuButton;
    public final ImageButton micButton;
    /**
     * Five of the variables are click listeners; the rest are flags, a label and a count.
     */
    protected boolean muted;
    protected View.OnClickListener onAttachClick;
    protected String label;
    protected View.OnClickListener onBackClick;
    protected boolean archived;
    protected boolean selected;
    protected View.OnClickListener onMicClick;
    protected boolean online;
    protected boolean showDivider;
    /**
     * count is a boxed Boolean, so unlike the primitive flags it can be null.
     */
    protected Boolean count;
    protected View.OnClickListener onSendClick;
    protected boolean pinned;
    protected boolean showBadge;
    protected View.OnClickListener onMenuClick;


    /**
     * Parameters follow a different order from the field declarations, and subclasses must pass
     * views in this order; several share the ImageButton type, so a swap still compiles.
     */
    protected ToolbarButtonsBinding(
            Object o, View v, int id2,
            AppCompatImageButton backButton,
            ImageButton menuButton,
            ConstraintLayout root,
            TextView labelView,
            ImageButton sendButton,
            ImageButton attachButton,
            ImageButton micButton
    ) {
        super(o, v, id2);
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.rootLayout = root;
        this.labelView = labelView;
        this.sendButton = sendButton;
        this.attachButton = attachButton;
        this.micButton = micButton;
    }

    /**
     * The setters fix only signatures; storage and rebind behaviour come from the concrete
     * binding.
     */
    public abstract void setShowBadge(boolean showBadge);

    public abstract void setShowDivider(boolean showDivider);

    public abstract void setMuted(boolean muted);

    public abstract void setOnBackClick(View.OnClickListener onBackClick);

    public abstract void setOnMenuClick(View.OnClickListener onMenuClick);

    public abstract void setOnSendClick(View.OnClickListener onSendClick);

    public abstract void setOnAttachClick(View.OnClickListener onAttachClick);

    public abstract void setOnMicClick(View.OnClickListener onMicClick);

    public abstract void setCount(Boolean count);

    public abstract void setSelected(boolean selected);

    public abstract void setPinned(boolean pinned);

    public abstract void setArchived(boolean archived);

    public abstract void setOnline(boolean online);

    public abstract void setLabel(String label);
}
