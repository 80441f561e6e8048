/*
 * Abstract binding base for a spinner inside a text input layout. It holds the two views plus
 * protected hint, enabled, required, options, selected index and value fields that concrete
 * bindings fill through the abstract setters.
 */
package ui.binding;

import android.view.View;

import ch.velsator.boardroom.core.views.materialspinner.MaterialSpinner;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public abstract class SpinnerFieldBinding extends androidx.databinding.ViewDataBinding {
    public final MaterialSpinner spinner;
    public final TextInputLayout inputLayout;
    protected String hint;
    protected boolean enabled;
    protected boolean required;
    /**
     * A raw List, so the element type is not checked here.
     */
    protected List options;
    protected int selectedIndex;
    protected String value;

    public abstract void setHint(String str);

    public abstract void setEnabled(boolean z);

    public abstract void setRequired(boolean z);

    public abstract void setOptions(List list);

    public abstract void setSelectedIndex(int i);

    public abstract void setValue(String str);

    protected SpinnerFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialSpinner spinner2, TextInputLayout inputLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner2;
        this.inputLayout = inputLayout2;
    }
}
