/*
 * Wraps a layout whose root view is a MaterialButton and exposes that button through getRoot; both
 * inflate overloads end in bind, which casts the inflated root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

public final class ButtonBinding {
  private final MaterialButton rootButton;

  private ButtonBinding(MaterialButton rootButton) {
    this.rootButton = rootButton;
  }

  public MaterialButton getRoot() {
    return rootButton;
  }

  public static ButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The inflater never attaches, so it returns the inflated view itself for bind. The view is
    // then added by hand, and attachToRoot with a null root throws when addView runs.
    View view = inflater.inflate(2131558850, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  public static ButtonBinding bind(View rootView) {
    // A root view that is not a MaterialButton passes this check but fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ButtonBinding((MaterialButton) rootView);
  }
}
