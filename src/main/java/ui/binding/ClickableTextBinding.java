/*
 * Abstract data-binding base that holds one text view and a click listener field, and leaves
 * setClickListener to concrete subclasses.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {

    public final TextView actionText;
    protected View.OnClickListener clickListener;

    protected ClickableTextBinding(Object obj, View view, int i, TextView actionTextView) {
        super(obj, view, i);
        this.actionText = actionTextView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
