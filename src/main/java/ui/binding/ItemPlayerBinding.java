/*
 * Binds a presenter overlay: a playback control, a background and message text chosen by the
 * message mode, the overlay's visibility, and an included avatar binding whose setProgress gets
 * 0.4 when the meeting is paused and 1 otherwise. The mode, state and actions setters store their
 * value, set bits 0x2, 0x8 and 0x10 and request a rebind; 0x20 marks full invalidation and 0x1 a
 * change in the included binding. executeBindings reads and clears the bits, updates only views
 * whose masks match, then runs the included binding's pending bindings. Invalidation, pending
 * checks and the lifecycle owner are passed on to the included binding too.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.meeting.navigation.MeetingState;
import app.meeting.navigation.MessageText;
import ch.velsator.boardroom.R;
import ch.velsator.boardroom.flows.meeting.CyveVelViewState;
import resources.ContextDrawables;
import melrivik.ItemPresenter;
import viewextensions.PlaybackIconBinderKt;

public class ItemPlayerBinding extends PresentationControlsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    private static final android.util.SparseIntArray VIEW_ID_INDICES;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The avatar layout is included inside the view at index 1 and its binding lands at index
        // 5 of the seven-entry array; reconnectText is found by id at index 6.
        INCLUDES.setIncludes(1, new String[]{"member_avatar"}, new int[]{5}, new int[]{2131558693});
        VIEW_ID_INDICES = new android.util.SparseIntArray();
        VIEW_ID_INDICES.put(R.id.reconnectText, 6);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_INDICES));
    }

    private ItemPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the included ClickableCardBinding.
        super(bindingComponent, root, 1, ((android.widget.ImageButton) bindings[2]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[3]), ((android.widget.TextView) bindings[4]), ((android.widget.TextView) bindings[6]), ((ClickableCardBinding) bindings[5]));
        this.mboundView0 = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.closeButton.setTag(null);
        this.reconnectLayout.setTag(null);
        this.presenterLayout.setTag(null);
        this.reconnectText.setTag(null);
        // Registers the included binding with this one so its property changes call onFieldChange.
        setContainedBinding(this.presenterBinding);
        View view = root;
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included binding also counts, since executeBindings is what runs
        // it.
        if (this.presenterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation here also invalidates the included binding, so both rebind every
            // view.
            mDirtyFlags = 0x20L;
        }
        this.presenterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int field) {
        switch (localFieldId) {
            case 0: {
                return onIncludedLayoutChanged((ClickableCardBinding) object, field);
            }
        }
        return false;
    }

    private boolean onIncludedLayoutChanged(ClickableCardBinding IncludedLayout, int fieldId) {
        // Bit 0x1 is in none of the masks executeBindings tests, so such a change only causes a
        // pass, which still ends by running the included binding; returning true makes the library
        // request that rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.presenterBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 283, 295, 271 and 8 route to the four setters; id 295 unboxes its Integer into
        // setProgress's int, so a null value there throws NullPointerException.
        if (283 == variableId) {
            setPresentationMode((app.meeting.navigation.MessageText) variable);
        } else if (295 == variableId) {
            setProgress((java.lang.Integer) variable);
        } else if (271 == variableId) {
            setPresentationState((ch.velsator.boardroom.flows.meeting.CyveVelViewState.Joined) variable);
        } else if (8 == variableId) {
            setActions((melrivik.ItemPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActions(ItemPresenter Actions) {
        this.actions = Actions;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setPresentationState(CyveVelViewState.Joined PresentationState) {
        this.presentationState = PresentationState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    @Override
    public void setPresentationMode(MessageText PresentationMode) {
        this.presentationMode = PresentationMode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    /**
     * Only stores into color: it sets no dirty bit, requests no rebind, and executeBindings never
     * reads color.
     */
    public void setProgress(int Progress) {
        this.color = Progress;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.meeting.navigation.MessageText presentationMode = this.presentationMode;
        ch.velsator.boardroom.flows.meeting.CyveVelViewState.Joined presentationState = this.presentationState;
        melrivik.ItemPresenter actions = this.actions;
        boolean presentationModeTextPlainText;
        boolean presentationModeTextHintText;
        java.lang.String presentationModeText;
        Drawable drawableModePresenterLayoutContextPresentationModeTextHintTextIcOverlayPauseDrawable0IcOverlayPlayDrawable1PresentationModeBackground;
        app.meeting.navigation.MeetingState androidxDatabindingViewDataBindingSafeUnboxPresentationStateGetPresentationState = null;
        float presentationModeTextPlainText1Float00Float1PresentationModePauseAlpha = 0;
        boolean presentationNotPaused = true;
        // Mask 0x2a covers mode, state and full invalidation, the inputs of the visibility rule;
        // bit 0x2000 or 0x1000 records whether the mode is plain text.
        long dirtyFlagsAndPresentationMode = dirtyFlags & 0x2aL;
        if (dirtyFlagsAndPresentationMode != 0) {
            presentationModeTextPlainText = presentationMode instanceof MessageText.PlainText;
            if (dirtyFlagsAndPresentationMode != 0) {
                if (presentationModeTextPlainText) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Mask 0x22 leaves out the state bit, since text, hint and background depend on the
            // mode alone; a null mode gives null text and no hint, which picks the second
            // drawable.
            long dirtyFlagsAndPresentationModeTextHintText2 = dirtyFlags & 0x22L;
            if (dirtyFlagsAndPresentationModeTextHintText2 != 0) {
                presentationModeText = presentationMode != null ? presentationMode.getText() : null;
                presentationModeTextHintText = presentationMode instanceof MessageText.HintText;
                if (dirtyFlagsAndPresentationModeTextHintText2 != 0) {
                    if (presentationModeTextHintText) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                drawableModePresenterLayoutContextPresentationModeTextHintTextIcOverlayPauseDrawable0IcOverlayPlayDrawable1PresentationModeBackground = ContextDrawables.getDrawable(this.presenterLayout.getContext(), presentationModeTextHintText ? 2131231617 : 2131231616);
            } else {
                // With only the state bit set, the mode-derived values are not recomputed and hint
                // starts as false.
                drawableModePresenterLayoutContextPresentationModeTextHintTextIcOverlayPauseDrawable0IcOverlayPlayDrawable1PresentationModeBackground = null;
                presentationModeText = null;
                presentationModeTextHintText = false;
            }
        } else {
            drawableModePresenterLayoutContextPresentationModeTextHintTextIcOverlayPauseDrawable0IcOverlayPlayDrawable1PresentationModeBackground = null;
            presentationModeText = null;
            presentationModeTextPlainText = false;
            presentationModeTextHintText = false;
        }
        // Mask 0x38 covers state, actions and full invalidation; a null presentationState leaves
        // the meeting state null, which counts as not paused.
        if ((dirtyFlags & 0x38L) != 0) {
            if (presentationState != null) {
                androidxDatabindingViewDataBindingSafeUnboxPresentationStateGetPresentationState = presentationState.getPresentationState();
            }
            long dirtyFlagsAndPresentationStatePresentationStateMeetingStatePAUSED = (dirtyFlags & 0x28L);
            if (dirtyFlagsAndPresentationStatePresentationStateMeetingStatePAUSED != 0) {
                boolean presentationStatePresentationStateMeetingStatePAUSED = androidxDatabindingViewDataBindingSafeUnboxPresentationStateGetPresentationState == MeetingState.PAUSED;
                if (dirtyFlagsAndPresentationStatePresentationStateMeetingStatePAUSED != 0) {
                    if (presentationStatePresentationStateMeetingStatePAUSED) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Example: a PAUSED meeting gives 0.4 and any other state, null included, gives 1.
                presentationModeTextPlainText1Float00Float1PresentationModePauseAlpha = presentationStatePresentationStateMeetingStatePAUSED ? 0.4f : 1f;
            }
        }
        // when the message is not plain text, check whether it is a hint
        if ((dirtyFlags & 0x1000L) != 0) {
            // This second read matters when only the state bit is set, because the branch above
            // left hint false and the visibility rule below would otherwise drop a hint message.
            presentationModeTextHintText = presentationMode instanceof MessageText.HintText;
            if ((dirtyFlags & 0x22L) != 0) {
                if (presentationModeTextHintText) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        boolean presentationMessageShown;
        long dirtyFlagsAndPresentationMessageShown = dirtyFlags & 0x2aL;
        if (dirtyFlagsAndPresentationMessageShown != 0) {
            // A message counts as shown when it is plain text or a hint; 0x800 or 0x400 records
            // the result.
            presentationMessageShown = presentationModeTextPlainText || presentationModeTextHintText;
            if (dirtyFlagsAndPresentationMessageShown != 0) {
                if (presentationMessageShown) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            presentationMessageShown = false;
        }
        // Short-circuit: when no message is shown the state is not read; otherwise it is read
        // again because a mode-only change skips the 0x38 block and leaves it null. No message or
        // a PAUSED state both clear presentationNotPaused.
        if ((dirtyFlags & 0x800L) == 0
                || (androidxDatabindingViewDataBindingSafeUnboxPresentationStateGetPresentationState = presentationState != null ? presentationState.getPresentationState() : androidxDatabindingViewDataBindingSafeUnboxPresentationStateGetPresentationState) == MeetingState.PAUSED) {
            presentationNotPaused = false;
        }
        long dirtyFlagsAndPresenterLayoutVisible = dirtyFlags & 0x2aL;
        // Example: a hint message in a PAUSED meeting hides the overlay, the same hint in any
        // other state shows it, and a mode that is neither plain text nor hint hides it whatever
        // the state.
        boolean presentationModeTextPlainText2MboundView3AndroidViewViewVISIBLEPresentationModePresentationModePresentationModePresentationMode = dirtyFlagsAndPresenterLayoutVisible != 0 && presentationMessageShown ? presentationNotPaused : false;
        if ((dirtyFlags & 0x38L) != 0) {
            // Runs on state or actions changes; the meeting state passed may be null when
            // presentationState is null.
            PlaybackIconBinderKt.bindPlaybackControl(this.closeButton, androidxDatabindingViewDataBindingSafeUnboxPresentationStateGetPresentationState, actions);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            adapters.ViewBackgroundAdapter.setBackground(this.presenterLayout, drawableModePresenterLayoutContextPresentationModeTextHintTextIcOverlayPauseDrawable0IcOverlayPlayDrawable1PresentationModeBackground);
            adapters.TextBindingAdapter.setText(this.reconnectText, presentationModeText);
        }
        if (dirtyFlagsAndPresenterLayoutVisible != 0) {
            app.view.ext.ViewExtensionsKt.setVisibleOrGone(this.presenterLayout, presentationModeTextPlainText2MboundView3AndroidViewViewVISIBLEPresentationModePresentationModePresentationModePresentationMode);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Only state and full invalidation reach here, so a mode change leaves the included
            // binding's value as it was.
            this.presenterBinding.setProgress(presentationModeTextPlainText1Float00Float1PresentationModePauseAlpha);
        }

        // Runs the included binding's pending bindings at the end of every pass, whatever bits
        // were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.presenterBinding);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20;
     * branch bits above 0x20 exist only in the local copy during a pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
