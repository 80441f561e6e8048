/*
 * Abstract binding base holding an icon and two text views for a row, plus a label string a
 * subclass may set; the constructor only stores the views in name, icon, value order.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TextImageBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconView;
    public final TextView nameView;
    public final TextView valueView;
    protected String label;

    protected TextImageBinding(Object bindings, View root, int localFieldCount, TextView nameView, ImageView iconView, TextView valueView) {
        super(bindings, root, localFieldCount);
        this.nameView = nameView;
        this.iconView = iconView;
        this.valueView = valueView;
    }

}
