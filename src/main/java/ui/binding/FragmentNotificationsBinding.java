package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_notifications: the toolbar layout of ClickableBinding, whose image view
 * takes the click listener.
 */
public class FragmentNotificationsBinding extends ClickableBinding {

  public FragmentNotificationsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
