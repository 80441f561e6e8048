/*
 * Base binding for a chart card layout: it exposes six views, including a nested binding for an
 * included summary layout, and one bindable integer value. A generated subclass supplies setValue
 * and decides how the value reaches the views.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChartBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final ch.velsator.boardroom.feature.welrozo.views.Chart chart;
    /**
     * This is a binding object rather than a view, so the included layout's own views and
     * variables are reached through it.
     */
    @NonNull
    public final ContactRowBinding2 summary;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView icon;
    /**
     * A boxed Integer, so it may be null before the first set or when null is bound.
     */
    @Bindable
    protected Integer mValue;

    protected ChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.constraintlayout.widget.Barrier barrier
        , ch.velsator.boardroom.feature.welrozo.views.Chart chart
        , ContactRowBinding2 summary
        , android.widget.TextView title
        , android.widget.ImageView icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.barrier = barrier;
        this.chart = chart;
        this.summary = summary;
        this.title = title;
        this.icon = icon;
    }
    /**
     * Takes a nullable value; it is the only bindable variable this base class declares.
     */
    public abstract void setValue(@Nullable Integer value);

}
