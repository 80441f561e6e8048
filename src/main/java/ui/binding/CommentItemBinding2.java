/*
 * Drives the comment editor row from ten variables and one included avatar binding. Each setter
 * stores its value, sets one dirty bit and requests a rebind. executeBindings() copies and clears
 * the bits under the lock, derives every view value from the stored fields, and then writes only
 * the views whose masks share a bit with the copy. The editor data and the mention-hidden flag are
 * combined in a labeled block that adds higher, pass-only bits to choose which derived strings and
 * visibilities to compute. The avatar is registered as local field 0, invalidated with this
 * binding and executed at the end of every pass.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import ch.velsator.boardroom.feature.comments.CommentEditorFactory;
import ch.velsator.boardroom.feature.comments.views.usermention.UserAutoCompleteTextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;
import adapters.ViewBackgroundAdapter;
import adapters.TextBindingAdapter;

/**
 * Binds the comment editor item: header, counter text, mention button, cancel and info actions,
 * and the included member avatar. Each setter marks one bit, and executeBindings() updates only the views whose
 * mask shares a bit with the pending ones.
 */
public class CommentItemBinding2 extends CommentEditorBinding {

    /**
     * There are twenty-one binding slots; the constructor casts each view out of its slot by
     * index.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(21);
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final Group contentGroup;
    @NonNull
    private final Group attachmentGroup;
    private CommentItemBinding2.ClickListenerImpl clickListenerImpl;
    private CommentItemBinding2.ClickListenerImpl1 clickListenerImpl1;
    /**
     * Pending bits: 0x1 avatar, 0x2 setFlagD, 0x4 setFlagB, 0x8 setClickListenerB, 0x10
     * setPosition, 0x20 setFlagC, 0x40 setViewModel, 0x80 setCount, 0x100 setFlagA, 0x200
     * setClickListenerA, 0x400 setLabel, 0x800 full rebind. Bits from 0x1000 up are only set on
     * executeBindings()'s local copy.
     */
    private long mDirtyFlags;

    static {
        // The root at index 0 holds one include, tagged member_avatar, whose binding is placed in
        // slot 13; the layout id is passed through unchanged.
        includes.setIncludes(0, new String[]{"member_avatar"}, new int[]{13}, new int[]{2131558693});
        // Views that are found by id rather than by binding tag land in slots 14 to 20, and the
        // constructor casts them from there.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131363576, 14);
        viewsWithIds.put(2131362578, 15);
        viewsWithIds.put(2131362016, 16);
        viewsWithIds.put(2131362741, 17);
        viewsWithIds.put(2131362100, 18);
        viewsWithIds.put(2131362026, 19);
        viewsWithIds.put(2131362052, 20);
    }

