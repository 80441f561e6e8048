/*
 * Declares the views of one agenda row and the four values bound into it. AgendaItemBinding
 * resolves the views, implements the setters and reads the protected fields during its binding
 * pass.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.agenda.AgendaItem;

public abstract class AgendaItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ConstraintLayout container;
    /**
     * colorPanel is an included layout held as its own binding. It receives the item's level, type
     * and highlight flag from AgendaItemBinding.
     */
    @NonNull
    public final DualViewBinding colorPanel;
    @NonNull
    public final TextView attendeesText;
    /**
     * The guideline is held only as a reference; AgendaItemBinding binds no value to it.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView organizerText;
    /**
     * mAgendaItem, mSubtitle and mLocation may be null. The binding pass reads each one's effect
     * only when its own dirty bit or the full-rebind bit is set.
     */
    protected boolean mIsHighlighted;
    protected AgendaItem mAgendaItem;
    protected String mSubtitle;
    protected String mLocation;

    protected AgendaItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView durationText, ConstraintLayout container, DualViewBinding colorPanel,
        TextView attendeesText, Guideline guideline, TextView subtitleText, TextView titleText,
        TextView locationText, TextView organizerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.durationText = durationText;
        this.container = container;
        this.colorPanel = colorPanel;
        this.attendeesText = attendeesText;
        this.guideline = guideline;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.locationText = locationText;
        this.organizerText = organizerText;
    }
    public abstract void setHighlighted(boolean isHighlighted);

    public abstract void setAgendaItem(@Nullable AgendaItem agendaItem);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setLocation(@Nullable String location);
}
