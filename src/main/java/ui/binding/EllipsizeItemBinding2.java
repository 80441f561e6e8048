/*
 * Abstract binding base for a row that puts an icon, title and subtitle texts, a divider and an
 * EllipsizeViewGroup inside a constraint layout. It stores the views a subclass passes in, and it
 * declares a Member model and a text variable, leaving the binding of both to subclasses.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.agenda.Member;
import ch.velsator.boardroom.feature.welrozo.views.EllipsizeViewGroup;

/**
 * Base class for a member row with an ellipsizing view group. The model and text start null;
 * setText is left to the subclass.
 */
public abstract class EllipsizeItemBinding2 extends ViewDataBinding {
    public final ConstraintLayout layout;
    protected Member model;
    public final ImageView iconView;
    protected String text;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View divider;
    public final EllipsizeViewGroup ellipsizeGroup;

    /**
     * The arguments come in the order layout, icon, title, subtitle, divider, group, while the
     * fields are declared in a different order, so match them by name, not by position.
     */
    protected EllipsizeItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layout, ImageView iconView, TextView titleText, TextView subtitleText, View divider, EllipsizeViewGroup ellipsizeGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.ellipsizeGroup = ellipsizeGroup;
    }

    public abstract void setText(String String);
}
