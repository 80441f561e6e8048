/*
 * Abstract data-binding base for a form card: the constructor takes twelve already-located views
 * and keeps them as public final fields, while six bindable values (title, subtitle, click
 * listener, footer, label, enabled) sit in protected fields for a subclass to fill. Only setTitle,
 * setClickListener, setFooter and setEnabled are declared as abstract setters, and only title and
 * subtitle have getters here.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractFormBinding extends ViewDataBinding {
  /**
   * Bindable values are protected so an implementing setter can record them and its binding pass
   * can read them; each is null, or false for enabled, until set.
   */
  protected String title;

  protected String subtitle;

  protected View.OnClickListener clickListener;

  protected String footer;

  protected String label;

  protected boolean enabled;

  public final CardView cardView;

  public final TextView titleView;

  public final Space space;

  public final ImageView imageView;

  public final ConstraintLayout container;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final TextView descriptionView;

  public final ScrollView scrollView;

  public final FrameLayout contentFrame;

  public final TextView bodyView;

  public final Barrier barrier;

  /**
   * The first three arguments go straight to ViewDataBinding; each view argument is stored in the
   * field of the same name.
   */
  protected AbstractFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView titleView, Space space,
      ImageView imageView, ConstraintLayout container, MaterialButton primaryButton,
      MaterialButton secondaryButton, TextView descriptionView, ScrollView scrollView,
      FrameLayout contentFrame, TextView bodyView, Barrier barrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleView = titleView;
    this.space = space;
    this.imageView = imageView;
    this.container = container;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.descriptionView = descriptionView;
    this.scrollView = scrollView;
    this.contentFrame = contentFrame;
    this.bodyView = bodyView;
    this.barrier = barrier;
  }

  /**
   * Returns the last stored title, which is not necessarily what the view shows until a binding
   * pass has run.
   */
  public String getTitle() {
    return title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public abstract void setTitle(String title);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setFooter(String footer);

  public abstract void setEnabled(boolean enabled);
}
