/*
 * Abstract data-binding base for a preparedness row. It exposes the three views as public fields
 * and declares the highlighted flag and the preparedness level as bound variables, whose setters a
 * subclass must implement.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import app.preparedness.model.PreparednessLevel;

/**
 * Base of the agenda item preparedness row: its guideline, icon and status icon, and the level it shows.
 */
public abstract class AgendaItemPreparednessBindingBase extends ViewDataBinding {
  public final Guideline guideline;

  public final ImageView iconView;

  public final ImageView statusIcon;

  /**
   * The views arrive already located; this class only stores them and does no lookup of its own.
   */
  protected AgendaItemPreparednessBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, ImageView iconView, ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.iconView = iconView;
    this.statusIcon = statusIcon;
  }

  /**
   * Protected so that subclass setters can keep the current values; this class declares them but
   * never reads them.
   */
  protected boolean highlighted;

  protected PreparednessLevel viewModel;

  public abstract void setHighlighted(boolean highlighted);

  public abstract void setViewModel(PreparednessLevel viewModel);
}
