package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import ch.velsator.boardroom.feature.comments.PrivateCommentData;
import ch.velsator.boardroom.feature.comments.views.usermention.UserAutoCompleteTextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Base for the comment editor. avatarBinding is the binding of an included layout. The two Barrier
 * fields only position other views and take no data.
 */
public abstract class CommentEditorBinding extends ViewDataBinding {

    public final MaterialButton sendButton;
    public final MaterialButton cancelButton;
    public final AppCompatTextView headerText;
    public final ClickableCardBinding avatarBinding;
    public final Barrier barrierA;
    public final Barrier barrierB;
    public final MaterialButton attachButton;
    public final UserAutoCompleteTextView inputField;
    public final MaterialButton mentionButton;
    public final AppCompatTextView hintText;
    public final AppCompatTextView counterText;
    public final FlexboxLayout chipGroup;
    public final AppCompatTextView errorText;
    public final AppCompatTextView infoText;
    public final View dividerA;
    public final View dividerB;
    public final AppCompatTextView labelA;
    public final AppCompatTextView labelB;
    /**
     * Every number and flag is boxed, so each setter accepts null. The implementation decides what
     * a null position, count or flag shows.
     */
    protected Integer mPosition;
    protected String mLabel;
    protected Boolean mFlagA;
    protected Boolean mFlagB;
    protected View.OnClickListener mClickListenerA;
    protected View.OnClickListener mClickListenerB;
    protected Boolean mFlagC;
    protected Boolean mFlagD;
    protected Integer mCount;
    protected PrivateCommentData mViewModel;

    protected CommentEditorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton sendButton, MaterialButton cancelButton, AppCompatTextView headerText, ClickableCardBinding avatarBinding, Barrier barrierA, Barrier barrierB, MaterialButton attachButton, UserAutoCompleteTextView inputField, MaterialButton mentionButton, AppCompatTextView hintText, AppCompatTextView counterText, FlexboxLayout chipGroup, AppCompatTextView errorText, AppCompatTextView infoText, View dividerA, View dividerB, AppCompatTextView labelA, AppCompatTextView labelB) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendButton = sendButton;
        this.cancelButton = cancelButton;
        this.headerText = headerText;
        this.avatarBinding = avatarBinding;
        this.barrierA = barrierA;
        this.barrierB = barrierB;
        this.attachButton = attachButton;
        this.inputField = inputField;
        this.mentionButton = mentionButton;
        this.hintText = hintText;
        this.counterText = counterText;
        this.chipGroup = chipGroup;
        this.errorText = errorText;
        this.infoText = infoText;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
        this.labelA = labelA;
        this.labelB = labelB;
    }

    public abstract void setPosition(Integer Position);

    public abstract void setLabel(String Label);

    public abstract void setFlagA(Boolean FlagA);

    public abstract void setFlagB(Boolean FlagB);

    public abstract void setClickListenerA(View.OnClickListener ClickListenerA);

    public abstract void setClickListenerB(View.OnClickListener ClickListenerB);

    public abstract void setFlagC(Boolean FlagC);

    public abstract void setFlagD(Boolean FlagD);

    public abstract void setCount(Integer Count);

    public abstract void setViewModel(PrivateCommentData ViewModel);

    /**
     * Returns the stored field directly. It stays null until an implementation's setViewModel
     * assigns it.
     */
    public PrivateCommentData getViewModel() {
        return mViewModel;
    }

}