    public CommentItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 21, includes, viewsWithIds));
    }

    private CommentItemBinding2(@Nullable DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The local field count of 1 is the avatar. The slot indexes here must match the include
        // table and id map above.
        super(bindingComponent, rootView, 1, (MaterialButton) bindings[11], (MaterialButton) bindings[5], (AppCompatTextView) bindings[8], (ClickableCardBinding) bindings[13], (Barrier) bindings[16], (Barrier) bindings[19], (MaterialButton) bindings[20], (UserAutoCompleteTextView) bindings[18], (MaterialButton) bindings[3], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (FlexboxLayout) bindings[15], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[6], (View) bindings[17], (View) bindings[4], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[14]);
        // All bits are set here until invalidateAll() below replaces them with the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Each bound view's tag is cleared now that mapBindings() has located it.
        this.sendButton.setTag((Object) null);
        this.closeButton.setTag((Object) null);
        this.headerText.setTag((Object) null);
        // Registers the included avatar as local field 0, so its changes reach onFieldChange()
        // with localFieldId 0.
        this.setContainedBinding(this.avatar);
        this.mentionButton.setTag((Object) null);
        this.hintText.setTag((Object) null);
        this.counterText.setTag((Object) null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag((Object) null);
        this.contentGroup = (Group) bindings[2];
        this.contentGroup.setTag((Object) null);
        this.attachmentGroup = (Group) bindings[7];
        this.attachmentGroup.setTag((Object) null);
        this.errorText.setTag((Object) null);
        this.infoText.setTag((Object) null);
        this.mentionContainer.setTag((Object) null);
        this.sending.setTag((Object) null);
        this.setRootTag(rootView);
        // Narrows the all-ones flags to the full-rebind bit and schedules the first pass.
        this.invalidateAll();
    }

    /**
     * Only fieldId 0 counts. Bit 0x1 is in no view mask in executeBindings(), but it keeps hasPendingBindings() true until the
     * next pass.
     */
    private boolean onMemberAvatarChanged(ClickableCardBinding MemberAvatar, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the avatar alone also counts, since its bindings run inside this
        // binding's pass.
        return this.avatar.hasPendingBindings() ? true : false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is 0x800, which every view mask below includes, so the next pass rewrites all
            // views; the avatar is invalidated as well.
            this.mDirtyFlags = 2048L;
        }

        avatar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the avatar; no other observable is registered, so any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return this.onMemberAvatarChanged((ClickableCardBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included avatar receives the same owner as this binding.
        this.avatar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Ten variable ids map one to one onto the setters. Unknown ids return false, and a value
        // of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (103 == variableId) {
            this.setMentionsHidden((Boolean) object);
        } else if (100 == variableId) {
            this.setLoading((Boolean) object);
        } else if (193 == variableId) {
            this.setMentionClickListener((View.OnClickListener) object);
        } else if (79 == variableId) {
            this.setBadgeCount((Integer) object);
        } else if (34 == variableId) {
            this.setShowError((Boolean) object);
        } else if (222 == variableId) {
            this.setEditorData((CommentEditorFactory.PrivateCommentData) object);
        } else if (10 == variableId) {
            this.setLabel((Integer) object);
        } else if (75 == variableId) {
            this.setEditable((Boolean) object);
        } else if (192 == variableId) {
            this.setClickListenerA((View.OnClickListener) object);
        } else if (37 == variableId) {
            this.setOwnName((String) object);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setLabel(@Nullable Integer count) {
        // setLabel() sets 0x80; executeBindings() reads mLabel and applies it to sendButton
        // through setTitleRes() under mask 0x880.
        this.mLabel = count;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setShowError(@Nullable Boolean flagC) {
        // setShowError() sets 0x20, and mask 0x820 picks one of two header text colours from it.
        this.mShowError = flagC;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }

        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setOwnName(@Nullable String label) {
        // setOwnName() sets 0x400, and mOwnName goes to errorText under mask 0xc00.
        this.mOwnName = label;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setEditable(@Nullable Boolean flagA) {
        // setEditable() sets 0x100, which toggles attachmentGroup and sending in opposite
        // directions.
        this.mEditable = flagA;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }

        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(@Nullable Integer position) {
        // setBadgeCount() sets 0x10; a null count hides hintText.
        this.mBadgeCount = position;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }

        this.notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean flagB) {
        // setLoading() sets 0x4, which controls whether counterText is shown.
        this.mLoading = flagB;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void setMentionsHidden(@Nullable Boolean flagD) {
        // setMentionsHidden() sets 0x2. Together with the editor data it forms mask 0x842, so it
        // recomputes the header, counter, close, info and content group values.
        this.mMentionsHidden = flagD;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setClickListenerA(@Nullable View.OnClickListener clickListenerA) {
        // setClickListenerA() sets 0x200; the listener is wrapped and put on closeButton and
        // infoText.
        this.mClickListenerA = clickListenerA;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }

        this.notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    public void setMentionClickListener(@Nullable View.OnClickListener clickListenerB) {
        // setMentionClickListener() sets 0x8; the listener is wrapped and put on headerText.
        this.mMentionClickListener = clickListenerB;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void setEditorData(@Nullable CommentEditorFactory.PrivateCommentData viewModel) {
        // setEditorData() sets 0x40. With the full-rebind bit it forms mask 0x840, which rebuilds
        // every mentionButton and mentionContainer property.
        this.mEditorData = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }

        this.notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copies and clears the flags in one locked step; the local copy then gains pass-only
            // bits above 0x800 that never reach mDirtyFlags.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Local names differ from the setters: flagB holds mMentionsHidden, flagC mLoading, flagD
        // mShowError, flagA mEditable, clickListenerA mMentionClickListener, clickListenerB
        // mClickListenerA, count mBadgeCount, position mLabel and label mOwnName.
        Boolean flagB = this.mMentionsHidden;
        Boolean flagC = this.mLoading;
        View.OnClickListener clickListenerA = this.mMentionClickListener;
        Integer count = this.mBadgeCount;
        Boolean flagD = this.mShowError;
        CommentEditorFactory.PrivateCommentData viewModel = this.mEditorData;
        Integer position = this.mLabel;
        Boolean flagA = this.mEditable;
        View.OnClickListener clickListenerB = this.mClickListenerA;
        String label = this.mOwnName;
        // Mask 0x842 (mentions hidden, editor data or full rebind) gates the labeled block below.
        long flagBViewModelFlags = dirtyFlags & 0x842L;
        float underlineHeight = 0.0F;
        boolean flagBValue;
        boolean expanded;
        boolean notExpanded;
        int iconPadding;
        View.OnClickListener mentionClickListener;
        int underlineColor;
        Integer strokeWidth;
        int strokeColor;
        int textRes;
        Integer icon;
        int backgroundTint;
        int iconTint;
        int textColor;
        boolean mentionEnabled;
        // Leaving the block through break keeps the type-selector values; falling out of its end
        // resets them to zero and false below.
        typeSelectorValues:
        {
            if (flagBViewModelFlags != 0L) {
                flagBValue = ViewDataBinding.safeUnbox(flagB);
                if (flagBViewModelFlags != 0L) {
                    // 10493952 is 0xA02000 and 5246976 is 0x501000. When flagBValue is true, bits
                    // 0x2000, 0x200000 and 0x800000 are added, and they later enable the expand
                    // text, the info check and the cancel check; the bits of the false case are
                    // not read later.
                    dirtyFlags |= flagBValue ? 10493952L : 5246976L;
                }
                if (viewModel != null) {
                    // Without editor data, the thread counts as not opened.
                    expanded = viewModel.isThreadTypeOpened();
                } else {
                    expanded = false;
                }
                if ((dirtyFlags & 0x2000L) != 0L) {
                    dirtyFlags |= expanded ? 524288L : 262144L;
                }
                notExpanded = !expanded;
                if ((dirtyFlags & 0x842L) != 0L) {
                    dirtyFlags |= !expanded ? 131072L : 65536L;
                }
                // Only a change in the editor data or a full rebind reads the selector and
                // underline. A pass caused by setMentionsHidden() alone skips this and leaves
                // mentionButton untouched.
                if ((dirtyFlags & 0x840L) != 0L) {
                    CommentEditorFactory.UnderlineParams underlineParams;
                    CommentEditorFactory.TypeSelector typeSelector;
                    if (viewModel != null) {
                        mentionClickListener = viewModel.getOnSelectorClick();
                        underlineParams = viewModel.getUnderlineParams();
                        typeSelector = viewModel.getTypeSelector();
                    } else {
                        mentionClickListener = null;
                        underlineParams = null;
                        typeSelector = null;
                    }
                    // The mention button is enabled exactly when the editor data supplies a
                    // selector click listener.
                    mentionEnabled = mentionClickListener != null;
                    if (underlineParams != null) {
                        underlineColor = underlineParams.getBackgroundTint();
                        // underlineHeight keeps its starting value of 0 when there are no
                        // underline params.
                        underlineHeight = underlineParams.getHeight();
                    } else {
                        underlineColor = 0;
                    }
                    Integer iconTintValue;
                    Integer textColorValue;
                    if (typeSelector != null) {
                        strokeColor = typeSelector.getStrokeColor();
                        textRes = typeSelector.getText();
                        icon = typeSelector.getIcon();
                        backgroundTint = typeSelector.getBackgroundTint();
                        iconPadding = typeSelector.getRightPadding();
                        iconTintValue = typeSelector.getIconTint();
                        textColorValue = typeSelector.getTextColor();
                        // The ripple colour is held in strokeWidth and later passed to
                        // setRippleColorRes().
                        strokeWidth = typeSelector.getRippleColor();
                    } else {
                        strokeWidth = null;
                        icon = null;
                        iconTintValue = null;
                        textColorValue = null;
                        strokeColor = 0;
                        textRes = 0;
                        backgroundTint = 0;
                        iconPadding = 0;
                    }
                    // A null icon tint or text colour unboxes to 0.
                    iconTint = ViewDataBinding.safeUnbox(iconTintValue);
                    textColor = ViewDataBinding.safeUnbox(textColorValue);
                    // Jumps past the resets at the end of the block, keeping the values just read.
                    break typeSelectorValues;
                }
                // Reached when 0x2 is pending without 0x840: the mention values are reset but not
                // applied, since mask 0x840 is clear.
                mentionClickListener = null;
                strokeWidth = null;
                icon = null;
                iconPadding = 0;
            } else {
                // No mentions-hidden, editor-data or full-rebind bit is pending, so all derived
                // values take neutral defaults.
                mentionClickListener = null;
                strokeWidth = null;
                icon = null;
                flagBValue = false;
                expanded = false;
                notExpanded = false;
                iconPadding = 0;
            }
            underlineColor = 0;
            mentionEnabled = false;
            strokeColor = 0;
            textRes = 0;
            backgroundTint = 0;
            iconTint = 0;
            textColor = 0;
        }

        // counterText is shown from mLoading, with null counting as false.
        boolean counterTextShown = (dirtyFlags & 0x804L) != 0L ? ViewDataBinding.safeUnbox(flagC) : false;
        CommentItemBinding2.ClickListenerImpl headerClickListener;
        // The wrapper object is created once and reused. bindListener() stores the current
        // listener and returns the wrapper; a null listener skips the wrapper and clears
        // headerText's listener.
        if ((dirtyFlags & 0x808L) != 0L && clickListenerA != null) {
            CommentItemBinding2.ClickListenerImpl listenerImpl = this.clickListenerImpl;
            if (listenerImpl == null) {
                listenerImpl = new CommentItemBinding2.ClickListenerImpl();
                this.clickListenerImpl = listenerImpl;
            }
            headerClickListener = listenerImpl.bindListener(clickListenerA);
        } else {
            headerClickListener = null;
        }

        // hintText is visible only for a non-null badge count: for example, count 3 shows it and
        // null hides it.
        boolean hintTextVisible = (dirtyFlags & 0x810L) != 0L && count != null;

        long flagDFlags = dirtyFlags & 0x820L;
        int headerTextColor;
        if (flagDFlags != 0L) {
            boolean flagDValue = ViewDataBinding.safeUnbox(flagD);
            if (flagDFlags != 0L) {
                dirtyFlags |= flagDValue ? 32768L : 16384L;
            }
            // The error flag chooses between two colour resources, which are resolved against
            // headerText.
            headerTextColor = ViewDataBinding.getColorFromResource(this.headerText, flagDValue ? 2131099733 : 2131099738);
        } else {
            headerTextColor = 0;
        }

        long positionFlags = 0x880L & dirtyFlags;
        long flagAFlags = dirtyFlags & 0x900L;
        boolean labelAVisible;
        boolean flagAValue;
        if (flagAFlags != 0L) {
            flagAValue = ViewDataBinding.safeUnbox(flagA);
            // sending shows the inverse of mEditable: true shows attachmentGroup and hides
            // sending, while false or null does the reverse.
            labelAVisible = ViewDataBinding.safeUnbox(!flagAValue);
        } else {
            flagAValue = false;
            labelAVisible = false;
        }

        long clickListenerBFlags = dirtyFlags & 0xa00L;
        CommentItemBinding2.ClickListenerImpl1 cancelClickListener;
        // This is the same reuse as the header wrapper, with its own instance.
        if (clickListenerBFlags != 0L && clickListenerB != null) {
            CommentItemBinding2.ClickListenerImpl1 listenerImpl1 = this.clickListenerImpl1;
            if (listenerImpl1 == null) {
                listenerImpl1 = new CommentItemBinding2.ClickListenerImpl1();
                this.clickListenerImpl1 = listenerImpl1;
            }
            cancelClickListener = listenerImpl1.bindListener(clickListenerB);
        } else {
            cancelClickListener = null;
        }

        long labelFlags = dirtyFlags & 0xc00L;
        long viewModelFlags = dirtyFlags & 0x842L;
        boolean contentGroupVisible;
        if (viewModelFlags != 0L) {
            // Example: mentions hidden true with the thread not opened gives true; mentions hidden
            // false or an opened thread gives false.
            contentGroupVisible = notExpanded ? flagBValue : false;
        } else {
            contentGroupVisible = false;
        }

        // 0x200000 is only in the copy when flagBValue was true, so getPlusVisible() is not called
        // otherwise.
        boolean infoVisible = (dirtyFlags & 0x200000L) != 0L && viewModel != null ? viewModel.getPlusVisible() : false;
        String expandText;
        if ((dirtyFlags & 0x2000L) != 0L) {
            // Picks one of two strings, depending on whether the thread is opened.
            expandText = this.counterText.getResources().getString(expanded ? 2131951786 : 2131951787);
        } else {
            expandText = null;
        }

        boolean cancelVisible = (dirtyFlags & 0x800000L) != 0L && viewModel != null ? viewModel.getAddUserVisible() : false;
        String counterTextValue;
        boolean cancelButtonVisible;
        boolean infoTextShown;
        if (viewModelFlags != 0L) {
            // Example: with mentions hidden false, counterText shows one fixed string and the
            // close button and infoText are hidden. With it true, counterText shows the expand
            // text and the two views follow getAddUserVisible() and getPlusVisible().
            counterTextValue = !flagBValue ? this.counterText.getResources().getString(2131951794) : expandText;
            cancelButtonVisible = flagBValue ? cancelVisible : false;
            infoTextShown = !flagBValue ? false : infoVisible;
        } else {
            counterTextValue = null;
            cancelButtonVisible = false;
            infoTextShown = false;
        }

        if (positionFlags != 0L) {
            CommonBindingAdapters.setTitleRes(this.sendButton, position);
        }

        if (clickListenerBFlags != 0L) {
            // closeButton and infoText share one click wrapper.
            this.closeButton.setOnClickListener(cancelClickListener);
            this.infoText.setOnClickListener(cancelClickListener);
        }

        if (viewModelFlags != 0L) {
            ViewExtensionsKt.setVisible(this.closeButton, cancelButtonVisible);
            TextBindingAdapter.setText(this.counterText, counterTextValue);
            ViewExtensionsKt.setVisible(this.contentGroup, contentGroupVisible);
            ViewExtensionsKt.setShown(this.infoText, infoTextShown);
        }

        if ((dirtyFlags & 0x808L) != 0L) {
            this.headerText.setOnClickListener(headerClickListener);
        }

        if ((dirtyFlags & 0x820L) != 0L) {
            this.headerText.setTextColor(headerTextColor);
        }

        if ((0x802L & dirtyFlags) != 0L) {
            // headerText is shown exactly when mentions hidden is true; it sits in mask 0x802, so
            // it updates without any editor data change.
            ViewExtensionsKt.setShown(this.headerText, flagBValue);
        }

        if ((dirtyFlags & 0x840L) != 0L) {
            this.mentionButton.setEnabled(mentionEnabled);
            this.mentionButton.setFocusable(mentionEnabled);
            this.mentionButton.setText(textRes);
            ViewExtensionsKt.setBackgroundTint(this.mentionButton, backgroundTint);
            ViewExtensionsKt.setIconTint(this.mentionButton, iconTint);
            ViewExtensionsKt.setRippleColorRes(this.mentionButton, strokeWidth);
            ViewExtensionsKt.setStrokeColor(this.mentionButton, strokeColor);
            ViewExtensionsKt.setTextColorRes(this.mentionButton, textColor);
            CommonBindingAdapters.setIconPadding(this.mentionButton, iconPadding);
            ViewExtensionsKt.setIcon(this.mentionButton, icon);
            // The selector listener is attached through the adapter together with the enabled
            // flag.
            ViewBackgroundAdapter.setOnClick(this.mentionButton, mentionClickListener, mentionEnabled);
            ViewExtensionsKt.setHeight(this.mentionContainer, underlineHeight);
            ViewExtensionsKt.setBackgroundColorRes(this.mentionContainer, underlineColor);
        }

        if ((0x810L & dirtyFlags) != 0L) {
            // The badge count is passed to setTitleRes() for hintText.
            CommonBindingAdapters.setTitleRes(this.hintText, count);
            ViewExtensionsKt.setVisible(this.hintText, hintTextVisible);
        }

        if ((dirtyFlags & 0x804L) != 0L) {
            ViewExtensionsKt.setShown(this.counterText, counterTextShown);
        }

        if (flagAFlags != 0L) {
            ViewExtensionsKt.setVisible(this.attachmentGroup, flagAValue);
            ViewExtensionsKt.setVisible(this.sending, labelAVisible);
        }

        if (labelFlags != 0L) {
            TextBindingAdapter.setText(this.errorText, label);
        }

        // The avatar's pending bindings are executed at the end of every pass, even when no bit of
        // this binding was set.
        ViewDataBinding.executeBindingsOn(this.avatar);
    }

    /**
     * A reusable click wrapper: bindListener() swaps the target and returns this, or null for a
     * null target, and onClick() forwards to whichever target was bound last.
     */
    public static class ClickListenerImpl1 implements View.OnClickListener {
        private View.OnClickListener listener;

        public CommentItemBinding2.ClickListenerImpl1 bindListener(View.OnClickListener value) {
            this.listener = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }

    /**
     * The same kind of wrapper, used for headerText; it is kept separate so each view keeps its
     * own target.
     */
    public static class ClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener listener;

        public ClickListenerImpl bindListener(View.OnClickListener value) {
            this.listener = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
