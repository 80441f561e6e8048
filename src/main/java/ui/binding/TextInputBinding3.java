/*
 * Holds a TextInputEditText and its TextInputLayout as final fields, with bindable state for text,
 * hint, enabled, errorEnabled and focused in protected fields. Abstract setters write that state,
 * so a concrete subclass supplies the setters and the binding pass.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBinding3 extends ViewDataBinding {



    public abstract void setText(@Nullable String Text);
    @NonNull
    public final TextInputEditText textInput;
    // variables
    @Nullable
    protected String text;

    public abstract void setEnabled(boolean isEnabled);
    @NonNull
    public final TextInputLayout inputLayout;
    public abstract void setErrorEnabled(boolean isErrorEnabled);
    /**
     * hint and text are nullable Strings, so their setters accept null.
     */
    public abstract void setHint(@Nullable String Hint);
    // variables
    protected boolean enabled;
    /**
     * focused, enabled and errorEnabled are primitive booleans, so their setters cannot receive
     * null.
     */
    public abstract void setFocused(boolean isFocused);

    protected TextInputBinding3(
        Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextInputEditText textInput, @NonNull TextInputLayout inputLayout
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.textInput = textInput;
        this.inputLayout = inputLayout;
    }
    @Nullable
    protected String hint;
    // variables
    protected boolean errorEnabled;
    protected boolean focused;
}
