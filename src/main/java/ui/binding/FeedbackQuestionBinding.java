/*
 * Describes a feedback question card. It keeps final references to the question text, icon and
 * card views, plus two protected variables: a question type and a feedback option. Subclasses
 * supply the variables through the abstract setters, and callers read them back through the
 * getters.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType;

import com.google.android.material.card.MaterialCardView;

import cybevel.FeedbackTailViewHolder.FeedbackTail;

public abstract class FeedbackQuestionBinding extends ViewDataBinding {

    // region Members

   public  final TextView questionText;

    public  final ImageView questionIcon;

    public  final MaterialCardView questionCard;

    protected MeetingFeedbackQuestionType questionType;

    protected FeedbackTail feedbackOption;

    // endregion


    // region Construction

    protected FeedbackQuestionBinding(Object bindingComponent, View root, int localFieldCount,

            TextView questionText,

            ImageView questionIcon,

            MaterialCardView questionCard

    ) {
        super(bindingComponent, root, localFieldCount);
        this.questionText = questionText;
        this.questionIcon = questionIcon;
        this.questionCard = questionCard;
    }


    /**
     * Returns the stored option as is; the field is null while nothing has been assigned.
     */
    public FeedbackTail getFeedbackOption() {
        return feedbackOption;
    }

    public MeetingFeedbackQuestionType getQuestionType() {
        return questionType;
    }

    public abstract void setQuestionType(MeetingFeedbackQuestionType questionType);

    public abstract void setFeedbackOption(FeedbackTail feedbackOption);

    // endregion
}
