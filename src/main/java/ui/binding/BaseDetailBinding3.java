/*
 * Abstract base that keeps five views of a detail row plus four bound values. The setters are left
 * to subclasses. The getters here return the stored Document, subtitle and visibility flag as last
 * written. isLoading has neither setter nor getter here, so only subclasses read or write it.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.agenda.Document;

/**
 * Two text views, two icons and a value view. Subclasses bind a Document, a subtitle and
 * loading/visible flags onto them.
 */
public abstract class BaseDetailBinding3 extends ViewDataBinding {

    public final TextView titleView;

    public final TextView subtitleView;

    public final ImageView leadingIcon;

    public final TextView valueView;

    public final ImageView trailingIcon;

    protected boolean isLoading;

    protected Document detailModel;

    protected String subtitle;

    protected boolean isVisible;

    protected BaseDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView,
            TextView subtitleView, ImageView leadingIcon, TextView valueView, ImageView trailingIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.leadingIcon = leadingIcon;
        this.valueView = valueView;
        this.trailingIcon = trailingIcon;
    }

    public abstract void setDetailModel(@Nullable Document detailModel);

    public abstract void setVisible(boolean isVisible);

    public abstract void setSubtitle(@Nullable String subtitle);

    /**
     * Returns whatever a subclass last stored in detailModel, which starts as null in this class.
     */
    public Document getDetailModel() {
        return detailModel;
    }

    /**
     * Reports the field as last written by setVisible; it starts false.
     */
    public boolean getVisible() {
        return isVisible;
    }

    public String getSubtitle() {
        return subtitle;
    }

}
