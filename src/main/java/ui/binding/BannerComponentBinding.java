package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/banner_component: the banner card of ActionCardBinding (icon, label and
 * button filled from the meeting item), in the layout of its own name.
 */
public class BannerComponentBinding extends ActionCardBinding {

  public BannerComponentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
