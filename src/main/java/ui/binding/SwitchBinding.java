/*
 * Abstract base for a layout that pairs a switch row binding with an included separator binding.
 * It holds two flags and a group value that subclass setters store for their binding pass.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.agenda.Group;

public abstract class SwitchBinding extends ViewDataBinding {
   protected boolean mFlagA;
   protected boolean mFlagB;
   protected Group mValue;
   public final LabelBinding5 switchView;
   public final SeparatorBinding includedBinding;

   protected SwitchBinding(Object bindingComponent, View root, int localFieldCount, LabelBinding5 switchView, SeparatorBinding includedBinding) {
      super(bindingComponent, root, localFieldCount);
      this.switchView = switchView;
      this.includedBinding = includedBinding;
   }

   public abstract void setValue(Group value);

   public abstract void setFlagA(boolean flagA);

   public abstract void setFlagB(boolean flagB);
}
