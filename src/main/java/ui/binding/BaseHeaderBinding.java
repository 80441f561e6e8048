/*
 * Abstract data-binding base whose layout includes another layout; it only keeps that included
 * IconItemBinding as header for subclasses.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseHeaderBinding extends ViewDataBinding {

    public final IconItemBinding header;

    protected BaseHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, IconItemBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
    }

}
