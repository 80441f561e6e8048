/*
 * Holds an icon view and two text views of a header layout, plus three variables: a name, a
 * subtitle and an enabled flag. A concrete subclass implements their setters. The getters here
 * just return the stored values, which are null until set.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView detailView;
    protected String mName;
    protected Boolean mEnabled;
    protected String mSubtitle;

    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView, TextView titleView, TextView detailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.detailView = detailView;
    }

    public abstract void setSubtitle(String Subtitle);

    public abstract void setEnabled(Boolean Enabled);

    public abstract void setName(String Name);

    public String getName() {
        return mName;
    }

    public Boolean getEnabled() {
        return mEnabled;
    }

    public String getSubtitle() {
        return mSubtitle;
    }
}
