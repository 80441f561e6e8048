/*
 * Abstract binding base holding one PagedContent variable for subclasses; its constructor only
 * forwards to ViewDataBinding.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import content.PagedContent;

public abstract class ContentBinding extends ViewDataBinding {

    protected PagedContent content;

    protected ContentBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

}
