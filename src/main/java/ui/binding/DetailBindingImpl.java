/*
 * Binds a detail card layout: ten setters store values in fields of BaseDetailBinding and raise
 * bits in dirtyFlags, and executeBindings later reads those bits to push only the changed values
 * into the views. A Comment view state supplies the header author name and the read indicator.
 * Boolean values drive visibility, text colors and clickability, and a badge count, an icon and a
 * label fill their own views. An included layout, held as mStatusPanel, is bound alongside:
 * invalidation, the pending check, the lifecycle owner and execution are all passed on to it.
 * Setters and executeBindings touch dirtyFlags under synchronized (this).
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.DrawableBindingAdapter;
import adapters.DrawableResolver;
import adapters.TextBindingAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import app.comments.Comment;
import app.agenda.Member;
import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;

public class DetailBindingImpl extends BaseDetailBinding {

    /**
     * Describes included layouts for mapBindings: the root view at slot 0 includes one layout
     * whose binding lands in slot 14, which the constructor casts to ClickableCardBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    /**
     * Maps view ids to binding slots for views found by id rather than by binding tag; these ids
     * go to slots 15 and 16, which the constructor casts to Barrier and Space.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"member_avatar"}, new int[]{14}, new int[]{2131558693});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362414, 15);
        sViewsWithIds.put(2131362600, 16);
    }

    /**
     * Image view at slot 2, held only by this class; executeBindings shows it when an icon is set
     * and puts the icon into it.
     */
    private final ImageView avatarView;
    /**
     * Pending-change bits: 0x1 member field, 0x2 setEnabled, 0x4 setExpanded, 0x8 setSelected,
     * 0x10 badge count, 0x20 setChecked, 0x40 icon, 0x80 label, 0x100 view state, 0x200
     * setVisible, 0x400 setLoading and 0x800 full rebind. Higher bits are set during
     * executeBindings to record which way a condition went.
     */
    private long dirtyFlags;
    /**
     * Set by setLoading; executeBindings reads it as imageVisible for mImageView.
     */
    private boolean mLoadingFlag;
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings walks the root for 17 views, using sIncludes and sViewsWithIds, and the private
     * constructor casts each slot to its view type.
     */
    public DetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; that single slot 0 is handled in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (TextView) bindings[12]
                , (MaterialButton) bindings[9]
                , (ClickableCardBinding) bindings[14]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (ImageView) bindings[10]
                , (Barrier) bindings[15]
                , (Space) bindings[16]
                , (ImageButton) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (ImageView) bindings[13]
                , (FlexboxLayout) bindings[8]
                , (TextView) bindings[5]
        );
        // All bits are set so that nothing counts as bound yet; invalidateAll below replaces this
        // with the full-rebind bit.
        this.dirtyFlags = -1L;

        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.mTitleView.setTag((Object) null);
        this.mActionButton.setTag((Object) null);
        // Registers the included panel binding as a child of this one.
        setContainedBinding(this.mStatusPanel);
        this.mPrimaryText.setTag((Object) null);
        this.mSecondaryText.setTag((Object) null);
        this.mTertiaryText.setTag((Object) null);
        this.mImageView.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.avatarView = (ImageView) bindings[2];
        this.avatarView.setTag((Object) null);
        this.mCloseButton.setTag((Object) null);
        this.mHeaderText.setTag((Object) null);
        this.mFooterText.setTag((Object) null);
        this.mAvatarView.setTag((Object) null);
        this.mTagLayout.setTag((Object) null);
        this.mCounterText.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when any bit of this binding is set, or when the included panel has work of
            // its own.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mStatusPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask tested in executeBindings, so the next pass rewrites
            // every view; the included panel is invalidated as well.
            this.dirtyFlags = 2048L;
        }
        this.mStatusPanel.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return this.onMemberChanged((IconItemBinding) object,
                        fieldId);
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner viewLifecycleOwner) {
        super.setLifecycleOwner(viewLifecycleOwner);
        // Passed on so the included panel uses the same lifecycle owner as this binding.
        this.mStatusPanel.setLifecycleOwner(viewLifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its setter and returns true; an id not listed returns false. A
        // value of the wrong type throws ClassCastException, and a null passed for one of the
        // boolean setters throws NullPointerException when it is unboxed.
        if (140 == variableId) {
            this.setEnabled((Boolean) variable);
        } else if (32 == variableId) {
            this.setExpanded((Boolean) variable);
        } else if (102 == variableId) {
            this.setSelected((Boolean) variable);
        } else if (79 == variableId) {
            this.setBadgeCount((Integer) variable);
        } else if (187 == variableId) {
            this.setChecked((Boolean) variable);
        } else if (53 == variableId) {
            this.setIcon((Drawable) variable);
        } else if (281 == variableId) {
            this.setLabel((String) variable);
        } else if (52 == variableId) {
            this.setViewState((Comment) variable);
        } else if (134 == variableId) {
            this.setVisible((Boolean) variable);
        } else {
            if (121 != variableId) {
                return false;
            }
            this.setLoading((Boolean) variable);
        }

        return true;
    }

    private boolean onMemberChanged(IconItemBinding object, int fieldId) {
        // Field id 0 means the observed object as a whole changed. That raises bit 0x1 and returns
        // true so that a rebind follows. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Stored in mChecked, which executeBindings reads as tagsVisible for mAvatarView and
        // mTagLayout; the bit is 0x4.
        this.mChecked = expanded;
        synchronized (this) {
            dirtyFlags |= (long) 4;
        }
        // notifyPropertyChanged tells listeners on this binding about the new value; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(32);

        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable Comment viewState) {
        // The view state feeds both the read indicator and the author name; the bit is 0x100.
        this.mViewState = viewState;
        synchronized (this) {
            dirtyFlags |= (long) 256;
        }
        notifyPropertyChanged(52);

        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        // Bit 0x40: the icon's presence decides avatarView visibility.
        this.mIcon = icon;
        synchronized (this) {
            dirtyFlags |= (long) 64;
        }
        notifyPropertyChanged(53);

        super.requestRebind();
    }

    @Override
    public void setBadgeCount(@Nullable Integer badgeCount) {
        // A null count hides the badge text in executeBindings.
        this.mBadgeCount = badgeCount;
        synchronized (this) {
            dirtyFlags |= (long) 16;
        }
        notifyPropertyChanged(79);

        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // Stored in mExpanded, which executeBindings reads as readHighlighted for the read
        // indicator.
        this.mExpanded = selected;
        synchronized (this) {
            dirtyFlags |= (long) 8;
        }
        notifyPropertyChanged(102);

        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        // Drives mImageView visibility; the bit is 0x400.
        this.mLoadingFlag = loading;
        synchronized (this) {
            dirtyFlags |= (long) 1024;
        }
        notifyPropertyChanged(121);

        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        // Stored in mSelected and read as actionAllowed: the action button can show only while
        // this is true.
        this.mSelected = visible;
        synchronized (this) {
            dirtyFlags |= (long) 512;
        }
        notifyPropertyChanged(134);

        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Stored in mVisible and read as closeVisible for the close button's visibility.
        this.mVisible = enabled;
        synchronized (this) {
            dirtyFlags |= (long) 2;
        }
        notifyPropertyChanged(140);

        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        // Stored in mLoading and read as checked. It selects the text colors and the close-button
        // tint and shows mTitleView. When true, it also makes the close button unclickable and
        // hides the action button.
        this.mLoading = checked;
        synchronized (this) {
            dirtyFlags |= (long) 32;
        }
        notifyPropertyChanged(187);

        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        // Bit 0x80; the label goes into mCounterText.
        this.mLabel = label;
        synchronized (this) {
            dirtyFlags |= (long) 128;
        }
        notifyPropertyChanged(281);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs after this point
            // sets its bit again, so its value is bound on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean closeVisible = this.mVisible;
        boolean tagsVisible = this.mChecked;
        boolean readHighlighted = this.mExpanded;
        Integer badgeCount = this.mBadgeCount;
        boolean checked = this.mLoading;
        Drawable icon = this.mIcon;
        String label = this.mLabel;
        Comment viewState = this.mViewState;
        boolean actionAllowed = this.mSelected;
        boolean imageVisible = this.mLoadingFlag;
        // Each bit of dirtyFlags marks a variable that changed since the last pass.
        String memberName;
        boolean nameMissing;
        boolean read;
        // 0x908 covers full rebind, view state and setSelected, which are the inputs of the read
        // indicator; read stays false when the view state is null.
        if ((dirtyFlags & 0x908L) != 0L) {
            if (viewState != null) {
                read = viewState.isRead();
            } else {
                read = false;
            }
            // The author name depends only on full rebind or the view state. When getName returns
            // a non-null string, the code marks 0x100000. A null member or a null name marks
            // 0x200000, which later pulls in the backup author name.
            long memberFlags = dirtyFlags & 0x900L;
            if (memberFlags != 0L) {
                Member member;
                if (viewState != null) {
                    member = viewState.getMember();
                } else {
                    member = null;
                }
                if (member != null) {
                    memberName = member.getName();
                } else {
                    memberName = null;
                }
                nameMissing = memberName == null;
                if (memberFlags != 0L) {
                    if (nameMissing) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                nameMissing = false;
                memberName = null;
            }
        } else {
            nameMissing = false;
            read = false;
            memberName = null;
        }
        // Example: setBadgeCount(3) alone sets 0x10, so badgeVisible is true and only the badge
        // block and the included panel run in this pass. setBadgeCount(null) gives false and hides
        // the text.
        boolean badgeVisible = (dirtyFlags & 0x810L) != 0L ? badgeCount != null : false;
        // When checked is true, the first color resource is picked for the header, primary and
        // secondary text and the close tint, and the close button becomes unclickable. False picks
        // the second color and leaves the button clickable. The zero defaults in the else branch
        // are never written to views, because the writes are guarded by this same mask.
        long checkedFlags = dirtyFlags & 0x820L;
        int closeTint;
        int secondaryColor;
        int headerColor;
        int primaryColor;
        boolean closeClickable;
        if (checkedFlags != 0L) {
            if (checkedFlags != 0L) {
                if (checked) {
                    dirtyFlags |= 0x8a2000L;
                } else {
                    dirtyFlags |= 0x451000L;
                }
            }
            headerColor = checked ? ViewDataBinding.getColorFromResource(this.mHeaderText, 2131099880)
                    : ViewDataBinding.getColorFromResource(this.mHeaderText, 2131099690);
            closeClickable = !checked;
            secondaryColor = checked ? ViewDataBinding.getColorFromResource(this.mSecondaryText, 2131099880)
                    : ViewDataBinding.getColorFromResource(this.mSecondaryText, 2131099690);
            if (checked) {
                primaryColor = ViewDataBinding.getColorFromResource(this.mPrimaryText, 2131099880);
            } else {
                primaryColor = ViewDataBinding.getColorFromResource(this.mPrimaryText, 2131099690);
            }
            closeTint = checked ? ViewDataBinding.getColorFromResource(this.mCloseButton, 2131099880)
                    : ViewDataBinding.getColorFromResource(this.mCloseButton, 2131099690);
        } else {
            closeTint = 0;
            primaryColor = 0;
            secondaryColor = 0;
            headerColor = 0;
            closeClickable = false;
        }
        boolean iconVisible;
        // The icon is shown only when it is non-null.
        if ((dirtyFlags & 0x840L) != 0L) {
            iconVisible = icon != null;
        } else {
            iconVisible = false;
        }
        // 0xa20 covers full rebind, setVisible and setChecked, which are the inputs of the action
        // button; 0x8000 records that actionAllowed was true.
        long actionFlags = dirtyFlags & 0xa20L;
        if (actionFlags != 0L) {
            if (actionAllowed) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        }
        // Read only when the member name was missing, so a view state with a named member never
        // calls getBackupAuthorName.
        String backupAuthorName = (dirtyFlags & 0x200000L) != 0L && viewState != null ? viewState.getBackupAuthorName() : null;
        // closeClickable is recomputed here because a pass started only by setVisible skips the
        // checked block and would leave it at false. Example: setVisible(true) with checked false
        // sets 0x200 and then 0x8000, so closeClickable becomes true and the action button shows.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if ((dirtyFlags & 0x820L) != 0L) {
                if (checked) {
                    dirtyFlags |= 0x8a2000L;
                } else {
                    dirtyFlags |= 0x451000L;
                }
            }
            closeClickable = !checked;
        }
        long actionVisibleFlags = dirtyFlags & 0xa20L;
        // The action button shows only when actionAllowed is true and checked is false.
        boolean actionVisible = actionVisibleFlags != 0L && actionAllowed ? closeClickable : false;
        long authorFlags = dirtyFlags & 0x900L;
        String authorName;
        if (authorFlags != 0L) {
            // Uses the member name when present; otherwise it uses the backup author name, which
            // may itself be null.
            authorName = nameMissing ? backupAuthorName : memberName;
        } else {
            authorName = null;
        }

        if ((dirtyFlags & 0x820L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.mTitleView, checked);
            this.mPrimaryText.setTextColor(primaryColor);
            this.mSecondaryText.setTextColor(secondaryColor);
            this.mCloseButton.setClickable(closeClickable);
            this.mCloseButton.setFocusable(closeClickable);
            this.mHeaderText.setTextColor(headerColor);
            // setImageTintList exists only from API 21, so on older builds the button keeps its
            // own tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mCloseButton.setImageTintList(DrawableResolver.toColorStateList(closeTint));
            }
        }

        if (actionVisibleFlags != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.mActionButton, actionVisible);
        }

        if ((0x800L & dirtyFlags) != 0L) {
            // On every full pass the panel's member (its title, the initials) is reset to null.
            this.mStatusPanel.setTitle(null);
        }

        if ((dirtyFlags & 0x810L) != 0L) {
            CommonBindingAdapters.setBadgeCount(this.mTertiaryText, badgeCount);
            ViewExtensionsKt.setVisibleOrGone(this.mTertiaryText, badgeVisible);
        }

        // 0xc00 is full rebind or setLoading.
        if ((0xc00L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.mImageView, imageVisible);
        }

        if ((dirtyFlags & 0x840L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.avatarView, iconVisible);
            DrawableBindingAdapter.setImageDrawable(this.avatarView, icon);
        }

        // 0x802 is full rebind or setEnabled.
        if ((0x802L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.mCloseButton, closeVisible);
        }

        if (authorFlags != 0L) {
            TextBindingAdapter.setText(this.mHeaderText, authorName);
        }

        // setSelected, the view state or a full rebind can change the indicator.
        if ((0x908L & dirtyFlags) != 0L) {
            CommonBindingAdapters.setReadIndicator(this.mFooterText, read, readHighlighted);
        }

        // Both views follow one flag, the one set by setExpanded.
        if ((0x804L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.mAvatarView, tagsVisible);
            ViewExtensionsKt.setVisibleOrGone(this.mTagLayout, tagsVisible);
        }

        if ((dirtyFlags & 0x880L) != 0L) {
            TextBindingAdapter.setText(this.mCounterText, label);
        }

        // Runs the included panel's pending bindings in this same pass, so it updates together
        // with this layout.
        ViewDataBinding.executeBindingsOn(this.mStatusPanel);
    }

}
