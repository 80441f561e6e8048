/*
 * Abstract binding for a radio row. It holds the radio button, the title text view and the
 * included header binding passed in by a subclass constructor, plus a filter-data view model field
 * that subclasses fill.
 */
package ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.filter.FilterData;

public abstract class RadioRowBinding extends ViewDataBinding {

  public final RadioButton radioButton;
  public final TextView titleTextView;

  protected FilterData viewModel;

  protected RadioRowBinding(Object _bindingComponent, View _root, int _localFieldCount, IconItemBinding iconItemBinding, RadioButton radioButton, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.titleTextView = textView;
    headerBinding = iconItemBinding;
  }

  @NonNull
  public final IconItemBinding headerBinding;

}
