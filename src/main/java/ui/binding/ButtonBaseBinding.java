/*
 * Abstract base binding that only holds the icon, button and caption views handed in by a subclass
 * constructor. It declares no variables, and each view field is final and set once.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBaseBinding extends ViewDataBinding {

  public final TextView captionView;
  public final ImageView iconView;
  public final MaterialButton primaryButton;

  protected ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, MaterialButton button, TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    iconView = icon;
    primaryButton = button;
    captionView = caption;
  }

}
