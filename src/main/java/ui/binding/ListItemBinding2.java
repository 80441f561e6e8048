/*
 * Declares the abstract binding for a list row: a TaskDecisionItem plus a primary and a secondary
 * click listener are bindable, and the row's three text views, icon, guideline and an included
 * ImageItemBinding2 badge are handed in at construction and kept final.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.calsavo.TaskDecisionItem;

public abstract class ListItemBinding2 extends ViewDataBinding {

    @Bindable
    protected TaskDecisionItem mListItem;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected View.OnClickListener mSecondaryClickListener;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageView iconView;
    /**
     * Holds a nested binding object, not a view.
     */
    @NonNull
    public final ui.binding.ImageItemBinding2 badgeBinding;
    @NonNull
    public final android.widget.TextView detailText;
    
    /**
     * Arguments are assigned by parameter position, so a subclass must pass the views in exactly
     * this order.
     */
    protected ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.TextView subtitleText
        , android.widget.ImageView iconView
        , ui.binding.ImageItemBinding2 badgeBinding
        , android.widget.TextView detailText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.guideline = guideline;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.badgeBinding = badgeBinding;
        this.detailText = detailText;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
    public abstract void setSecondaryClickListener(@Nullable View.OnClickListener SecondaryClickListener);
    public abstract void setListItem(@Nullable TaskDecisionItem ListItem);
}
