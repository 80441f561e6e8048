/*
 * Abstract binding base for a layout with a title, an icon, a text input with its layout, a hint,
 * a submit button and a nested ToolbarBinding4. Subclasses implement setTeaser and
 * setClickListener and keep the values in the protected teaser and clickListener fields.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ch.velsator.boardroom.feature.mirira.teaser.TeaserState;

public abstract class TeaserBinding extends ViewDataBinding {

    /**
     * Holds a separate binding passed in by the subclass, so its views are reached through that
     * object rather than through fields here.
     */
    public final ToolbarBinding4 actions;
    public final TextInputEditText inputField;
    public final ImageView iconView;
    public final TextInputLayout inputLayout;
    public final TextView titleView;
    public final MaterialButton submitButton;
    public final TextView hintView;

    protected TeaserState teaser;
    protected android.view.View.OnClickListener clickListener;

    /**
     * Parameters come in the order title, icon, field, layout, hint, submit, actions, which
     * differs from the field declaration order, so subclasses must pass views in parameter order.
     */
    protected TeaserBinding(Object o, View root, int localFieldCount, TextView title, ImageView icon, TextInputEditText field, TextInputLayout layout, TextView hint, MaterialButton submit, ToolbarBinding4 actions) {
        super(o, root, localFieldCount);
        titleView = title;
        iconView = icon;
        inputField = field;
        inputLayout = layout;
        hintView = hint;
        submitButton = submit;
        this.actions = actions;
    }

    public abstract void setClickListener(@Nullable final android.view.View.OnClickListener clickListener);

    public abstract void setTeaser(@Nullable final TeaserState item);

}
