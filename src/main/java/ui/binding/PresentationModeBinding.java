/*
 * Binds the presentation-mode overlay. It shows one of three things: a reconnecting view, an
 * action button, or the presentation controls. The choice comes from the MeetingState inside the
 * joined state. The overlay also forwards state and actions to the controls include, which it
 * observes as local field 0. The bits are 0x1 for a change in the include, 0x2 for state, 0x4 for
 * color, 0x8 for actions and 0x10 for a full invalidate. 0x20 and 0x40 are set only inside
 * executeBindings, to record whether the state counts as presenting. Button clicks reach onClick,
 * which calls the current ItemPresenter.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.meeting.navigation.MeetingState;
import app.view.ext.ViewExtensionsKt;
import callback.ChangeListener;
import ch.velsator.boardroom.flows.meeting.CyveVelViewState.Joined;
import melrivik.ItemPresenter;

public class PresentationModeBinding extends PresentationModeBindingBase implements ChangeListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final MaterialButton actionButton;
    /**
     * Built once in the constructor and attached to the action button only on a full invalidate.
     */
    private final View.OnClickListener clickListener;
    private long dirtyFlags;
    private final IconCaptionBinding presentationModeView;
    private final FrameLayout rootLayout;

    static {
        // Four slots: 0 root, 1 action button, 2 the reconnecting include and 3 the presenter
        // controls include.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        PresentationModeBinding.INCLUDES.setIncludes(0, new String[]{"presentation_mode_reconnecting", "presentation_mode_presenter"}, new int[]{2, 3}, new int[]{2131558748, 2131558747});
        VIEWS_WITH_IDS = null;
    }

    public PresentationModeBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, PresentationModeBinding.INCLUDES, PresentationModeBinding.VIEWS_WITH_IDS));
    }

    private PresentationModeBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // A field count of 1 reserves local field 0 for the controls include from slot 3, which
        // the base class stores as presentationControls.
        super(bindingComponent, view, 1, (PresentationControlsBinding) array[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) array[0];
        this.rootLayout.setTag((Object) null);
        // The reconnecting include in slot 2 is kept here and registered, so invalidation,
        // lifecycle owner and pending checks reach it.
        setContainedBinding(this.presentationModeView = (IconCaptionBinding) array[2]);
        this.actionButton = (MaterialButton) array[1];
        this.actionButton.setTag((Object) null);
        setContainedBinding(this.presentationControls);
        setRootTag(view);
        // Built with this instance as its ClickCallback and with id 1; onClick ignores the id.
        this.clickListener = new ChangeListener(this, 1);
        this.invalidateAll();
    }

    private boolean onIncludeChanged(final PresentationControlsBinding presentationControlsBinding, final int fieldId) {
        // Only field id 0 of the controls include counts. It sets bit 0x1, which no mask in
        // executeBindings tests, so that pass only re-runs the includes.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if own bits are set, or if either include has queued work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.presentationModeView.hasPendingBindings()) {
            return true;
        }
        if (this.presentationControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is in every mask (0x12, 0x14, 0x18) and is tested on its own for the click
            // listener, so a full invalidate re-applies everything.
            this.dirtyFlags = 16L;
        }
        this.presentationModeView.invalidateAll();
        this.presentationControls.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Changes on local fields other than 0 are ignored.
        return localFieldId == 0 && this.onIncludeChanged((PresentationControlsBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner hasLifecycle) {
        super.setLifecycleOwner(hasLifecycle);
        this.presentationModeView.setLifecycleOwner(hasLifecycle);
        this.presentationControls.setLifecycleOwner(hasLifecycle);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Id 271 goes to the state, 295 to the color (unboxed to int) and 8 to the actions. Any
        // other id returns false.
        if (271 == variableId) {
            this.setPresentationState((Joined) variable);
            return true;
        }
        if (295 == variableId) {
            this.setColor((int) variable);
            return true;
        }
        if (8 != variableId) {
            return false;
        }
        this.setActions((ItemPresenter) variable);
        return true;
    }

    @Override
    public void setActions(final ItemPresenter actions) {
        this.actions = actions;
        synchronized (this) {
            // Bit 0x8 forwards the new actions to the controls on the next pass; onClick also
            // reads this field directly.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setPresentationState(final Joined presentationState) {
        this.presentationState = presentationState;
        synchronized (this) {
            // Bit 0x2 recomputes all three visibilities and forwards the state to the controls.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(271);
        super.requestRebind();
    }

    @Override
    public void setColor(final int color) {
        this.color = color;
        synchronized (this) {
            // Bit 0x4 only re-colors the action button text.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(295);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // Reads the field once, so a click before setActions, or after a null one, does nothing.
        final ItemPresenter actions = this.actions;
        if (actions != null) {
            actions.onActionClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are read and cleared together, so any setter call during the pass schedules
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Joined presentationState = this.presentationState;
        final int color = this.color;
        final ItemPresenter actions = this.actions;
        // 0x12 is the state bit or the full bit.
        final long stateDirty = dirtyFlags & 0x12L;
        MeetingState meetingState = null;
        boolean reconnecting;
        boolean presenting;
        boolean noPresentation;
        if (stateDirty != 0L) {
            if (presentationState != null) {
                // A null joined state leaves meetingState null. Then reconnecting and
                // noPresentation are false but presenting is true, because null differs from
                // NO_PRESENTATION.
                meetingState = presentationState.getPresentationState();
            }
            reconnecting = meetingState == MeetingState.RECONNECTING;
            noPresentation = meetingState == MeetingState.NO_PRESENTATION;
            presenting = meetingState != MeetingState.NO_PRESENTATION;
            if (stateDirty != 0L) {
                // Record which branch of the presenting check was taken
                if (presenting) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            // With no state change, all three flags are false. They are not used then, because the
            // visibility block needs the same bits.
            noPresentation = false;
            reconnecting = false;
            presenting = false;
        }
        final long colorDirty = dirtyFlags & 0x14L;
        final long actionsDirty = dirtyFlags & 0x18L;
        // True only when the presenting branch ran and the state is not RECONNECTING.
        final boolean notReconnecting = (0x40L & dirtyFlags) != 0x0L && meetingState != MeetingState.RECONNECTING;
        final long controlsDirty = dirtyFlags & 0x12L;
        // This reads as (controlsDirty != 0 && presenting) ? notReconnecting : false. Worked
        // cases: RECONNECTING gives presenting true but notReconnecting false, so the controls are
        // hidden. NO_PRESENTATION gives presenting false, so they are hidden. Any other state, or
        // null, shows them.
        final boolean controlsVisible = controlsDirty != 0L && presenting ? notReconnecting : false;
        if (controlsDirty != 0L) {
            // Exactly one of the three views is shown: the reconnecting view for RECONNECTING, the
            // action button for NO_PRESENTATION, and the controls otherwise.
            ViewExtensionsKt.setVisibleOrInvisible(this.presentationModeView.getRoot(), reconnecting);
            ViewExtensionsKt.setVisibleOrInvisible(this.actionButton, noPresentation);
            // The state is forwarded before the controls' visibility is set, so the include has
            // the value it will render.
            this.presentationControls.setPresentationState(presentationState);
            ViewExtensionsKt.setVisibleOrInvisible(this.presentationControls.getRoot(), controlsVisible);
        }
        if (colorDirty != 0L) {
            // 0x14 is the color bit or the full bit; the color int is applied directly as the
            // button's text color.
            this.actionButton.setTextColor(color);
        }
        if ((dirtyFlags & 0x10L) != 0x0L) {
            // The listener never changes, so it is attached only on a full invalidate (bit 0x10).
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if (actionsDirty != 0L) {
            // 0x18 is the actions bit or the full bit; the controls include gets the same
            // presenter that onClick uses.
            this.presentationControls.setActions(actions);
        }
        // Both includes run last, so they reflect the state and actions pushed in this pass.
        ViewDataBinding.executeBindingsOn(this.presentationModeView);
        ViewDataBinding.executeBindingsOn(this.presentationControls);
    }
}
