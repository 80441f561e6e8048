/*
 * Contract for the focus coordinator reached through a layout Owner. It routes key, preview-key
 * and rotary events, keeps track of focus targets, property nodes and state listeners, and hands
 * out the FocusTransactionManager that FocusOwnerUtils returns for a node.
 */
package app.focus;

import ui.density.KeyInputHandler;

import android.view.KeyEvent;

import androidx.compose.ui.focus.FocusTargetNode;

import androidx.compose.ui.input.rotary.RotaryScrollEvent;
import androidx.compose.ui.geometry.Rect;

public interface FocusOwner extends FocusOwnerBase {
    void clearFocus();

    boolean dispatchKeyEvent(KeyEvent keyEvent);

    boolean dispatchPreviewKeyEvent(KeyEvent keyEvent);

    boolean dispatchRotaryEvent(RotaryScrollEvent rotaryScrollEvent);

    FocusTransactionManager getFocusManager();

    androidx.compose.ui.Modifier getFocusModifier();

    Rect getFocusRect();

    void onFocusTargetAttached(FocusTargetNode focusTargetNode);

    void registerFocusProperties(FocusPropertiesNode focusPropertiesNode);

    void registerFocusStateListener(FocusStateVisitor focusStateVisitor);

    void releaseFocus();

    void setActiveState(boolean active, boolean propagate);

    void setKeyInputHandler(KeyInputHandler keyInputHandler);
}
