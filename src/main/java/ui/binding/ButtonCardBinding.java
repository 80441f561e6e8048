/*
 * Declares the four views and the variable fields of the title-button-icon card for a concrete
 * binding subclass. The subclass passes the views in through the constructor and implements the
 * abstract setters to store values and schedule rebinds. The fields here are only storage that the
 * subclass's binding pass reads.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.view.ext.Action;

public abstract class ButtonCardBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final TextView titleView;
    public final ConstraintLayout root;
    public final ImageView iconView;
    /**
     * Written by subclass setters and read during their binding pass. Each is null until set,
     * except mHighlighted, which defaults to false.
     */
    protected CharSequence mText;
    protected String mTitle;
    protected Boolean mActive;
    protected Action mAction;
    protected Integer mMinLines;
    protected Integer mMaxLines;
    protected boolean mHighlighted;

    protected ButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton actionButton, TextView titleView, ConstraintLayout root, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.root = root;
        this.iconView = iconView;
    }

    public abstract void setTitle(String Title);

    public abstract void setText(CharSequence Text);

    public abstract void setAction(Action Action);

    public abstract void setHighlighted(boolean Highlighted);

}
