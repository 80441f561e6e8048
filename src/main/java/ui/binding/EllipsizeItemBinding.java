/*
 * Exposes the views of a list row as final fields: a ConstraintLayout root, an avatar image, an
 * EllipsizeViewGroup tag group, title and subtitle texts and a divider. The row has two bindable
 * variables, item (a Group) and title, whose abstract setters a concrete subclass implements.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.agenda.Group;

import ch.velsator.boardroom.feature.welrozo.views.EllipsizeViewGroup;

public abstract class EllipsizeItemBinding extends ViewDataBinding {



    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final EllipsizeViewGroup tagGroup;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View divider;
    // variables
    @Nullable
    protected Group item;

    protected EllipsizeItemBinding(
        Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ConstraintLayout rootLayout, @NonNull ImageView avatar,
        @NonNull EllipsizeViewGroup tagGroup, @NonNull TextView titleView,
        @NonNull TextView subtitleView, @NonNull View divider
    ) {
        super(_bindingComponent, root, localFieldCount);
        // The public root field takes the rootLayout parameter, while the root View argument goes
        // only to the superclass constructor.
        this.root = rootLayout;
        this.avatar = avatar;
        this.tagGroup = tagGroup;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }
    // variables
    @Nullable
    protected String title;

    public abstract void setItem(@Nullable Group item);

    /**
     * title is bound separately from item and is kept in its own protected field, so setting an
     * item does not by itself change it.
     */
    public abstract void setTitle(@Nullable String title);
}
