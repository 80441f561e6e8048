/*
 * Binds a layout holding a MaterialButton and two text views to an Action model, and attaches one
 * shared click listener to the button that runs the current action when tapped. Setters mark bits
 * in dirtyFlags and request a rebind. executeBindings then reads and clears those bits under the
 * same lock and touches views only for the bits it tests.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.view.ext.Action;
import callback.ChangeListener;

public class ActionButtonBinding4
        extends BaseButtonBinding
        implements ChangeListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Maps two view ids to slots 2 and 3 of the array filled by mapBindings; slots 0 and 1 are
        // found through the layout's binding tags instead.
        viewsWithIds.put(2131363568, 2);
        viewsWithIds.put(2131362595, 3);
    }

    private final View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a new action model and bit 2 a full rebind; the starting -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public ActionButtonBinding4(DataBindingComponent cmp, View root) {
        this(cmp, root, ViewDataBinding.mapBindings(cmp, root, 4, includedLayouts, viewsWithIds));
    }

    private ActionButtonBinding4(DataBindingComponent cmp, View root, Object[] obj) {
        // Slot 1 becomes the button and slots 3 and 2 the text views, in the order the base
        // constructor expects; the tag is cleared once the view has been located.
        super(cmp, root, 0, (MaterialButton) obj[1], (TextView) obj[3], (TextView) obj[2]);
        primaryButton.setTag(null);

        rootLayout = (ConstraintLayout) obj[0];
        rootLayout.setTag(null);

        setRootTag(root);
        // One listener instance is reused across rebinds; it is built with this binding as its
        // ClickCallback and the id 1, which onClick does not inspect.
        clickListener = new ChangeListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Replaces the flags rather than ORing into them, so only the full-rebind bit remains, and
        // that is the only bit executeBindings tests.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int a, Object b, int c) {
        return false;
    }

    @Override
    public boolean setVariable(int a, Object b) {
        // Only id 266 is handled; any other id returns false so the caller knows the variable is
        // not part of this layout, and a value of another type fails the cast.
        if (266 == a) {
            setActionModel((Action) b);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActionModel(Action actionModel) {
        this.actionModel = actionModel;
        synchronized (this) {
            // Bit 1 is recorded, but executeBindings tests only bit 2, so a new model changes no
            // view; onClick reads actionModel at tap time instead.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public final void onClick(int a, View b) {
        // Reading the field once into a local means a concurrent setActionModel cannot make it
        // null between the check and the call; with no model, a tap does nothing.
        Action action = actionModel;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyBits;

        // Snapshot and clear under the lock, so a setter that runs during binding sets fresh bits
        // for the next pass instead of losing them.
        synchronized (this) {
            dirtyBits = dirtyFlags;
            dirtyFlags = 0L;
        }

        // The listener is attached only on a full rebind, such as the first pass after
        // construction, because the listener object never changes.
        if ((dirtyBits & 2L) != 0L) {
            primaryButton.setOnClickListener(clickListener);
        }
    }
}
