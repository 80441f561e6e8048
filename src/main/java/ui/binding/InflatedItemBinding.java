/*
 * Abstract data-binding base for an item with a label text view, an icon image view and a root
 * view, holding a label string and an Action for subclasses to bind. The static inflate methods
 * build an instance from a fixed layout resource, not attached to any parent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.view.ext.Action;

public abstract class InflatedItemBinding extends ViewDataBinding {

    public final TextView labelText;
    public final View rootView;
    public final ImageView iconImage;
    protected String labelValue;
    protected Action iconValue;

    protected InflatedItemBinding(Object obj, View view, int i, TextView labelTextView, View rootLayout, ImageView iconView) {
        super(obj, view, i);
        labelText = labelTextView;
        rootView = rootLayout;
        iconImage = iconView;
    }

    public static InflatedItemBinding inflate(LayoutInflater inflater) {
        // The default component returned here is discarded, so this overload always inflates with
        // a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static InflatedItemBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given and attachToParent is false, so the caller must add the root view
        // itself. The cast fails if the layout's binding is not this type.
        return (InflatedItemBinding) ViewDataBinding.inflateInternal(inflater, 2131558745, null, false, component);
    }

    public abstract void setIcon(Action iconValue);

    public abstract void setLabel(String labelValue);
}
