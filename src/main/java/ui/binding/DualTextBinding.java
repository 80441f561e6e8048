/*
 * Abstract data-binding base for a layout with two text views. It holds primary and secondary
 * strings plus a nullable Boolean flag, which concrete subclasses bind through the three abstract
 * setters.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {

    public final TextView primaryText;
    public final TextView secondaryText;
    protected String primaryValue;
    protected String secondaryValue;
    protected Boolean flagValue;

    protected DualTextBinding(Object obj, View view, int i, TextView primaryTextView, TextView secondaryTextView) {
        super(obj, view, i);
        primaryText = primaryTextView;
        secondaryText = secondaryTextView;
    }

    public abstract void setFlag(Boolean flagValue);

    public abstract void setPrimary(String primaryValue);

    public abstract void setSecondary(String secondaryValue);
}
