/*
 * Abstract binding base holding two TextViews and a TaskAndDecisionHistoryCreatedData view state
 * for subclasses to fill.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.taskhistory.TaskAndDecisionHistoryCreatedData;

public abstract class TwoLabelBinding extends ViewDataBinding {

    protected TwoLabelBinding(Object component, View root, int incrementalFlagsCount, TextView firstText, TextView secondText) {
        super(component, root, incrementalFlagsCount);
        // Parameter names differ from the fields: firstText becomes primaryLabel and secondText
        // becomes secondaryLabel.
        this.primaryLabel = firstText;
        this.secondaryLabel = secondText;
    }
    public final TextView primaryLabel;
    public final TextView secondaryLabel;

    protected TaskAndDecisionHistoryCreatedData viewState;

}
