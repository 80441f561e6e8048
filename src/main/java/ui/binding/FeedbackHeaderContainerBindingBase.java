/*
 * Abstract data binding base that keeps the binding of an included header layout as a public final
 * field, stored once by the subclass constructor.
 */
package ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the feedback header container: the included header.
 */
public abstract class FeedbackHeaderContainerBindingBase extends ViewDataBinding {
  /**
   * Nested binding of the included header, handed over by the subclass when it builds this one.
   */
  public final FeedbackHeaderBinding2 header;

  protected FeedbackHeaderContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FeedbackHeaderBinding2 header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }
}
