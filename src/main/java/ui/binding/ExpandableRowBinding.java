/*
 * Declares an expandable row: an included header binding, an action text, and the row state that a
 * subclass binds through the five abstract setters.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableRowBinding extends ViewDataBinding {
    @NonNull
    public final SeparatorBinding header;
    @NonNull
    public final TextView actionText;
    /**
     * The three boolean fields default to false. mLabel and mIsChecked may be null, as their
     * setters allow.
     */
    protected boolean mIsExpanded;
    protected boolean mIsEnabled;
    protected boolean mIsLoading;
    protected String mLabel;
    protected Boolean mIsChecked;

    protected ExpandableRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SeparatorBinding header, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.actionText = actionText;
    }
    public abstract void setIsExpanded(boolean isExpanded);

    public abstract void setIsEnabled(boolean isEnabled);

    public abstract void setIsLoading(boolean isLoading);

    public abstract void setLabel(@Nullable String label);

    public abstract void setIsChecked(@Nullable Boolean isChecked);
}
