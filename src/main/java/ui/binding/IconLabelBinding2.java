/*
 * Base binding for a small card with an icon and a label; it stores a nullable progress value and
 * two flags, and a generated subclass writes them into the views.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView label;
    @Bindable
    protected Integer mProgress;
    /**
     * The primitive booleans default to false, so before their first set the subclass binds them
     * as false.
     */
    @Bindable
    protected boolean mActive;
    @Bindable
    protected boolean mVisible;

    protected IconLabelBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
    /**
     * The value is nullable and is bound to the label by the subclass.
     */
    public abstract void setProgress(@Nullable Integer progress);

    public abstract void setActive(boolean active);

    public abstract void setVisible(boolean visible);

}
