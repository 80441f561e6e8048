/*
 * Abstract data-binding base that holds final references to a button, an icon and two text views,
 * plus a bindable FeedbackIndicatorData view model; concrete subclasses pass the views in through
 * the constructor and do the actual binding.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cybevel.FeedbackIndicatorData;

public abstract class ButtonBinding2 extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * No setter is declared here, so only subclasses or classes in this package can assign it.
     */
    @Bindable
    protected FeedbackIndicatorData viewModel;

    protected ButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount, @NonNull MaterialButton button, @NonNull ImageView icon, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
