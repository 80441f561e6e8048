/*
 * Base holder for a dialog action row: a title view and two buttons inside a container, plus
 * bindable title, button text, enabled state, tint color, action callback, icon resource, busy
 * state and title visibility. Subclasses implement the abstract setters to push these values into
 * views; getBusy returns the last busy value that setBusy stored.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.view.ext.Action;

import com.google.android.material.button.MaterialButton;

public abstract class DialogActionsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout container;

  @Bindable
  protected String title;

  @Bindable
  protected String buttonText;

  @Bindable
  protected boolean enabled;

  @Bindable
  protected int tintColor;

  @Bindable
  protected Action onAction;

  @Bindable
  protected Integer iconRes;

  @Bindable
  protected boolean busy;

  @Bindable
  protected int visibility;

  /**
   * Each view is stored in the field of the same name; the bindable values keep their Java
   * defaults until their setters run.
   */
  protected DialogActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton positiveButton, MaterialButton negativeButton, TextView titleView,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleView = titleView;
    this.container = container;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setButtonText(@Nullable String buttonText);

  public abstract void setEnabled(boolean enabled);

  public abstract void setTintColor(int tintColor);

  public abstract void setOnAction(@Nullable Action onAction);

  public abstract void setBusy(boolean busy);

  public boolean getBusy() {
    return busy;
  }

  public abstract void setVisibility(int visibility);
}
