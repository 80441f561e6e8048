/*
 * Plain view binding for a card holding a flexbox layout. inflate inflates the layout and hands
 * the root to bind, which looks up the flexbox child by id and wraps both. It keeps no variables
 * or dirty state.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBindings;

public final class FlexCardBinding {
   private final CardView rootView;
   public final FlexboxLayout flexboxLayout;

   private FlexCardBinding(CardView rootView, FlexboxLayout flexboxLayout) {
      this.rootView = rootView;
      this.flexboxLayout = flexboxLayout;
   }

   public static FlexCardBinding bind(View rootView) {
      FlexboxLayout flexboxLayout = (FlexboxLayout)ViewBindings.findChildViewById(rootView, 2131363294);
      // A layout without the flexbox child fails here, with the id's resource name in the message,
      // instead of returning a binding with a null view.
      if(flexboxLayout == null) {
         String resourceName = rootView.getResources().getResourceName(2131363294);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         // The root is cast to CardView, so bind needs the card itself as rootView.
         return new FlexCardBinding((CardView)rootView, flexboxLayout);
      }
   }

   public static FlexCardBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static FlexCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false and adding the view afterwards lets the parent supply
      // layout parameters, while attaching happens only when requested.
      View root = inflater.inflate(2131558851, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public CardView getRoot() {
      return this.rootView;
   }
}
