/*
 * Maps a layout with a text view and an image for ImageTitleBinding but binds no variables. The
 * views are found once, and no binding pass writes to them.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class FeedbackHeaderBinding extends ImageTitleBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewIdToIndex = new SparseIntArray();

    /**
     * Root ConstraintLayout in slot 0, held only to clear its tag.
     */
    private final ConstraintLayout reserved;

    private long dirtyFlags = -1L;

    static {
        sViewIdToIndex.put(2131361996, 1);
        sViewIdToIndex.put(2131362521, 2);
    }

    public FeedbackHeaderBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewIdToIndex));
    }

    private FeedbackHeaderBinding(DataBindingComponent component, View view, Object[] binding) {
        super(component, view, 0, (TextView) binding[1], (ImageView) binding[2]);
        this.reserved = (ConstraintLayout) binding[0];
        this.reserved.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it only makes hasPendingBindings report true until the first
            // pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and ignores the value, so a caller setting any variable sees
        // success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; clearing the flag ends the pending state.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
