/*
 * Binds an AgendaItem row for voting: item fields fill the text views, two click listeners go to
 * the avatar and nameLabel, and an expanded flag picks nameLabel's arrow background. Each setter
 * stores its value in an inherited field, ORs one dirty bit and requests a rebind. executeBindings
 * takes and clears those bits under the lock, derives display values, then writes only to views
 * whose mask overlaps the snapshot. Some derived states are ORed as extra bits into the local
 * snapshot only, so the shared dirtyFlags never sees them.
 */
package ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import adapters.ViewBackgroundAdapter;
import app.agenda.AgendaItem;
import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;
import ch.velsator.boardroom.R;
import resources.ContextDrawables;

public class VotingItemBinding extends DetailBinding2 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private VotingItemBinding.PrimaryClickListener primaryClickListener;
    private VotingItemBinding.SecondaryClickListener secondaryClickListener;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 setClickListener, 0x2 setLongClickListener, 0x4 detail, 0x8 position, 0x10
     * expanded, 0x20 sort order, 0x40 setTitle, 0x80 setSubtitle, 0x100 invalidate-all. The
     * starting value of -1 makes the first pass rebind everything.
     */
    private long dirtyFlags = -1L;

    public VotingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots; slot 0 is the root ConstraintLayout and the other eight go to
        // the superclass's views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private VotingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (AppCompatTextView) bindings[5]
        );
        this.avatar.setTag(null);
        this.nameLabel.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask that writes a view, so all views rebind on the next
            // pass.
            dirtyFlags = 256;
        }
        requestRebind();
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field that could trigger a rebind
        // here.
        return false;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (195 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (196 == variableId) {
            setLongClickListener((View.OnClickListener) variable);
        } else if (15 == variableId) {
            setDetail((AgendaItem) variable);
        } else if (298 == variableId) {
            // setPosition and setSortOrder take int, so the Integer is unboxed here, and a null
            // value throws NullPointerException; setExpanded takes Boolean and accepts null.
            setPosition((Integer) variable);
        } else if (27 == variableId) {
            setExpanded((Boolean) variable);
        } else if (300 == variableId) {
            setSortOrder((Integer) variable);
        } else if (16 == variableId) {
            setTitle((String) variable);
        } else if (20 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(@Nullable AgendaItem item) {
        // Bit 0x4 makes the item-derived texts, the comment count and the avatar visibility
        // recompute.
        this.mDetail = item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // setTitle writes mSubtitle under bit 0x40, which executeBindings puts into labelFive.
        this.mSubtitle = title;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // setSubtitle writes mTitle under bit 0x80, which executeBindings puts into labelOne and
        // uses to show or hide it.
        this.mTitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        // Null is allowed and unboxes to false in executeBindings, which means not expanded.
        this.mExpanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Stored in mLongClickListener under bit 0x1; executeBindings attaches it to avatar
        // through PrimaryClickListener.
        this.mLongClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public void setLongClickListener(@Nullable View.OnClickListener longClickListener) {
        // Stored in mClickListener under bit 0x2; it reaches nameLabel through
        // SecondaryClickListener.
        this.mClickListener = longClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        // Bit 0x8 only drives labelFive's text colour, which is set straight from this int.
        this.mPosition = position;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(298);
        super.requestRebind();
    }

    @Override
    public void setSortOrder(int sortOrder) {
        // Bit 0x20 drives labelSix through CommonBindingAdapters.bindInt.
        this.mSortOrder = sortOrder;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals start at empty defaults. When its block runs, a null item therefore yields null
        // strings, "0" for the comment count and false flags.
        VotingItemBinding.PrimaryClickListener longClickListener = null;
        boolean commentsEnabled = false;
        String orderLabel = null;
        boolean expanded = false;
        TextView labelFourView = null;
        String commentsCount = null;
        String labelSix = null;
        String labelFive = null;
        int position = this.mPosition;
        VotingItemBinding.SecondaryClickListener clickListener = null;
        String labelOne = this.mTitle;
        AgendaItem item = this.mDetail;
        boolean showLabelOne = false;
        Boolean expandedBoolean = this.mExpanded;
        boolean expandedInverse = false;
        boolean expandedInverseSafe = false;
        int sortOrder = this.mSortOrder;
        boolean showChevrons = false;
        String labelThree = this.mSubtitle;
        Drawable labelTwoChevrones = null;

        // A null listener leaves longClickListener null, so avatar.setOnClickListener below clears
        // any earlier listener.
        if ((dirtyFlags & 0x101L) != 0) {
            if (this.mLongClickListener != null) {
                VotingItemBinding.PrimaryClickListener longClickListenerWrapper = this.primaryClickListener;
                if (longClickListenerWrapper == null) {
                    longClickListenerWrapper = new VotingItemBinding.PrimaryClickListener();
                    this.primaryClickListener = longClickListenerWrapper;
                }
                longClickListener = longClickListenerWrapper.wrap(this.mLongClickListener);
            }
        }

        if ((dirtyFlags & 0x102L) != 0) {
            if (this.mClickListener != null) {
                VotingItemBinding.SecondaryClickListener clickListenerWrapper = this.secondaryClickListener;
                if (clickListenerWrapper == null) {
                    clickListenerWrapper = new VotingItemBinding.SecondaryClickListener();
                    this.secondaryClickListener = clickListenerWrapper;
                }
                clickListener = clickListenerWrapper.wrap(this.mClickListener);
            }
        }

        // commentsEnabled is false when there is no item. The branch records it in the local
        // snapshot as 0x400 when enabled or 0x200 otherwise, and the block further down tests
        // 0x400.
        if ((dirtyFlags & 0x114L) != 0) {
            if (item != null) {
                commentsEnabled = item.getCommentsEnabled();
            }
            if ((dirtyFlags & 0x114L) != 0) {
                if (commentsEnabled) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }

        if ((dirtyFlags & 0x104L) != 0) {
            int commentsCountValue = 0;
            if (item != null) {
                orderLabel = item.getOrderLabel();
                commentsCountValue = item.getCommentsCount();
                labelFive = item.getTitle();
                labelSix = item.getPresenter();
            }

            // showLabelOne hides labelTwo when the item has no order label; TextUtils.isEmpty
            // treats null and "" alike.
            boolean orderLabelEmpty = TextUtils.isEmpty(orderLabel);
            commentsCount = Integer.toString(commentsCountValue);
            showLabelOne = !orderLabelEmpty;
        }

        // Here expanded only means mTitle is non-null; it controls labelOne's visibility, not the
        // arrows.
        if ((dirtyFlags & 0x180L) != 0) {
            if (labelOne != null) {
                expanded = true;
            }
        }

        if ((dirtyFlags & 0x110L) != 0) {
            // expandedInverse is the unboxed mExpanded, and expandedInverseSafe and showChevrons
            // are its negation. For example, mExpanded TRUE gives the wrapper arrow drawable and a
            // disabled nameLabel, while null or FALSE gives the plain arrow and an enabled
            // nameLabel.
            expandedInverse = ViewDataBinding.safeUnbox(expandedBoolean);

            if ((dirtyFlags & 0x110L) != 0) {
                if (expandedInverse) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            expandedInverseSafe = !expandedInverse;

            Context context = nameLabel.getContext();
            int labelTwoChevronesDrawableRes = expandedInverse ? R.drawable.ic_btn_arrow_forward_next_wrapper : R.drawable.ic_btn_arrow_forward_next;
            labelTwoChevrones = ContextDrawables.getDrawable(context, labelTwoChevronesDrawableRes);
            showChevrons = ViewDataBinding.safeUnbox(expandedInverseSafe);

        }

        // Flag 0x400 is only set above when comments are enabled
        if ((dirtyFlags & 0x400L) != 0) {
            // Recomputes the negated expanded state when comments are enabled. The AND below then
            // still sees the current expanded state when only the item changed (bit 0x4) and the
            // 0x110 block did not run.
            expandedInverse = ViewDataBinding.safeUnbox(expandedBoolean);

            if ((dirtyFlags & 0x110L) != 0) {
                if (expandedInverse) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            expandedInverseSafe = !expandedInverse;
        }

        if ((dirtyFlags & 0x114L) != 0) {
            // The avatar is shown only when comments are enabled and the row is not expanded. For
            // example, commentsEnabled true with mExpanded null gives true, and commentsEnabled
            // true with mExpanded TRUE gives false.
            expandedInverseSafe = commentsEnabled & expandedInverseSafe;
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.avatar.setOnClickListener(longClickListener);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            ViewExtensionsKt.setVisible(this.avatar, expandedInverseSafe);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            ViewBackgroundAdapter.setBackground(this.nameLabel, labelTwoChevrones);
            this.nameLabel.setEnabled(showChevrons);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.nameLabel.setOnClickListener(clickListener);
        }
        // Every bit in 0x104 is also in 0x114, so commentsEnabled was computed for this pass
        // before it is used here.
        if ((dirtyFlags & 0x104L) != 0) {
            TextBindingAdapter.setText(this.nameLabel, commentsCount);
            ViewExtensionsKt.setVisible(this.nameLabel, commentsEnabled);
            labelFourView = this.labelTwo;
            TextBindingAdapter.setText(labelFourView, orderLabel);
            ViewExtensionsKt.setVisible(labelFourView, showLabelOne);
            TextBindingAdapter.setText(this.labelThree, labelSix);
            TextBindingAdapter.setText(this.labelFour, labelFive);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            TextBindingAdapter.setText(this.labelOne, labelOne);
            ViewExtensionsKt.setVisible(this.labelOne, expanded);
        }
        if ((0x140L & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.labelFive, labelThree);
        }
        if ((0x108L & dirtyFlags) != 0) {
            labelFourView = this.labelFive;
            // The local labelFourView is reused for labelFive here, and the position int is passed
            // to setTextColor as is.
            labelFourView.setTextColor(position);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            CommonBindingAdapters.bindInt(this.labelSix, sortOrder);
        }
    }

    /**
     * Holds the avatar's delegate. wrap returns null for a null delegate and this instance
     * otherwise, and executeBindings caches one instance in primaryClickListener.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private View.OnClickListener value;

        public PrimaryClickListener wrap(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }

    /**
     * Same pattern for nameLabel, cached in secondaryClickListener.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private View.OnClickListener value;

        public SecondaryClickListener wrap(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
