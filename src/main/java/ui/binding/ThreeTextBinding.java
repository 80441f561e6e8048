/*
 * Abstract binding holding three text views and two values, an agenda item and a label. Subclasses
 * store these values through setItem and setLabel, and the views are fixed at construction.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.agenda.AgendaItem;

public abstract class ThreeTextBinding extends ViewDataBinding {

  protected AgendaItem item;
  protected String label;

  public final TextView first;
  public final TextView second;
  public final TextView third;

  protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView first, TextView second, TextView third) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public abstract void setItem(@Nullable AgendaItem item);

  public abstract void setLabel(@Nullable String label);

}
