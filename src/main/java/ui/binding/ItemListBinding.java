/*
 * Abstract binding for a list screen with a title view and a linear container. It holds a count, a
 * navigator and three actions named previous, next and done. Subclasses implement the setters, and
 * the getters here return the stored fields, which are null until set. The static inflate methods
 * inflate one fixed layout and cast the resulting binding to this type.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import observable.ObservableFieldProvider;
import app.view.ext.Action;

public abstract class ItemListBinding extends ViewDataBinding {

  /**
   * Written by the subclass setters and read back by the getters below.
   */
  protected Integer count;
  protected Action onPreviousAction;
  protected ObservableFieldProvider navigator;
  protected Action onNextAction;
  protected Action onDoneAction;

  public final LinearLayout container;
  public final TextView title;

  protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = linearLayout;
  }

  /**
   * Passes the default component on to the four-argument overload.
   */
  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is queried and passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout and creates its binding through the given component; with
    // attachToRoot true the view is added to root. The result is cast to this type.
    return (ItemListBinding) ViewDataBinding.inflateInternal(inflater, 2131558727, root, attachToRoot, component);
  }

  @Nullable
  public Integer getCount() {
    return count;
  }

  @Nullable
  public Action getOnPreviousAction() {
    return onPreviousAction;
  }

  @Nullable
  public Action getOnNextAction() {
    return onNextAction;
  }

  @Nullable
  public Action getOnDoneAction() {
    return onDoneAction;
  }

  @Nullable
  public ObservableFieldProvider getNavigator() {
    return navigator;
  }

  public abstract void setOnPreviousAction(@Nullable Action onPreviousAction);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setOnDoneAction(@Nullable Action onDoneAction);

  public abstract void setOnNextAction(@Nullable Action onNextAction);

  public abstract void setNavigator(@Nullable ObservableFieldProvider navigator);

}
