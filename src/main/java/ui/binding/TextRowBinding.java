/*
 * Abstract data-binding base holding final references to a title text, an icon and a subtitle
 * text; a concrete subclass locates these views and passes them to the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView iconView;
    public final TextView subtitleText;

    protected TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView iconView, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }
}
