/*
 * Abstract data-binding base for a row with a primary and a secondary button, each paired with a
 * text view; it keeps final view references plus protected slots for two click listeners, two
 * labels, a title and an enabled flag, which a subclass fills and binds.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonRowBinding extends ViewDataBinding {
    protected View.OnClickListener primaryClickListener;
    protected View.OnClickListener secondaryClickListener;
    /**
     * Boxed, so it stays null until a value is assigned.
     */
    protected Boolean secondaryEnabled;
    protected String primaryLabel;
    protected String secondaryLabel;
    protected String title;
    public final MaterialButton primaryButton;
    public final TextView primaryText;
    public final MaterialButton secondaryButton;
    public final TextView secondaryText;

    protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton primaryButton, TextView primaryText, MaterialButton secondaryButton, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.primaryText = primaryText;
        this.secondaryButton = secondaryButton;
        this.secondaryText = secondaryText;
    }
}
