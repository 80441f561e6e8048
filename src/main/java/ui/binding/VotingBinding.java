/*
 * Abstract binding base for a voting screen with a toolbar, a scroll view, a radio group with yes,
 * no, abstain and reset options, an icon, a message, dividers, a content frame and two included
 * bindings. It keeps the views plus protected vote values such as canVote, description, anonymity,
 * enabled and checked flags, subject, title, state data and a voting handler. Concrete bindings
 * implement the abstract setters that fill them.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ch.velsator.boardroom.feature.ralveren.VotingFragment;
import app.view.ext.Action;

public abstract class VotingBinding extends androidx.databinding.ViewDataBinding {
    public final RadioButton abstainButton;
    /**
     * actionBinding and contentBinding are nested bindings of included layouts, not plain views.
     */
    public final ButtonCardBinding actionBinding;
    public final ConstraintLayout container;
    public final FrameLayout contentFrame;
    public final TitleBinding4 contentBinding;
    protected boolean canVote;
    protected CharSequence description;
    public final View divider;
    public final View footerDivider;
    protected Action stateData;
    public final ImageView icon;
    protected boolean isAnonymous;
    protected boolean isEnabled;
    public final TextView message;
    public final RadioButton noButton;
    public final RadioGroup optionGroup;
    public final RadioButton resetButton;
    protected boolean checked;
    protected String subject;
    protected String title;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    protected VotingFragment.VotingHandler votingHandler;
    public final RadioButton yesButton;

    public abstract void setCanVote(boolean z);

    public abstract void setDescription(CharSequence charSequence);

    public abstract void setAnonymous(boolean z);

    public abstract void setEnabled(boolean z);

    public abstract void setChecked(boolean z);

    public abstract void setStateData(Action action2);

    public abstract void setSubject(String str);

    public abstract void setTitle(String str);

    public abstract void setVotingHandler(VotingFragment.VotingHandler votingHandler);

    /**
     * The fifteen views and bindings arrive in a fixed order, starting with the yes button and
     * ending with the reset button, which concrete bindings must follow. The vote values stay at
     * Java defaults until their setters run.
     */
    protected VotingBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton yesButton2, ImageView icon2, ConstraintLayout container, ButtonCardBinding actionBinding2, TitleBinding4 contentBinding2, View divider2, RadioButton noButton2, RadioGroup optionGroup2, RadioButton abstainButton2, ScrollView scrollView2, TextView message, Toolbar toolbar, FrameLayout contentFrame2, View footerDivider2, RadioButton resetButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.yesButton = yesButton2;
        this.icon = icon2;
        this.container = container;
        this.actionBinding = actionBinding2;
        this.contentBinding = contentBinding2;
        this.divider = divider2;
        this.noButton = noButton2;
        this.optionGroup = optionGroup2;
        this.abstainButton = abstainButton2;
        this.scrollView = scrollView2;
        this.message = message;
        this.toolbar = toolbar;
        this.contentFrame = contentFrame2;
        this.footerDivider = footerDivider2;
        this.resetButton = resetButton;
    }
}
