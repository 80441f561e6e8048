/*
 * Abstract base for an item row with title, subtitle and icon views inside a constraint layout. It
 * holds the click listener, the enabled state and the two texts for subclass setters to store and
 * bind.
 */
package ui.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBinding extends ViewDataBinding {
   public final TextView titleView;
   public final ImageView iconView;
   protected OnClickListener mClickListener;
   /**
    * Boxed, so the enabled state can be null as well as true or false.
    */
   protected Boolean mEnabled;
   protected String mSubtitle;
   protected String mTitle;
   public final TextView subtitleView;
   public final ConstraintLayout rootLayout;

   protected ItemRowBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, ImageView iconView, TextView subtitleView, ConstraintLayout rootLayout) {
      super(bindingComponent, root, localFieldCount);
      this.titleView = titleView;
      this.iconView = iconView;
      this.subtitleView = subtitleView;
      this.rootLayout = rootLayout;
   }

   public abstract void setEnabled(Boolean enabled);

   public abstract void setClickListener(OnClickListener clickListener);

   public abstract void setTitle(String title);

   public abstract void setSubtitle(String subtitle);
}
