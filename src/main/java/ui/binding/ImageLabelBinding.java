/*
 * Abstract binding for an icon and a label carrying a single bindable click listener;
 * CardLabelBinding is the subclass in this package, and it applies the listener to the icon only.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLabelBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener clickListener;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    /**
     * icon and label are final, so each instance binds one pair of views for its whole lifetime.
     */
    protected ImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView icon, @NonNull TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
