/*
 * Abstract binding for the presentation mode header. It holds the included controls binding, plus
 * three protected inputs that subclasses fill through the abstract setters.
 */
package ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import ch.velsator.boardroom.flows.meeting.CyveVelViewState.Joined;
import melrivik.ItemPresenter;

/**
 * Base of the presentation mode header: the included controls and the presentation they show.
 */
public abstract class PresentationModeBindingBase extends ViewDataBinding {
  /**
   * Binding of the included controls layout, handed in by the subclass.
   */
  public final PresentationControlsBinding presentationControls;

  protected PresentationModeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, PresentationControlsBinding presentationControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.presentationControls = presentationControls;
  }

  protected ItemPresenter actions;

  protected Joined presentationState;

  /**
   * A primitive int, so it reads 0 until a subclass assigns it.
   */
  protected int color;

  public abstract void setActions(ItemPresenter actions);

  public abstract void setPresentationState(Joined presentationState);

  public abstract void setColor(int color);
}
