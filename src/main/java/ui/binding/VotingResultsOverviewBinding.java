/*
 * Binds a results overview layout that includes item_voting_results as the summary binding, next
 * to a Chart, a separator text view, an image and a barrier. Its own state is only the dirty flags
 * and an Integer stored by setValue. Each pass clears the flags and runs the summary's bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the summary.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.velsator.boardroom.R;
import ch.velsator.boardroom.feature.welrozo.views.Chart;

public class VotingResultsOverviewBinding extends ChartBinding {
    /**
     * Six binding slots: slot 0 is the root, which includes item_voting_results into slot 1, and
     * slots 2 to 5 are views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);

    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES.setIncludes(0, new String[]{"item_voting_results"}, new int[]{1}, new int[]{R.layout.item_voting_results});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.view_chart, 2);
        VIEWS_WITH_IDS.put(R.id.view_chart_separator, 3);
        VIEWS_WITH_IDS.put(R.id.band, 4);
        VIEWS_WITH_IDS.put(R.id.barrier2, 5);
    }

    private long dirtyFlags = -1L;

    public VotingResultsOverviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private VotingResultsOverviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        // The local field count of 1 matches the single slot handled in onFieldChange, the
        // included ContactRowBinding2.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (Barrier) bindings[5]
                , (Chart) bindings[4]
                , (ContactRowBinding2) bindings[1]
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
        );
        this.root.setTag(null);
        // Links summary to this binding as its containing binding.
        setContainedBinding(summary);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        // Pending work in the included binding counts as pending here too.
        if ((this.summary.hasPendingBindings())) return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so the next executeBindingsOn pass rebinds
        // it fully.
        this.summary.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onVotingResultsChanged((ContactRowBinding2) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1 and returns true, which makes ViewDataBinding schedule a rebind;
     * other ids are ignored.
     */
    private boolean onVotingResultsChanged(ContactRowBinding2 votingResults, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout's LiveData observers follow the same lifecycle owner.
        summary.setLifecycleOwner(lifecycleOwner);
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this one variable id is accepted; a null Integer is stored as is.
        if (308 == variableId) {
            setValue((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setValue(@Nullable Integer value) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.mValue = value;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // All flags are cleared without any view updates of this binding's own; the pass only
            // runs the included binding.
            this.dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(summary);
    }
}
