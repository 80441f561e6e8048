/*
 * Abstract binding base that holds a LinearLayout container and a TextView label passed in by a
 * subclass constructor. It also keeps selection, count, mode and click-listener state, which
 * subclasses fill through the abstract setters.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLinearBinding extends ViewDataBinding {

    protected BaseLinearBinding(Object component, View root, int incrementalFlagsCount,
            LinearLayout container, TextView label) {
        super(component, root, incrementalFlagsCount);
        this.container = container;
        this.label = label;
    }

    public final LinearLayout container;
    public final TextView label;

    protected boolean selected;
    protected int count;
    protected int mode;

    protected View.OnClickListener clickListener;

    public abstract void setCount(int newCount);

    public abstract void setSelected(boolean newSelected);

    public abstract void setClickListener(View.OnClickListener newClickListener);

    public abstract void setMode(int newMode);

    /**
     * Both getters return the protected fields as a subclass setter last assigned them; nothing
     * here reads the views.
     */
    public boolean isSelected() {
        return selected;
    }

    public int getCount() {
        return count;
    }
}
