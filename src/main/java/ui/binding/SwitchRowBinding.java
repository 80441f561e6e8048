/*
 * Abstract binding for a switch row with a guideline, a switch, an icon, a menu button and a
 * title. It also keeps three values, checked, visible and an item, that subclasses fill through
 * the abstract setters.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.factories.SelectionListener;

public abstract class SwitchRowBinding extends ViewDataBinding {

  protected boolean checkedState;
  protected SelectionListener itemData;
  protected boolean visibleState;

  public final Guideline guideline;
  public final ImageView iconView;
  public final ImageButton menuButton;
  public final SwitchMaterial switchView;
  public final TextView titleView;

  /**
   * The parameter names do not follow the types: the SwitchMaterial goes to switchView, the
   * ImageView to iconView and the ImageButton to menuButton.
   */
  protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, SwitchMaterial guideline2, ImageView materialSwitch, ImageButton icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    switchView = guideline2;
    titleView = title;
    iconView = materialSwitch;
    menuButton = icon;
  }

  public abstract void setVisible(boolean Visible);

  public abstract void setEnabled(boolean Enabled);

  public abstract void setItem(@Nullable SelectionListener item);

}
