/*
 * Abstract base for layouts with two bound views. It holds the views the subclass finds and the
 * flag, count and value fields that the subclass's setters store for its binding pass.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.agenda.AgendaItemType;

public abstract class DualViewBinding extends ViewDataBinding {
   protected boolean mFlag;
   protected int mCount;
   protected AgendaItemType mValue;
   public final View viewA;
   public final View viewB;

   protected DualViewBinding(Object bindingComponent, View root, int localFieldCount, View viewA, View viewB) {
      super(bindingComponent, root, localFieldCount);
      this.viewA = viewA;
      this.viewB = viewB;
   }

   public abstract void setFlag(boolean flag);

   public abstract void setCount(int count);

   public abstract void setValue(AgendaItemType value);
}
