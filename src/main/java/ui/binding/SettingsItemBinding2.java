/*
 * Defines the abstract base for a settings row. It holds final references to an icon, title,
 * subtitle, value and hint texts, a switch and a divider. It also holds the inputs a concrete
 * subclass binds to them: a drawable icon, primary and secondary text, a value, a hint and a
 * nullable checked flag. Each input is set through its own abstract setter.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemBinding2 extends ViewDataBinding {
    public final View divider;
    public final ImageView iconView;
    public final TextView hintView;
    protected String hint;
    protected Boolean checked;
    protected String secondaryText;
    protected String value;
    protected Drawable icon;
    public final TextView subtitleView;
    public final SwitchCompat switchView;
    protected String primaryText;
    public final TextView titleView;
    public final TextView valueView;

    /**
     * Only stores the seven views; the first three arguments go to ViewDataBinding unchanged.
     */
    protected SettingsItemBinding2(final Object bindingComponent, final View view, final int localFieldCount, final ImageView iconView, final TextView titleView, final SwitchCompat switchView, final TextView subtitleView, final TextView valueView, final TextView hintView, final View divider) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.switchView = switchView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.hintView = hintView;
        this.divider = divider;
    }

    public abstract void setChecked(final Boolean checked);

    public abstract void setHint(final String hint);

    public abstract void setIcon(final Drawable icon);

    public abstract void setPrimaryText(final String primaryText);

    public abstract void setSecondaryText(final String secondaryText);

    public abstract void setValue(final String value);
}
