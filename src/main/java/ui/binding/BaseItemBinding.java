/*
 * Abstract data-binding base that holds references to a button, two image views and a title text
 * view from one inflated layout; a concrete subclass locates those views and passes them to the
 * constructor, which stores each one once in a final field.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseItemBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final ImageView imageView;
    public final TextView titleText;
    public final ImageView iconView;

    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button, ImageView imageView, TextView titleText, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.titleText = titleText;
        this.iconView = iconView;
    }
}
