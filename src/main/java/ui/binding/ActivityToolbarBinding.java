/*
 * Defines the abstract view holder for a screen with a toolbar, a menu button, a list and an
 * included app-version view. The constructor fixes those view references once. Concrete subclasses
 * store the click listener and the raw item list through the two abstract setters, then apply them
 * to the views when binding runs.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ActivityToolbarBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextImageBinding appVersion;
    public final AppCompatImageView menuButton;
    protected View.OnClickListener clickListener;
    protected List items;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * Only stores the views passed in. The ViewDataBinding constructor receives the component, the
     * root view and how many local fields the subclass observes.
     */
    protected ActivityToolbarBinding(final Object bindingComponent, final View view, final int localFieldCount, final TextImageBinding appVersion, final AppCompatImageView menuButton, final RecyclerView recyclerView, final Toolbar toolbar, final FrameLayout container) {
        super(bindingComponent, view, localFieldCount);
        this.appVersion = appVersion;
        this.menuButton = menuButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.container = container;
    }

    public abstract void setClickListener(final View.OnClickListener clickListener);

    public abstract void setItems(final List items);
}
