/*
 * Abstract binding base for a row with an icon and three text views. It stores a title, a
 * subtitle, a count and four boolean states, which subclasses set through the abstract setters.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {

    /**
     * Parameters arrive in the order icon, label, value, hint, while the fields are declared value
     * first; callers follow the constructor order.
     */
    protected InfoRowBinding(Object component, View root, int incrementalFlagsCount,
            AppCompatImageView icon, TextView label, TextView value, TextView hint) {
        super(component, root, incrementalFlagsCount);
        this.icon = icon;
        this.label = label;
        this.value = value;
        this.hint = hint;
    }

    public final TextView value;
    public final TextView label;
    public final TextView hint;
    public final AppCompatImageView icon;

    protected String title;
    protected String subtitle;
    protected int count;
    protected boolean enabled;
    protected boolean visible;
    protected boolean highlighted;
    protected boolean expanded;

    public abstract void setTitle(String newTitle);

    public abstract void setEnabled(boolean newState);

    public abstract void setVisible(boolean newVisibility);

    public abstract void setHighlighted(boolean newHighlighted);

    public abstract void setExpanded(boolean newExpanded);

    public abstract void setCount(int newCount);

    /**
     * No String field backs setValue here, because the name value is taken by the final TextView.
     */
    public abstract void setValue(String newLabel);

}
