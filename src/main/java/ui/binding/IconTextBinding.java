/*
 * Holds an optional ImageView icon and a required TextView label as final fields for a concrete
 * subclass to bind; it declares no bindable variables.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {



    /**
     * Nullable, so callers must null-check icon before use.
     */
    @Nullable
    public final ImageView icon;
    @NonNull
    public final TextView label;

    protected IconTextBinding(
        Object _bindingComponent, @NonNull View root, int localFieldCount
        , @Nullable ImageView icon, @NonNull TextView label
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }
}
