/*
 * Abstract binding base for a text input field with an error frame. It holds the edit text, its
 * layout and the frame, plus hint, required and text values set through abstract setters.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBinding extends androidx.databinding.ViewDataBinding {
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    public final FrameLayout errorFrame;
    protected String hint;
    /**
     * A Boolean, so it can also be null, unlike the primitive required flag of
     * SpinnerFieldBinding.
     */
    protected Boolean required;
    protected String text;

    public abstract void setHint(String str);

    public abstract void setRequired(Boolean bool);

    public abstract void setText(String str);

    protected TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText input2, TextInputLayout inputLayout2, FrameLayout errorFrame2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input2;
        this.inputLayout = inputLayout2;
        this.errorFrame = errorFrame2;
    }
}
