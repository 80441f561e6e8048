/*
 * Abstract binding base exposing a root ConstraintLayout with title and subtitle TextViews.
 * Subclasses store subtitle, title and icon through the abstract setters and read them when
 * binding.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding4 extends ViewDataBinding {

    public final ConstraintLayout root;
    public final TextView subtitleView;
    public final TextView titleView;

    protected String subtitle;
    protected String title;
    protected Drawable icon;

    /**
     * titleView comes before subtitleView here; passing them the other way round would swap which
     * text each view shows.
     */
    protected TitleBinding4(Object o, View root, int localFieldCount, ConstraintLayout rootLayout, TextView titleView, TextView subtitleView) {
        super(o, root, localFieldCount);
        this.root = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSubtitle(@Nullable final String subtitle);

    public abstract void setTitle(@Nullable final String title);

    public abstract void setIcon(@Nullable final Drawable icon);

}
