/*
 * Binds a card holding an image, a title and an action button. The image drawable follows the
 * expanded flag, and the title shows a count and a selected state. The button gets a shared click
 * listener and a selected state taken from the enabled flag, and taps run the current Action
 * model. Setters mark one dirty bit each and request a rebind; executeBindings snapshots the bits
 * and updates only the views whose mask, which always includes the full-rebind bit 32, meets them.
 */
package ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.view.ext.Action;
import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;
import adapters.DrawableBindingAdapter;
import callback.ChangeListener;
import resources.ContextDrawables;

public class MessageCardBinding
        extends BaseItemBinding2
        implements ChangeListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are located by view id, and slots 0 to 3 by binding tags.
        viewsWithIds.put(2131362410, 4);
        viewsWithIds.put(2131363600, 5);
    }

    private final CardView cardView;
    private final View.OnClickListener clickListener;
    /**
     * Bits: 1 action, 2 count, 4 enabled, 8 selected, 16 expanded, 32 full rebind.
     */
    private long dirtyFlags = -1L;

    public MessageCardBinding(DataBindingComponent cmp, View root) {
        this(cmp, root, ViewDataBinding.mapBindings(cmp, root, 6, includedLayouts, viewsWithIds));
    }

    private MessageCardBinding(DataBindingComponent cmp, View root, Object[] obj) {
        // Slots are passed in the base constructor's order (4, 1, 2, 3, 5); the guideline and the
        // barrier are referenced but receive no data.
        super(cmp, root, 0, (Guideline) obj[4], (ImageView) obj[1], (TextView) obj[2], (MaterialButton) obj[3], (Barrier) obj[5]);

        imageView.setTag(null);
        titleView.setTag(null);

        cardView = (CardView) obj[0];
        cardView.setTag(null);

        actionButton.setTag(null);

        setRootTag(root);
        // A single listener instance serves every rebind and routes taps to onClick.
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
            // Sets only bit 32, which every mask in executeBindings includes, so all bound views
            // refresh.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int a, Object b, int c) {
        return false;
    }

    @Override
    public boolean setVariable(int a, Object b) {
        // Id 270 carries the Action, 112 the count, and 261, 260 and 137 the three flags. A null
        // Boolean throws on unboxing, and unknown ids return false.
        if (270 == a) {
            setActionModel((Action) b);
        } else if (112 == a) {
            setCount((Integer) b);
        } else if (261 == a) {
            setEnabled((Boolean) b);
        } else if (260 == a) {
            setSelected((Boolean) b);
        } else if (137 == a) {
            setExpanded((Boolean) b);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCount(Integer countValue) {
        this.countValue = countValue;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    public void setActionModel(Action actionModel) {
        this.actionModel = actionModel;
        synchronized (this) {
            // Bit 1 is in no mask in executeBindings; onClick reads actionModel when tapped, so a
            // new action takes effect without a rebind.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    public final void onClick(int a, View b) {
        // The local copy keeps the field from turning null between the check and the call; with no
        // model, a tap does nothing.
        Action action = actionModel;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyBits;

        synchronized (this) {
            dirtyBits = dirtyFlags;
            dirtyFlags = 0L;
        }

        Integer countValue = this.countValue;
        boolean isEnabled = this.isEnabled;
        boolean isSelected = this.isSelected;
        boolean isExpanded = this.isExpanded;

        Drawable remoteDrawable;
        // Mask 48 is the expanded bit plus the full-rebind bit. For example, setExpanded(true)
        // sets 16: 16 & 48 is nonzero, so the first drawable loads, while 16 & 34, 16 & 40 and 16
        // & 36 are all zero, so the title and button are left untouched.
        long dbgFlags = dirtyBits & 48L;

        if (dbgFlags != 0L) {
            if (dbgFlags != 0L) {
                dirtyBits |= isExpanded ? 128L : 64L;
            }

            Context context;
            int drawableId;
            if (isExpanded) {
                context = imageView.getContext();
                drawableId = 2131231170;
            } else {
                context = imageView.getContext();
                drawableId = 2131231171;
            }
            // Drawables are loaded through the image view's context.
            remoteDrawable = ContextDrawables.getDrawable(context, drawableId);
        } else {
            remoteDrawable = null;
        }

        if ((dirtyBits & 48L) != 0L) {
            DrawableBindingAdapter.setDrawable(imageView, remoteDrawable);
        }

        if ((dirtyBits & 34L) != 0L) {
            // countValue may be null and is passed to the adapter unchanged.
            CommonBindingAdapters.setCount(titleView, countValue);
        }

        if ((dirtyBits & 40L) != 0L) {
            ViewExtensionsKt.setSelectedState(titleView, isSelected);
        }

        if ((dirtyBits & 32L) != 0L) {
            // Attached only on full rebinds, because the listener object never changes.
            actionButton.setOnClickListener(clickListener);
        }

        if ((dirtyBits & 36L) != 0L) {
            // The button's selected state mirrors isEnabled, not isSelected; isSelected drives the
            // title instead.
            ViewExtensionsKt.setSelectedState(actionButton, isEnabled);
        }
    }
}
