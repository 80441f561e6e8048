/*
 * Defines the abstract view holder for a list screen with an app bar, an icon, a RecyclerView and
 * an empty-state text. The constructor fixes the view references. Subclasses hold the click
 * listener and the raw item list given through the two abstract setters, and apply them when
 * binding runs.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public abstract class AppBarListBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    protected View.OnClickListener clickListener;
    public final ImageView iconView;
    protected List items;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    /**
     * Only stores the views. The component, root view and observed-field count go to
     * ViewDataBinding unchanged.
     */
    protected AppBarListBinding(final Object bindingComponent, final View view, final int localFieldCount, final AppBarLayout appBar, final ImageView iconView, final RecyclerView recyclerView, final TextView emptyView) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBar;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public abstract void setClickListener(final View.OnClickListener clickListener);

    public abstract void setItems(final List items);
}
