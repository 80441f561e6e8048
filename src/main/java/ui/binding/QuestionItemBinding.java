/*
 * Renders one feedback option as a card: quantity text, option label and card, stroke and text
 * colours that depend on whether the option is selected, whether its quantity is positive, and
 * whether the question type is WISH. setFeedbackOption and setQuestionType store values in
 * FeedbackQuestionBinding fields and set bits 0x1 and 0x2; invalidateAll sets 0x4. executeBindings
 * derives flags from the option, resolves colour resources from the type, then writes text and
 * visibility only on an option change or full rebind, while colours are rewritten on any change.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import cybevel.FeedbackTailViewHolder;
import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType;
import app.view.ext.ViewExtensionsKt;

import com.google.android.material.card.MaterialCardView;

public class QuestionItemBinding extends FeedbackQuestionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    private final FrameLayout mboundView0;

    /**
     * The slot-3 text view shows the option's label.
     */
    private final TextView mboundView3;

    public QuestionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, none mapped by id: 0 root, 1 card, 2 icon, 3 label text, 4 quantity text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuestionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (MaterialCardView) bindings[1]
            );
        this.questionText.setTag(null);
        this.questionIcon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.questionCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 65 routes to the option and 297 to the question type; any other id is rejected.
        if (65 == variableId) {
            setFeedbackOption((FeedbackTailViewHolder.FeedbackTail) variable);
        }
        else if (297 == variableId) {
            setQuestionType((MeetingFeedbackQuestionType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedbackOption(FeedbackTailViewHolder.FeedbackTail FeedbackOption) {
        this.feedbackOption = FeedbackOption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setQuestionType(MeetingFeedbackQuestionType QuestionType) {
        this.questionType = QuestionType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(297);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackTailViewHolder.FeedbackTail feedbackOption = this.feedbackOption;
        MeetingFeedbackQuestionType questionType = this.questionType;
        // Mask 0x7 is any change, so a question-type change alone also recomputes the selection
        // and quantity flags that the colours need.
        long optionFlags = dirtyFlags & 0x7L;
        String optionLabel = null;
        boolean hasQuantity;
        boolean hasOption;
        String quantityText;
        boolean quantityVisible;
        boolean isSelected;
        if (optionFlags != 0) {
            Integer quantity;
            if (feedbackOption != null) {
                isSelected = feedbackOption.isSelected();
                // A null option counts as unselected with no quantity.
                quantity = feedbackOption.getQuantity();
            } else {
                quantity = null;
                isSelected = false;
            }
            if (optionFlags != 0) {
                // Selected adds 0x1000 and 0x4000, unselected 0x800 and 0x2000; 0x1000 later gates
                // the stroke colour lookup and 0x4000 the background lookup.
                dirtyFlags |= isSelected ? 0x5000L : 0x2800L;
            }
            // safeUnbox maps a null quantity to 0, so hasQuantity is true only for 1 or more;
            // otherwise 0x80 is set, which gates the type-dependent text colour.
            hasQuantity = ViewDataBinding.safeUnbox(quantity) > 0;
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasQuantity) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Text values are derived only for an option change or full rebind (0x5); a quantity
            // of 0 still yields a visible "0", since visibility tests for null rather than for a
            // positive value.
            long textFlags = dirtyFlags & 0x5L;
            if (textFlags != 0) {
                quantityVisible = quantity != null;
                quantityText = quantity != null ? quantity.toString() : null;
            } else {
                quantityText = null;
                quantityVisible = false;
            }
            if (textFlags != 0) {
                if (feedbackOption != null) {
                    optionLabel = feedbackOption.getText();
                }
                hasOption = feedbackOption != null;
            } else {
                hasOption = false;
            }
        } else {
            quantityText = null;
            hasOption = false;
            hasQuantity = false;
            isSelected = false;
            quantityVisible = false;
        }
        int cardBackgroundColor;
        int selectedStrokeColor;
        int quantityTextColor;
        // colours that depend on whether the question is a wish
        if ((dirtyFlags & 0x5080L) != 0) {
            boolean questionTypeIsWish = questionType == MeetingFeedbackQuestionType.WISH;
            if ((dirtyFlags & 0x4000L) != 0) {
                dirtyFlags |= questionTypeIsWish ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                dirtyFlags |= questionTypeIsWish ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                dirtyFlags |= questionTypeIsWish ? 0x400L : 0x200L;
            }
            // Background and stroke colours are looked up only for a selected option, and the type
            // text colour only without a positive quantity; any colour not needed stays 0.
            cardBackgroundColor = (dirtyFlags & 0x4000L) != 0
                    ? ViewDataBinding.getColorFromResource(this.questionCard, questionTypeIsWish ? 2131099874 : 2131099696)
                    : 0;
            if ((dirtyFlags & 0x1000L) != 0) {
                selectedStrokeColor = questionTypeIsWish
                        ? ViewDataBinding.getColorFromResource(this.questionCard, 2131099880)
                        : ViewDataBinding.getColorFromResource(this.questionCard, 2131099733);
            } else {
                selectedStrokeColor = 0;
            }
            quantityTextColor = (dirtyFlags & 0x80L) != 0
                    ? questionTypeIsWish
                            ? ViewDataBinding.getColorFromResource(this.questionText, 2131099880)
                            : ViewDataBinding.getColorFromResource(this.questionText, 2131099733)
                    : 0;
        } else {
            cardBackgroundColor = 0;
            quantityTextColor = 0;
            selectedStrokeColor = 0;
        }
        long colorFlags = dirtyFlags & 0x7L;
        int strokeColor;
        int textColor;
        // A positive quantity uses a fixed text colour, otherwise the type colour; an unselected
        // card uses fixed stroke and background colours. For example, a selected WISH option with
        // quantity 3 gets the wish stroke and background and the fixed text colour, while an
        // unselected option with quantity 0 gets fixed card colours and the type text colour.
        if (colorFlags != 0) {
            textColor = hasQuantity ? ViewDataBinding.getColorFromResource(this.questionText, 2131100650) : quantityTextColor;
            strokeColor = isSelected ? selectedStrokeColor : ViewDataBinding.getColorFromResource(this.questionCard, 2131100636);
            if (!isSelected) {
                cardBackgroundColor = ViewDataBinding.getColorFromResource(this.questionCard, 2131100650);
            }
        } else {
            cardBackgroundColor = 0;
            textColor = 0;
            strokeColor = 0;
        }
        // Text and visibility change only with the option or a full rebind, so a question-type
        // change alone recolours the card but leaves its text as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.questionText, quantityVisible);
            TextBindingAdapter.setText(this.questionText, quantityText);
            // The root's visibility follows whether any option is bound, using
            // setVisibleOrInvisible, where the quantity text uses setVisibleOrGone.
            ViewExtensionsKt.setVisibleOrInvisible(this.mboundView0, hasOption);
            TextBindingAdapter.setText(this.mboundView3, optionLabel);
            // setContentDescription is guarded to API 4 and up; the icon is described by the
            // option label.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.questionIcon.setContentDescription(optionLabel);
            }
        }
        // Colours are applied for any change, since all three bits fall within mask 0x7.
        if (colorFlags != 0) {
            this.questionText.setTextColor(textColor);
            this.questionCard.setCardBackgroundColor(cardBackgroundColor);
            this.questionCard.setStrokeColor(strokeColor);
        }
    }
}
