/*
 * Holds pending focus changes: an insertion-ordered map from FocusTargetNode to FocusState, a
 * vector of Function0 callbacks and a dirty flag. Callers record states with setFocusState, queue
 * callbacks through the vector returned by getCallbacks, and mark the manager dirty. commit runs
 * every queued callback in insertion order and then resets everything, whereas cancel calls O1 on
 * each recorded node and resets the map and flag but keeps the callbacks.
 */
package app.focus;

import androidx.compose.ui.focus.FocusTargetNode;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.collection.MutableVector;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FocusTransactionManager {
    /**
     * Starts empty with room for 16 callbacks; getCallbacks returns this same vector, not a copy.
     */
    private final MutableVector callbacks = new MutableVector(new Function0[16], 0);
    private final Map map = new LinkedHashMap();
    private boolean dirty;

    public static final void markDirty(FocusTransactionManager manager) {
        manager.setDirty();
    }

    public static final void commit(FocusTransactionManager manager) {
        manager.commitChanges();
    }

    public static final void cancel(FocusTransactionManager manager) {
        manager.cancelChanges();
    }

    private final void cancelChanges() {
        Iterator it = this.map.keySet().iterator();
        while (it.hasNext()) {
            ((FocusTargetNode) it.next()).O1();
        }
        // Callbacks are left in place here, so they stay queued for a later commit.
        this.map.clear();
        this.dirty = false;
    }

    private final void commitChanges() {
        MutableVector mutableVector = this.callbacks;
        // Size is read once, so the loop runs exactly the callbacks present on entry; the size
        // check keeps an empty vector from reading content[0].
        int size = mutableVector.getSize();
        if (size > 0) {
            int i = 0;
            Object[] content = mutableVector.getContent();
            do {
                ((Function0) content[i]).invoke();
                i++;
            } while (i < size);
        }
        this.callbacks.clear();
        this.map.clear();
        this.dirty = false;
    }

    public static final MutableVector getCallbacks(FocusTransactionManager manager) {
        return manager.callbacks;
    }

    public static final boolean isDirty(FocusTransactionManager manager) {
        return manager.dirty;
    }

    private final void setDirty() {
        this.dirty = true;
    }

    public final FocusState getFocusState(FocusTargetNode focusTargetNode) {
        return (FocusState) this.map.get(focusTargetNode);
    }

    public final void setFocusState(FocusTargetNode focusTargetNode, FocusState focusState) {
        // Null is refused, so a null from getFocusState always means the node has no pending
        // entry.
        if (focusState != null) {
            this.map.put(focusTargetNode, focusState);
            return;
        }
        throw new IllegalStateException("requires a non-null focus state");
    }
}
