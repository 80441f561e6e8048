/*
 * Defines the abstract base for an icon-and-label layout. It keeps final references to the icon
 * and label views, and holds a nullable checked flag and a text. Subclasses store these through
 * the abstract setters; the getters return whatever was stored last, null before any set.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {
    protected Boolean checked;
    public final ImageView iconView;
    public final TextView labelView;
    protected String text;

    /**
     * Only stores the two views; the first three arguments go to ViewDataBinding.
     */
    protected IconLabelBinding(final Object bindingComponent, final View view, final int localFieldCount, final ImageView iconView, final TextView labelView) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setChecked(final Boolean checked);

    public abstract void setText(final String text);

    public Boolean getChecked() {
        return checked;
    }

    public String getText() {
        return text;
    }
}
