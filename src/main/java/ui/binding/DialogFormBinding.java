/*
 * Abstract binding base for a form layout. The subclass constructor hands in three buttons, text
 * and image views, a text input with its layout, a barrier, a divider view and an included
 * ToolbarBinding4. The abstract setters let the subclass bind a LiveData, a click listener,
 * enabled and visible flags, and a StateData view model.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.changestate.StateData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogFormBinding extends ViewDataBinding {

    protected DialogFormBinding(Object component, View root, int incrementalFlagsCount,
            MaterialButton buttonPrimary, MaterialButton buttonSecondary,
            TextView title, TextView message,
            ImageView icon, TextView label,
            TextInputEditText input, TextInputLayout inputLayout,
            TextView suffix, Barrier barrier, View topSeparator,
            MaterialButton buttonTertiary, ToolbarBinding4 toolbarBinding4) {

        super(component, root, incrementalFlagsCount);

        // Several parameters land in fields with other names: title goes to subtitle, message to
        // caption, label to hint, suffix to badge, topSeparator to divider and toolbarBinding4 to
        // contentView. Callers must therefore pass views in parameter order, not by field name.
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.subtitle = title;
        this.caption = message;
        this.icon = icon;
        this.hint = label;
        this.input = input;
        this.inputLayout = inputLayout;
        this.badge = suffix;
        this.barrier = barrier;
        this.divider = topSeparator;
        this.buttonTertiary = buttonTertiary;
        this.contentView = toolbarBinding4;
    }

    public final MaterialButton buttonPrimary;
    public final MaterialButton buttonSecondary;
    public final TextView subtitle;
    public final TextView caption;
    public final ImageView icon;
    public final TextView hint;
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    public final TextView badge;
    public final Barrier barrier;
    public final View divider;
    public final MaterialButton buttonTertiary;
    public final ToolbarBinding4 contentView;

    protected androidx.lifecycle.LiveData lifecycleOwner;
    /**
     * These are boxed Booleans, so they stay null until a setter assigns them.
     */
    protected Boolean enabled;
    protected Boolean visible;
    protected View.OnClickListener clickListener;
    protected StateData viewModel;

    /**
     * This takes a LiveData rather than a LifecycleOwner, so it is an overload next to
     * ViewDataBinding's own setLifecycleOwner, not an override of it.
     */
    public abstract void setLifecycleOwner(androidx.lifecycle.LiveData newParentOwner);

    public abstract void setClickListener(View.OnClickListener newClickListener);

    public abstract void setEnabled(Boolean newState);

    public abstract void setVisible(Boolean newVisibility);

    public abstract void setViewModel(StateData newViewModel);

}
