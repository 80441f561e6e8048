/*
 * Abstract data-binding base for a layout with title, subtitle and footer text views and a
 * Material action button. The constructor only stores the four views after passing the component,
 * root and local field count to ViewDataBinding. Subclasses supply the setters that store a
 * ListSection model and a click listener in the protected fields.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.calsavo.ListSection;

public abstract class BaseActionBinding2 extends ViewDataBinding {

    public final TextView titleView;

    public final TextView subtitleView;

    public final MaterialButton actionButton;

    public final TextView footerView;

    protected ListSection overviewModel;

    protected View.OnClickListener clickListener;

    protected BaseActionBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView,
            TextView subtitleView, MaterialButton actionButton, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.footerView = footerView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setOverviewModel(@Nullable ListSection overviewModel);

}
