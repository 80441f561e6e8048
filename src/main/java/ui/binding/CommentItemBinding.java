/*
 * Binding base for a single comment item layout whose one variable is a view model of bubble data.
 * The static inflate methods create the view and its binding together.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.velsator.boardroom.feature.comments.CommentEditViewHolder.BubbleObject;

public abstract class CommentItemBinding extends ViewDataBinding {

    protected BubbleObject mViewModel;

    protected CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static CommentItemBinding inflate(LayoutInflater inflater) {
        Object component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, component);
    }

    public static CommentItemBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and attachToRoot false, the returned root view is detached and the caller
        // must add it. The cast fails if the layout's binding is not a CommentItemBinding.
        return (CommentItemBinding) ViewDataBinding.inflateInternal(inflater, 2131558749, null, false, component);
    }

    public abstract void setViewModel(BubbleObject ViewModel);

    public BubbleObject getViewModel() {
        return mViewModel;
    }

}
