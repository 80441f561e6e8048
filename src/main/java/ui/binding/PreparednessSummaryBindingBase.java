package ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.preparedness.model.PreparednessLevel;

/**
 * Base of the preparedness summary: the included progress row and the level it shows.
 */
public abstract class PreparednessSummaryBindingBase extends ViewDataBinding {
  public final FlowItemBinding preparednessProgress;

  protected PreparednessSummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FlowItemBinding preparednessProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preparednessProgress = preparednessProgress;
  }

  protected PreparednessLevel viewModel;

  public abstract void setViewModel(PreparednessLevel viewModel);
}
