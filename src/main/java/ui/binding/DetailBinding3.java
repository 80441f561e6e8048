/*
 * Abstract binding base that exposes a root ConstraintLayout and two TextViews and keeps title,
 * item and count variables for subclasses, which store them through the abstract setters and read
 * them when binding views.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cybevel.ExpandableItemViewHolder;

public abstract class DetailBinding3 extends ViewDataBinding {

    public final ConstraintLayout root;
    public final TextView primaryText;
    public final TextView secondaryText;

    protected String title;
    protected ExpandableItemViewHolder.ExpandState item;
    /**
     * count is a boxed Integer, so the setter accepts null and subclasses must handle it.
     */
    protected Integer count;

    protected DetailBinding3(Object o, View root, int localFieldCount, ConstraintLayout rootLayout, TextView primaryText, TextView secondaryText) {
        super(o, root, localFieldCount);
        this.root = rootLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setTitle(@Nullable final String title);

    public abstract void setItem(@Nullable final ExpandableItemViewHolder.ExpandState item);

    public abstract void setCount(@Nullable final Integer count);

}
