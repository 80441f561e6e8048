/*
 * Abstract binding for a layout with a material button, an image and two text views, plus one
 * bindable ErrorStateBase item.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.taskhistory.ErrorStateBase;

public abstract class BaseMaterialButtonBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final ImageView image;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * No setter or getter is declared for this field, so only a subclass or code in the same package
   * can assign it.
   */
  @Bindable
  protected ErrorStateBase mItem;

  protected BaseMaterialButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ImageView image, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
