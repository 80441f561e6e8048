/*
 * Base binding for a layout with two text labels and two nullable integer variables; the generated
 * subclass implements both setters and formats the labels from them.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CounterBinding3 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView firstLabel;
    @NonNull
    public final android.widget.TextView secondLabel;
    @Bindable
    protected Integer mSecond;
    @Bindable
    protected Integer mFirst;

    protected CounterBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstLabel
        , android.widget.TextView secondLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
    /**
     * Both setters accept null; the subclass marks a separate dirty bit for each, so they can
     * change independently.
     */
    public abstract void setSecond(@Nullable Integer second);

    public abstract void setFirst(@Nullable Integer first);

}
