/*
 * Declares the shared base for form bindings: it holds the action and update buttons, the text
 * input with its layout, and a title view, plus protected fields for click handlers, checked state
 * and texts that subclasses fill. Subclasses supply setHint, setClickHandler and setTitle.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {

    protected android.view.View.OnClickListener primaryClick;
    protected android.view.View.OnClickListener secondaryClick;
    protected Boolean checked;
    protected String label;
    protected String hint;
    protected String subtitle;
    protected String title;

    public final com.google.android.material.button.MaterialButton action;
    public final com.google.android.material.textfield.TextInputLayout layout;
    public final com.google.android.material.textfield.TextInputEditText textInput;
    public final com.google.android.material.button.MaterialButton update;
    public final TextView titleView;

    /**
     * Passes the local field count on to ViewDataBinding and keeps the views a subclass has
     * already found in its own mapping.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount
       , com.google.android.material.button.MaterialButton action
       , com.google.android.material.textfield.TextInputLayout layout
       , com.google.android.material.textfield.TextInputEditText textInput
       , com.google.android.material.button.MaterialButton update
       , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.layout = layout;
        this.textInput = textInput;
        this.update = update;
        this.titleView = titleView;
    }

    /**
     * Returns the subtitle as stored by a subclass; it stays null until one writes it.
     */
    public String getSubtitle() { return subtitle; }

    public abstract void setHint(String hint);

    public abstract void setClickHandler(android.view.View.OnClickListener clickHandler);

    public abstract void setTitle(String title);
}
