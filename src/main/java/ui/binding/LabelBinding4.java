/*
 * Abstract binding base holding one TextView label and the text string a subclass assigns through
 * setText.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding4 extends ViewDataBinding {

    protected LabelBinding4(Object component, View root, int incrementalFlagsCount, TextView label) {
        super(component, root, incrementalFlagsCount);
        this.label = label;
    }

    public final TextView label;

    protected String text;

    public abstract void setText(String newDescription);

    /**
     * Returns the stored string, which is null until a subclass sets it.
     */
    public String getText() {
        return text;
    }
}
