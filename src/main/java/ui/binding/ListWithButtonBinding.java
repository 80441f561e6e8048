/*
 * Binding for a layout with a RecyclerView list, an action button and an empty-state text, and no
 * variables. The static inflate overloads create the layout and its binding in one step.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListWithButtonBinding extends ViewDataBinding {

    public final RecyclerView list;
    public final MaterialButton actionButton;
    public final TextView emptyView;

    protected ListWithButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView list, MaterialButton actionButton, TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.actionButton = actionButton;
        this.emptyView = emptyView;
    }

    public static ListWithButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is passed on as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListWithButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the inflated layout's binding extending ListWithButtonBinding. With
        // attachToRoot true the given root receives the view; with false the root only supplies
        // layout parameters.
        return (ListWithButtonBinding) ViewDataBinding.inflateInternal(inflater, 2131558492, root, attachToRoot, component);
    }

}
