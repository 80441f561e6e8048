/*
 * Abstract data-binding base for a detail layout: it holds fourteen final view references plus one
 * nested ClickableCardBinding, ten protected state fields behind abstract setters, and getters
 * that hand out selected views. Of the state fields only mViewState is read back in this class,
 * through getViewState; the others are not read here.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.comments.Comment;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

public abstract class BaseDetailBinding extends ViewDataBinding {

    /**
     * Returned unchanged by getViewState, so it is null until a subclass sets it.
     */
    protected Comment mViewState;
    protected boolean mChecked;
    protected boolean mSelected;
    protected boolean mExpanded;
    /**
     * Boxed, so unlike the boolean flags it can hold null as well as a count.
     */
    protected Integer mBadgeCount;
    protected boolean mVisible;
    protected String mLabel;
    protected Drawable mIcon;
    protected boolean mEnabled;
    protected boolean mLoading;

    public final com.google.android.material.button.MaterialButton mActionButton;
    public final androidx.constraintlayout.widget.Barrier mBarrier;
    /**
     * The included layout's own binding object, reached from outside through getAvatar.
     */
    public final ClickableCardBinding mStatusPanel;
    public final android.widget.ImageButton mCloseButton;
    public final android.widget.ImageView mImageView;
    public final android.widget.TextView mTitleView;
    public final android.widget.Space mSpacer;
    public final android.widget.TextView mHeaderText;
    public final android.widget.TextView mCounterText;
    public final android.widget.TextView mSecondaryText;
    public final android.widget.ImageView mAvatarView;
    public final android.widget.TextView mFooterText;
    public final android.widget.TextView mTertiaryText;
    public final com.google.android.flexbox.FlexboxLayout mTagLayout;
    public final android.widget.TextView mPrimaryText;

    /**
     * Each argument is stored in the final field of the same name; mStatusPanel receives the
     * nested binding rather than a view, and the first three arguments go to ViewDataBinding.
     */
    protected BaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView mTitleView, MaterialButton mActionButton, ClickableCardBinding mStatusPanel, TextView mPrimaryText, TextView mSecondaryText, TextView mTertiaryText, ImageView mImageView, Barrier mBarrier, Space mSpacer, ImageButton mCloseButton, TextView mHeaderText, TextView mFooterText, ImageView mAvatarView, FlexboxLayout mTagLayout, TextView mCounterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitleView = mTitleView;
        this.mActionButton = mActionButton;
        this.mStatusPanel = mStatusPanel;
        this.mPrimaryText = mPrimaryText;
        this.mSecondaryText = mSecondaryText;
        this.mTertiaryText = mTertiaryText;
        this.mImageView = mImageView;
        this.mBarrier = mBarrier;
        this.mSpacer = mSpacer;
        this.mCloseButton = mCloseButton;
        this.mHeaderText = mHeaderText;
        this.mFooterText = mFooterText;
        this.mAvatarView = mAvatarView;
        this.mTagLayout = mTagLayout;
        this.mCounterText = mCounterText;
    }

    public abstract void setIcon(Drawable icon);
    public abstract void setBadgeCount(Integer count);
    public abstract void setSelected(boolean selected);
    public abstract void setViewState(Comment viewState);
    public abstract void setLabel(String label);
    public Comment getViewState() {
        return mViewState;
    }
    /**
     * Returns the nested ClickableCardBinding held in mStatusPanel.
     */
    public ClickableCardBinding getAvatar() {
        return mStatusPanel;
    }
    /**
     * Returns mTitleView; getCommentBody and getReactionButton below likewise return mPrimaryText
     * and mAvatarView, so callers reach these views by these getter names.
     */
    public TextView getAction() {
        return mTitleView;
    }
    public TextView getCommentBody() {
        return mPrimaryText;
    }
    public ImageView getReactionButton() {
        return mAvatarView;
    }
    public abstract void setExpanded(boolean expanded);
    public abstract void setVisible(boolean visible);
    public abstract void setEnabled(boolean enabled);
    public abstract void setLoading(boolean loading);
    public abstract void setChecked(boolean checked);
}
