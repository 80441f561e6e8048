/*
 * Defines the abstract base for the in-meeting presentation controls. It holds the close button,
 * the reconnect and presenter layouts with their texts, and an included presenter item binding. It
 * also holds the inputs that concrete subclasses bind: a color, a message text, the
 * joined-presentation state and an ItemPresenter for actions. Subclasses store the last three
 * through the abstract setters; color has no setter here.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.meeting.navigation.MessageText;
import ch.velsator.boardroom.flows.meeting.CyveVelViewState;
import melrivik.ItemPresenter;

public abstract class PresentationControlsBinding extends ViewDataBinding {
    protected int color;
    public final ConstraintLayout presenterLayout;
    public final TextView presenterText;
    public final ConstraintLayout reconnectLayout;
    protected MessageText presentationMode;
    public final IconItemBinding presenterBinding;
    public final ImageButton closeButton;
    public final TextView reconnectText;
    protected CyveVelViewState.Joined presentationState;
    protected ItemPresenter actions;

    /**
     * Only stores the six views. The include is passed in already built, as presenterBinding.
     */
    protected PresentationControlsBinding(final Object bindingComponent, final View view, final int localFieldCount, final ImageButton closeButton, final ConstraintLayout reconnectLayout, final ConstraintLayout presenterLayout, final TextView reconnectText, final TextView presenterText, final IconItemBinding presenterBinding) {
        super(bindingComponent, view, localFieldCount);
        this.closeButton = closeButton;
        this.reconnectLayout = reconnectLayout;
        this.presenterLayout = presenterLayout;
        this.reconnectText = reconnectText;
        this.presenterText = presenterText;
        this.presenterBinding = presenterBinding;
    }

    public abstract void setActions(final ItemPresenter actions);

    public abstract void setPresentationMode(final MessageText presentationMode);

    public abstract void setPresentationState(final CyveVelViewState.Joined presentationState);
}
