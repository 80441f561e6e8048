/*
 * Binds the state of a voting screen onto its option buttons, icon, divider, message and two
 * included bindings, and sends user input to a VotingHandler. Setters store a value, OR a bit into
 * dirtyFlags and request a rebind. executeBindings takes the flags, updates only the views whose
 * mask shares a bit with them and then runs the included bindings. Checked-change and click
 * listeners are created once and attached only on a full rebind. Their callbacks read the current
 * handler at event time and do nothing while it is null.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.ext.Action;
import app.view.ext.ViewExtensionsKt;
import callback.ChangeListener;
import callback.CheckedListener;
import ch.velsator.boardroom.feature.ralveren.VotingFragment;

public class VotingFragmentBinding extends VotingBinding implements CheckedListener.ClickCallback, ChangeListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;

    /**
     * Bits: 1 and 2 included-binding changes, 4 subject, 8 checked, 16 description, 32 title, 64
     * votingHandler, 128 stateData, 256 canVote, 512 enabled, 1024 anonymous, 2048 full rebind.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout root;
    private final CompoundButton.OnCheckedChangeListener votingCheckedListener;
    private final CompoundButton.OnCheckedChangeListener ratingCheckedListener;
    private final View.OnClickListener clickListener;
    private final CompoundButton.OnCheckedChangeListener secondCheckedListener;
    private final CompoundButton.OnCheckedChangeListener thirdCheckedListener;

    static {
        // There are sixteen slots. The button-card include goes under slot 0 into slot 10, and the
        // icon-and-title include goes under slot 2 into slot 9. Five more view ids without
        // expressions map to slots 11 to 15.
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(0, new String[]{"action_button_with_label"}, new int[]{10}, new int[]{2131558428});
        includedLayouts.setIncludes(2, new String[]{"item_with_icon_and_title"}, new int[]{9}, new int[]{2131558671});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131363588, 11);
        viewIndexes.put(2131363584, 12);
        viewIndexes.put(2131363374, 13);
        viewIndexes.put(2131363290, 14);
        viewIndexes.put(2131363712, 15);
    }

    public VotingFragmentBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 16, includedLayouts, viewIndexes));
    }

    private VotingFragmentBinding(DataBindingComponent bindingComponent, View rootView, Object[] objectArray) {
        super(bindingComponent, rootView, 2, (RadioButton) objectArray[7], (ImageView) objectArray[1], (ConstraintLayout) objectArray[0], (ButtonCardBinding) objectArray[10], (TitleBinding4) objectArray[9], (View) objectArray[6], (RadioButton) objectArray[5], (RadioGroup) objectArray[14], (RadioButton) objectArray[8], (ScrollView) objectArray[13], (TextView) objectArray[3], (Toolbar) objectArray[12], (FrameLayout) objectArray[11], (View) objectArray[15], (RadioButton) objectArray[4]);
        this.yesButton.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        // Registering both included bindings as contained makes their rebind requests go through
        // this binding.
        setContainedBinding(this.contentBinding);
        setContainedBinding(this.actionBinding);
        // Slot 2 is this binding's LinearLayout root, which is a different view from the
        // ConstraintLayout container in slot 0.
        this.root = (LinearLayout) objectArray[2];
        this.root.setTag(null);
        this.divider.setTag(null);
        this.noButton.setTag(null);
        this.abstainButton.setTag(null);
        this.message.setTag(null);
        this.resetButton.setTag(null);
        setRootTag(rootView);
        // Listener ids 4, 3, 5 and 2 go to yesButton, noButton, abstainButton and resetButton in
        // executeBindings, and each matches a case in onCheckedChanged. Id 1 is the icon's click
        // listener.
        this.votingCheckedListener = new CheckedListener(this, 4);
        this.ratingCheckedListener = new CheckedListener(this, 3);
        this.clickListener = new ChangeListener(this, 1);
        this.secondCheckedListener = new CheckedListener(this, 5);
        this.thirdCheckedListener = new CheckedListener(this, 2);
        invalidateAll();
    }

    /**
     * Property id 0 of field 0 sets bit 1, and onItemChanged does the same for field 1 with bit 2.
     * executeBindings tests neither bit because it runs both included bindings on every pass, so
     * these bits only keep the binding pending.
     */
    private boolean onActionButtonChanged(ButtonCardBinding buttonCardBinding, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onItemChanged(ActionButtonBinding actionButtonBinding, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // contentBinding is asked only when actionBinding has nothing pending.
        return actionBinding.hasPendingBindings() || contentBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2048 alone is enough because every mask in executeBindings includes it. Both
            // included bindings are reset as well.
            dirtyFlags = 2048L;
        }
        actionBinding.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        switch(n) {
            case 1:
                return onItemChanged((ActionButtonBinding) object, n2);
            case 0:
                return onActionButtonChanged((ButtonCardBinding) object, n2);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean n2 = true;
        // The checked, enabled, anonymous and canVote setters take primitive booleans, so passing
        // a null Boolean for any of them throws when it is unboxed. An unknown id returns false.
        if (233 == n) {
            setSubject((String) object);
        } else if (2 == n) {
            setChecked((Boolean) object);
        } else if (9 == n) {
            setDescription((CharSequence) object);
        } else if (285 == n) {
            setTitle((String) object);
        } else if (98 == n) {
            setVotingHandler((VotingFragment.VotingHandler) object);
        } else if (3 == n) {
            setStateData((Action) object);
        } else if (235 == n) {
            setCanVote((Boolean) object);
        } else if (60 == n) {
            setEnabled((Boolean) object);
        } else if (126 == n) {
            setAnonymous((Boolean) object);
        } else {
            n2 = false;
        }
        return n2;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setStateData(@Nullable Action stateData) {
        this.stateData = stateData;
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable CharSequence description) {
        this.description = description;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
        synchronized (this) {
            dirtyFlags |= 512L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setVotingHandler(@Nullable VotingFragment.VotingHandler votingHandler) {
        this.votingHandler = votingHandler;
        synchronized (this) {
            // Bit 64 is in no mask, because the handler is read only inside the listener callbacks
            // and replacing it needs no view update.
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public final void onClick(int n, View view) {
        // The id is ignored: any click routed here calls onCloseClicked, and nothing happens while
        // no handler is set.
        VotingFragment.VotingHandler votingHandler = this.votingHandler;
        if (votingHandler != null) {
            votingHandler.onCloseClicked();
        }
    }

    @Override
    public void setAnonymous(boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
        synchronized (this) {
            dirtyFlags |= 1024L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    // Forwards the new checked state together with the view id of the changed option.
    @Override
    public final void onCheckedChanged(int n, CompoundButton compoundButton, boolean value) {
        VotingFragment.VotingHandler votingHandler;
        switch(n) {
            case 5:
                votingHandler = this.votingHandler;
                if (votingHandler != null) {
                    votingHandler.onOptionChecked(2131363314, value);
                }
                return;
            case 4:
                votingHandler = this.votingHandler;
                if (votingHandler != null) {
                    votingHandler.onOptionChecked(2131361809, value);
                }
                return;
            case 3:
                votingHandler = this.votingHandler;
                if (votingHandler != null) {
                    votingHandler.onOptionChecked(2131362674, value);
                }
                return;
            case 2:
                votingHandler = this.votingHandler;
                if (votingHandler != null) {
                    votingHandler.onOptionChecked(2131363713, value);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setSubject(@Nullable String title) {
        // The value is stored in subject despite the parameter name, and its bit 4 drives the
        // content subtitle.
        this.subject = title;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    @Override
    public void setCanVote(boolean canVote) {
        this.canVote = canVote;
        synchronized (this) {
            dirtyFlags |= 256L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        String subject = this.subject;
        boolean checked = this.checked;
        CharSequence description = this.description;
        String title = this.title;
        Action action = this.stateData;
        boolean canVote = this.canVote;
        boolean enabled = this.isEnabled;
        boolean anonymous = this.isAnonymous;
        Drawable background;
        long dirtyFlags2;
        // Mask 2056 is checked (8) or full rebind (2048). The drawable is chosen from checked and
        // loaded with noButton's context. Example: after setChecked(false), l = 8, so the second
        // drawable id is loaded, yesButton and divider get false from setVisibleOrGone, and
        // noButton's background changes.
        if (0L != (l & 2056L)) {
            if (0L != (l & 2056L)) {
                if (checked) {
                    dirtyFlags2 = 8192L;
                } else {
                    dirtyFlags2 = 4096L;
                }
                l |= dirtyFlags2;
            }
            int drawableId;
            if (checked) {
                drawableId = 2131231644;
            } else {
                drawableId = 2131231646;
            }
            background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.noButton.getContext(), drawableId);
        } else {
            background = null;
        }
        // Mask 2560 is enabled (512) or full rebind. All five views take the same enabled state.
        if (0L != (l & 2560L)) {
            this.yesButton.setEnabled(enabled);
            this.icon.setEnabled(enabled);
            this.noButton.setEnabled(enabled);
            this.abstainButton.setEnabled(enabled);
            this.resetButton.setEnabled(enabled);
        }
        if (0L != (l & 2056L)) {
            ViewExtensionsKt.setVisibleOrGone(this.yesButton, checked);
            ViewExtensionsKt.setVisibleOrGone(this.divider, checked);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.noButton, background);
        }
        // Bit 0x800 is only set on a full rebind.
        if (0L != (l & 2048L)) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.yesButton, this.votingCheckedListener, null);
            this.icon.setOnClickListener(this.clickListener);
            // These titles and the icon come from fixed resources and depend on no variable.
            this.contentBinding.setTitle(getRoot().getResources().getString(2131952855));
            this.actionBinding.setTitle(getRoot().getResources().getString(2131951869));
            this.contentBinding.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231280));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.noButton, this.ratingCheckedListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.abstainButton, this.secondCheckedListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.resetButton, this.thirdCheckedListener, null);
        }
        // Each remaining mask pairs one variable with 2048: 2176 stateData, 2064 description, 3072
        // anonymous, 2052 subject, 2304 canVote, 2080 title.
        if (0L != (l & 2176L)) {
            this.actionBinding.setAction(action);
        }
        if (0L != (l & 2064L)) {
            this.actionBinding.setText(description);
        }
        if (0L != (l & 3072L)) {
            this.actionBinding.setHighlighted(anonymous);
        }
        if (0L != (l & 2052L)) {
            this.contentBinding.setSubtitle(subject);
            // subject goes both to the subtitle setter and to bindText on the included binding's
            // root.
            ViewExtensionsKt.bindText(this.contentBinding.getRoot(), subject);
        }
        if (0L != (l & 2304L)) {
            ViewExtensionsKt.setVisibleOrGone(this.abstainButton, canVote);
        }
        if (0L != (l & 2080L)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, title);
        }
        // Both included bindings run after their setters above, so they show this pass's values
        // within the same pass.
        executeBindingsOn(this.actionBinding);
        executeBindingsOn(this.contentBinding);
    }
}
