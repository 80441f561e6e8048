/*
 * Binds one HeaderData to a title, a subtitle and an included counter binding, choosing texts from
 * the item's SubmissionState. executeBindings derives three flags from the state (lead result,
 * unsent, user result) and records each outcome as an extra bit in its local copy of dirtyFlags.
 * Later steps test those bits to decide which strings to load and whether the counter shows.
 * Pending checks, invalidation and the lifecycle owner all reach the counter, and it is executed
 * at the end of each pass.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cybevel.HeaderData;
import app.agenda.SubmissionState;
import adapters.TextBindingAdapter;
import app.view.ext.ViewExtensionsKt;

public class FeedbackResultBinding extends FeedbackHeaderBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Slot 0, the root layout, includes item_feedback_sent_counter, whose binding fills slot 3
        // of the four mapped slots.
        INCLUDES.setIncludes(0, new String[]{"item_feedback_sent_counter"}, new int[]{3}, new int[]{2131558580});
        VIEWS_WITH_IDS = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CounterBinding3 counterBinding;
    private long dirtyFlags = -1L;
    public FeedbackResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private FeedbackResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.counterBinding = (CounterBinding3) bindings[3];
        // Registered as contained so this binding can run it through executeBindingsOn at the end
        // of every pass.
        setContainedBinding(this.counterBinding);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the counter also counts, so the card reports pending until both are
        // bound.
        if (counterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        // The counter is invalidated too, so a full rebind refreshes its counts.
        counterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        counterBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 65 is consumed; the item is stored in mViewModel.
        if (65 == variableId) {
            setFeedbackItem((HeaderData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeedbackItem(@Nullable HeaderData FeedbackItem) {
        this.mViewModel = FeedbackItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer feedbackItemAnswersCount = null;
        SubmissionState feedbackItemState = null;
        java.lang.Integer feedbackItemAttendeesCount = null;
        HeaderData feedbackItem = this.mViewModel;
        boolean feedbackItemStateLEAD_RESULT = false;
        boolean feedbackItemStateUNSENT = false;
        boolean feedbackItemStateUSER_RESULT = false;
        java.lang.String unsentTitle = null;
        java.lang.String resultTitle = null;
        java.lang.String resultText = null;
        java.lang.String subtitle = null;
        boolean leadResultWithAnswers = false;
        boolean counterVisible = false;

        // Local bits: 0x1 item changed and 0x2 rebind all; then 0x4 or 0x8 for user result false
        // or true, 0x40 or 0x80 for unsent, 0x100 or 0x200 for lead result, 0x400 or 0x800 for
        // lead result when not unsent, and 0x10 or 0x20 for leadResultWithAnswers. None are
        // written back to the field.
        if ((dirtyFlags & 0x3L) != 0) {

                if (feedbackItem != null) {
                    // read feedbackItem.state
                    feedbackItemState = feedbackItem.getState();
                    // read feedbackItem.answersCount
                    feedbackItemAnswersCount = feedbackItem.getAnswersCount();
                    // read feedbackItem.attendeesCount
                    feedbackItemAttendeesCount = feedbackItem.getAttendeesCount();
                }


                // A null item leaves the state null, so all three flags are false: the title uses
                // the non-lead result string and the subtitle the non-user-result string.
                feedbackItemStateLEAD_RESULT = (feedbackItemState) == (SubmissionState.LEAD_RESULT);

                feedbackItemStateUNSENT = (feedbackItemState) == (SubmissionState.UNSENT);

                feedbackItemStateUSER_RESULT = (feedbackItemState) == (SubmissionState.USER_RESULT);
            if((dirtyFlags & 0x3L) != 0) {
                if(feedbackItemStateLEAD_RESULT) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(feedbackItemStateLEAD_RESULT) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(feedbackItemStateUNSENT) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(feedbackItemStateUSER_RESULT) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // USER_RESULT picks the first string id; LEAD_RESULT, UNSENT and a null state all
                // pick the second.
                subtitle = feedbackItemStateUSER_RESULT ? 
                this.subtitleText.getResources().getString(2131951999) : 
                this.subtitleText.getResources().getString(2131951976);
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // title for an unsent feedback, formatted with the lead name
                unsentTitle = this.titleText.getResources().getString(2131951984, feedbackItem != null ? feedbackItem.getLeadName() : null);
        }
        // True only when the lead-result bit 0x200 was set in this pass and an answers count
        // exists; outside a dirty pass 0x200 is never set.
        leadResultWithAnswers = (dirtyFlags & 0x200L) != 0 && feedbackItemAnswersCount != null;
        if ((dirtyFlags & 0x40L) != 0) {

                resultTitle = this.titleText.getResources().getString(feedbackItemStateLEAD_RESULT ? 2131951994 : 2131951998);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // UNSENT yields the formatted unsent title, LEAD_RESULT the lead-result string,
                // and any other state the other result string.
                resultText = feedbackItemStateUNSENT ? unsentTitle : resultTitle;
                if (!feedbackItemStateLEAD_RESULT) {
                    leadResultWithAnswers = false;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(leadResultWithAnswers) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        else {
                leadResultWithAnswers = false;
        }
        // Example: LEAD_RESULT with 3 answers and 10 attendees sets 0x200 and then 0x20, so the
        // counter shows 3 and 10; with a null attendees count it stays hidden.
        if ((dirtyFlags & 0x3L) != 0 && leadResultWithAnswers) {

                // the counter shows for a lead result with both counts present
                counterVisible = (dirtyFlags & 0x20L) != 0 && feedbackItemAttendeesCount != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                TextBindingAdapter.setText(this.titleText, resultText);
                ViewExtensionsKt.setVisible(this.counterBinding.getRoot(), counterVisible);
                // The counts are passed even when the counter is hidden, so it always holds the
                // item's latest values.
                this.counterBinding.setFirst(feedbackItemAnswersCount);
                this.counterBinding.setSecond(feedbackItemAttendeesCount);
                TextBindingAdapter.setText(this.subtitleText, subtitle);
        }
        // Runs the counter's pending bindings now, in this pass, rather than waiting for its own
        // scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.counterBinding);
    }
}
