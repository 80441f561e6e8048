/*
 * Abstract data-binding base for a single text view, holding a TaskAndDecisionDetails item and a
 * click listener that concrete subclasses set through the two abstract setters.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.selvenor.TaskAndDecisionDetails;

public abstract class ItemTextBinding extends ViewDataBinding {

    public final TextView itemText;
    protected View.OnClickListener itemClickListener;
    protected TaskAndDecisionDetails itemInfo;

    protected ItemTextBinding(Object obj, View view, int i, TextView itemTextView) {
        super(obj, view, i);
        itemText = itemTextView;
    }

    public abstract void setItemInfo(TaskAndDecisionDetails itemInfo);

    public abstract void setItemClickListener(View.OnClickListener itemClickListener);
}
