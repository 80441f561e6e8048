/*
 * Abstract base for a layout with one plain view, two text views and a constraint group. It keeps
 * the icon, count and index that a subclass's setters store and its binding pass reads.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class GroupBinding extends ViewDataBinding {
   public final View viewA;
   public final TextView firstText;
   public final TextView secondText;
   public final Group group;
   /**
    * Count and index are boxed, so unlike int fields they can hold null.
    */
   protected Integer mCount;
   protected Drawable mIcon;
   protected Integer mIndex;

   protected GroupBinding(Object bindingComponent, View root, int localFieldCount, View viewA, TextView firstText, TextView secondText, Group group) {
      super(bindingComponent, root, localFieldCount);
      this.viewA = viewA;
      this.firstText = firstText;
      this.secondText = secondText;
      this.group = group;
   }

   public abstract void setIcon(Drawable icon);

   public abstract void setCount(Integer count);

   public abstract void setIndex(Integer index);
}
