/*
 * Abstract binding for three text labels. It holds final references to the primary, secondary and
 * tertiary TextViews and protected slots for their texts, a click listener and an icon drawable.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelsBinding extends ViewDataBinding {

    // region Members

    public final TextView labelPrimary;

    public final TextView labelSecondary;
    public final TextView labelTertiary;

    protected String primaryText;

    protected String secondaryText;
    protected String tertiaryText;

    protected View.OnClickListener clickListener;

    // endregion

    // region Construction

    protected LabelsBinding(Object bindingComponent, View root, int localFieldCount, TextView labelPrimary, TextView labelSecondary, TextView labelTertiary) {
        super(bindingComponent, root, localFieldCount);
        this.labelPrimary = labelPrimary;
        this.labelSecondary = labelSecondary;
        this.labelTertiary = labelTertiary;
    }

    // endregion


    protected Drawable icon;
}
