/*
 * Abstract binding for an info row with an icon and two texts. It holds the caption, count and
 * index variables that a subclass writes into those views, and its setters are abstract so the
 * subclass can mark its own dirty bits.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class InfoItemBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView valueView;

    protected Integer count;
    protected Integer index;
    protected String caption;

    /**
     * The parameters are in name, icon, value order, which subclasses must follow when they pass
     * mapped views.
     */
    protected InfoItemBinding(Object bindings, View root, int localFieldCount,
                              TextView nameView, ImageView iconView, TextView valueView) {
        super(bindings, root, localFieldCount);
        this.nameView = nameView;
        this.iconView = iconView;
        this.valueView = valueView;
    }

    public abstract void setCaption(String caption);

    public abstract void setCount(Integer count);

    public abstract void setIndex(Integer index);

}
