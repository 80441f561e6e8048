/*
 * Abstract base for a layout of three text views bound from one status-change history item, which
 * subclasses store in mItem. It declares no setter of its own.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.taskhistory.TaskAndDecisionHistoryChangedStatusData;

public abstract class TripleTextBinding extends ViewDataBinding {
   public final TextView firstText;
   protected TaskAndDecisionHistoryChangedStatusData mItem;
   public final TextView secondText;
   public final TextView thirdText;

   protected TripleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText, TextView thirdText) {
      super(bindingComponent, root, localFieldCount);
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
   }
}
