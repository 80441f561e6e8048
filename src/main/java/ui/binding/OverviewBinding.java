/*
 * Groups the views and nested bindings of one layout: a RecyclerView, an icon, title and subtitle
 * texts, a Guideline, and nested bindings for a header, footer, content, toolbar and action area.
 * Its bindable state lives in protected fields written by abstract setters that a concrete
 * subclass implements. That state covers loading, visibility and expansion flags, three click
 * listeners and a LiveData-typed lifecycleOwner.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OverviewBinding extends ViewDataBinding {



    /**
     * Header and footer share the ItemAgendaHeaderBinding type and may be null, while toolbarView
     * and actionView are both BaseLinearBinding and non-null.
     */
    @Nullable
    public final ItemAgendaHeaderBinding headerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final ToolbarBinding3 contentView;
    @NonNull
    public final BaseLinearBinding toolbarView;
    @Nullable
    public final ItemAgendaHeaderBinding footerView;
    // variables
    protected boolean loading;
    /**
     * loading is a primitive boolean, so unlike isVisible and isExpanded it can never be null.
     */
    public abstract void setLoading(boolean isLoading);



    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final BaseLinearBinding actionView;
    @Nullable
    protected androidx.lifecycle.LiveData lifecycleOwner;

    /**
     * Takes LiveData, so it overloads rather than overrides
     * ViewDataBinding.setLifecycleOwner(LifecycleOwner).
     */
    public abstract void setLifecycleOwner(@Nullable androidx.lifecycle.LiveData LifecycleOwner);

    protected OverviewBinding(
        Object _bindingComponent, @NonNull View root, int localFieldCount
        , @Nullable ItemAgendaHeaderBinding headerView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
        @NonNull ToolbarBinding3 contentView, @NonNull BaseLinearBinding toolbarView,
        @Nullable ItemAgendaHeaderBinding footerView,
        @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView subtitleView,
        @NonNull Guideline guideline, @NonNull BaseLinearBinding actionView
    ) {
        // Each parameter is stored unchanged in its same-named field. Adding a nested view needs a
        // parameter, a field and an assignment here, or the field stays unset and fails to compile
        // as final.
        super(_bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.contentView = contentView;
        this.toolbarView = toolbarView;
        this.footerView = footerView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.guideline = guideline;
        this.actionView = actionView;
    }
    // variables
    @Nullable
    protected View.OnClickListener onAddClickListener;
    public abstract void setOnAddClickListener(@Nullable View.OnClickListener OnAddClickListener);
    @Nullable
    protected Boolean isVisible;
    /**
     * isVisible and isExpanded are nullable Booleans, so their setters accept null in addition to
     * true and false.
     */
    public abstract void setVisible(@Nullable Boolean isVisible);
    @Nullable
    protected View.OnClickListener onBackClickListener;
    public abstract void setOnBackClickListener(@Nullable View.OnClickListener OnBackClickListener);
    @Nullable
    protected View.OnClickListener onMenuClickListener;
    public abstract void setOnMenuClickListener(@Nullable View.OnClickListener OnMenuClickListener);
    @Nullable
    protected Boolean isExpanded;
    public abstract void setExpanded(@Nullable Boolean isExpanded);
}
