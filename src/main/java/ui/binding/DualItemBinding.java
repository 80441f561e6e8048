/*
 * Abstract data binding that exposes two FeedbackQuestionBinding children as public final fields,
 * set once in the constructor, and declares no bindable variables of its own.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DualItemBinding extends ViewDataBinding {
  public final FeedbackQuestionBinding firstItem;

  public final FeedbackQuestionBinding secondItem;

  protected DualItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FeedbackQuestionBinding firstItem, FeedbackQuestionBinding secondItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }
}
