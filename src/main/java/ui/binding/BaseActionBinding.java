/*
 * Abstract data-binding base for a layout with two icon views and one text view; subclasses supply
 * the three setters, and getLabelText returns mLabel as is, so it stays null until a subclass
 * assigns it.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseActionBinding extends ViewDataBinding {

    protected String mLabel;
    protected View.OnClickListener mFirstClickListener;
    protected View.OnClickListener mSecondClickListener;

    public final android.widget.ImageView mSecondIconView;
    public final android.widget.ImageView mFirstIconView;
    public final android.widget.TextView mTextView;

    /**
     * Keeps the three views passed in by the subclass; the first three arguments go straight to
     * ViewDataBinding.
     */
    protected BaseActionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView mFirstIconView, ImageView mSecondIconView, TextView mTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mFirstIconView = mFirstIconView;
        this.mSecondIconView = mSecondIconView;
        this.mTextView = mTextView;
    }

    public abstract void setLabelText(String label);
    public abstract void setOnFirstClickListener(View.OnClickListener mFirstClickListener);
    public abstract void setOnSecondClickListener(View.OnClickListener mSecondClickListener);

    public String getLabelText() {
        return mLabel;
    }
}
