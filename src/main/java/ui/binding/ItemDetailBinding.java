/*
 * Holds the onboarding page's three views and the item they show. The subclass fills the views
 * from that item on each binding pass. getItem returns whatever setItem stored last, including
 * null.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.onboarding.OnboardingViewHolder;

/**
 * Base of the onboarding page binding: the page's image, title and description, filled from the
 * resource ids of the item.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {

  public final ImageView contentImage;

  public final TextView contentTitle;

  public final TextView contentDescription;

  /**
   * Written by the subclass's setItem and read by its executeBindings; null until an item is set.
   */
  protected OnboardingViewHolder.OnboardingContentData mItem;

  protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contentImage, TextView contentTitle, TextView contentDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImage = contentImage;
    this.contentTitle = contentTitle;
    this.contentDescription = contentDescription;
  }

  public OnboardingViewHolder.OnboardingContentData getItem() {
    return mItem;
  }

  public abstract void setItem(OnboardingViewHolder.OnboardingContentData item);
}
