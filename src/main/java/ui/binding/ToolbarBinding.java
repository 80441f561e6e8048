/*
 * Abstract base for a toolbar layout that exposes the image, title and subtitle views, the toolbar
 * and its side and frame containers. It stores one click listener for subclasses to bind, and
 * getClickListener returns the last stored listener, which may be null.
 */
package ui.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
   public final ImageView imageView;
   public final LinearLayout leftContainer;
   /**
    * ClickableBinding's binding pass reads this field and installs it on imageView through a
    * reused wrapper.
    */
   protected OnClickListener mClickListener;
   public final TextView titleView;
   public final Toolbar toolbar;
   public final FrameLayout frameContainer;
   public final LinearLayout rightContainer;
   public final TextView subtitleView;

   protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, LinearLayout leftContainer, TextView titleView, Toolbar toolbar, FrameLayout frameContainer, LinearLayout rightContainer, TextView subtitleView) {
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
      this.leftContainer = leftContainer;
      this.titleView = titleView;
      this.toolbar = toolbar;
      this.frameContainer = frameContainer;
      this.rightContainer = rightContainer;
      this.subtitleView = subtitleView;
   }

   public OnClickListener getClickListener() {
      return mClickListener;
   }

   public abstract void setClickListener(OnClickListener clickListener);
}
