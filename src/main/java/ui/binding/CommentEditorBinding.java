/*
 * Holds the views and variables of a comment editor layout: send, close, attach and mention
 * buttons, an input field with user autocomplete, mention bubbles, status and counter texts, and a
 * nested avatar binding. A concrete subclass passes the eighteen views to the constructor and
 * implements the ten abstract setters. The getters here only return the stored fields and trigger
 * no binding pass.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import ch.velsator.boardroom.feature.comments.CommentEditorFactory.PrivateCommentData;
import ch.velsator.boardroom.feature.comments.views.usermention.UserAutoCompleteTextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

public abstract class CommentEditorBinding extends ViewDataBinding {

    public final MaterialButton sendButton;
    public final MaterialButton closeButton;
    public final AppCompatTextView headerText;
    /**
     * The avatar is itself a binding for an included layout, not a plain view, so it has its own
     * variables and its own binding pass.
     */
    public final ClickableCardBinding avatar;
    public final Barrier barrierA;
    public final Barrier barrierB;
    public final MaterialButton attachButton;
    public final UserAutoCompleteTextView inputField;
    public final MaterialButton mentionButton;
    public final AppCompatTextView hintText;
    public final AppCompatTextView counterText;
    public final FlexboxLayout mentionBubbles;
    public final AppCompatTextView errorText;
    public final AppCompatTextView infoText;
    public final View mentionAnchor;
    public final View mentionContainer;
    public final AppCompatTextView sending;
    public final AppCompatTextView labelB;
    /**
     * Boxed types mean each variable is null until its setter runs, and the getters below return
     * that null as it is.
     */
    protected Integer mBadgeCount;
    protected String mOwnName;
    protected Boolean mEditable;
    protected Boolean mLoading;
    protected View.OnClickListener mClickListenerA;
    protected View.OnClickListener mMentionClickListener;
    protected Boolean mShowError;
    protected Boolean mMentionsHidden;
    protected Integer mLabel;
    protected PrivateCommentData mEditorData;

    protected CommentEditorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton sendButton, MaterialButton closeButton, AppCompatTextView headerText, ClickableCardBinding avatar, Barrier barrierA, Barrier barrierB, MaterialButton attachButton, UserAutoCompleteTextView inputField, MaterialButton mentionButton, AppCompatTextView hintText, AppCompatTextView counterText, FlexboxLayout mentionBubbles, AppCompatTextView errorText, AppCompatTextView infoText, View mentionAnchor, View mentionContainer, AppCompatTextView sending, AppCompatTextView labelB) {
        // The local field count goes to ViewDataBinding. The view arguments are stored exactly in
        // the order the subclass passes them, so that order must match its slot mapping.
        super(_bindingComponent, _root, _localFieldCount);
        this.sendButton = sendButton;
        this.closeButton = closeButton;
        this.headerText = headerText;
        this.avatar = avatar;
        this.barrierA = barrierA;
        this.barrierB = barrierB;
        this.attachButton = attachButton;
        this.inputField = inputField;
        this.mentionButton = mentionButton;
        this.hintText = hintText;
        this.counterText = counterText;
        this.mentionBubbles = mentionBubbles;
        this.errorText = errorText;
        this.infoText = infoText;
        this.mentionAnchor = mentionAnchor;
        this.mentionContainer = mentionContainer;
        this.sending = sending;
        this.labelB = labelB;
    }

    public abstract void setBadgeCount(Integer BadgeCount);

    public abstract void setOwnName(String OwnName);

    public abstract void setEditable(Boolean Editable);

    public abstract void setLoading(Boolean Loading);

    public abstract void setClickListenerA(View.OnClickListener ClickListenerA);

    public abstract void setMentionClickListener(View.OnClickListener MentionClickListener);

    public abstract void setShowError(Boolean ShowError);

    public abstract void setMentionsHidden(Boolean MentionsHidden);

    public abstract void setLabel(Integer Label);

    public abstract void setEditorData(PrivateCommentData EditorData);

    /**
     * Returns the stored field directly. It stays null until an implementation's setEditorData
     * assigns it.
     */
    public PrivateCommentData getEditorData() {
        return mEditorData;
    }

    /**
     * Like the other getters here, this reads the field without locking and without triggering a
     * binding pass.
     */
    public Integer getBadgeCount() {
        return mBadgeCount;
    }

    public String getOwnName() {
        return mOwnName;
    }

    public Boolean getEditable() {
        return mEditable;
    }

    public Boolean getLoading() {
        return mLoading;
    }

    public View.OnClickListener getMentionClickListener() {
        return mMentionClickListener;
    }

    public Boolean getShowError() {
        return mShowError;
    }

    public Boolean getMentionsHidden() {
        return mMentionsHidden;
    }

    public Integer getLabel() {
        return mLabel;
    }

}
