/*
 * Holds the views of a list layout as final fields: an optional action button, a RecyclerView, a
 * divider and an empty-state TextView. It also carries an items list that concrete subclasses bind
 * through setItems. The static inflate overloads build an instance by inflating one layout
 * resource through ViewDataBinding.inflateInternal and casting the result to this type.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;

public abstract class ButtonListBinding extends ViewDataBinding {



    public abstract void setItems(@Nullable List Items);
    /**
     * May be null, matching the nullable constructor parameter, so callers must check it before
     * use.
     */
    public final MaterialButton actionButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    protected List items;


    @NonNull
    public final View divider;
    public final TextView emptyView;

    protected ButtonListBinding(
        Object _bindingComponent, @NonNull View root, int localFieldCount
        , @Nullable MaterialButton actionButton,
        @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull View divider,
        @NonNull TextView emptyView
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;

        this.divider = divider;
        this.emptyView = emptyView;
    }
    @NonNull
    public static ButtonListBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component; the value returned by getDefaultComponent on
        // the line above is discarded.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ButtonListBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent
    ) {
        // Inflates the layout with the given parent and attach flag, then casts the binding to
        // this type. A ClassCastException follows if the layout's generated binding is another
        // class.
        return (ButtonListBinding) ViewDataBinding.inflateInternal(inflater,
            2131558506, root, attachToRoot, bindingComponent);
    }
}
