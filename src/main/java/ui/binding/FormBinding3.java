/*
 * Abstract binding base for a form layout with a message view, a text input field, its
 * TextInputLayout, a submit MaterialButton and a hint view. Subclasses implement setViewModel and
 * setLoading and can keep bound state in the protected viewModel and dirty fields.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ui.FormViewModel;

public abstract class FormBinding3 extends ViewDataBinding {

    public final TextView messageView;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final MaterialButton submitButton;
    public final TextView hintView;

    protected FormViewModel viewModel;
    protected boolean dirty;

    /**
     * Stores the five views exactly as passed. super receives only component, root and the local
     * field count.
     */
    protected FormBinding3(Object component, View root, int localFieldCount, TextView messageView, TextInputEditText inputField, TextInputLayout inputLayout, MaterialButton submit, TextView hint) {
        super(component, root, localFieldCount);
        this.messageView = messageView;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.submitButton = submit;
        this.hintView = hint;

    }


    public abstract void setViewModel(@Nullable FormViewModel viewModel);

    public abstract void setLoading(boolean loading);
}
