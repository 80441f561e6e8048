/*
 * Maps each input to its views: the Document feeds the title and value texts and the trailing
 * icon's selected state, the subtitle string feeds the subtitle text, the loading flag picks the
 * title colour, and the inverted visible flag sets the subtitle's selected state. Each setter sets
 * its own bit. executeBindings masks each group together with the full-rebind bit 16, so a setter
 * refreshes only its own views while invalidateAll refreshes them all.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.agenda.Document;
import app.view.ext.ViewExtensionsKt;
import adapters.TextBindingAdapter;

/**
 * Binds title, subtitle, value text and a trailing icon from a Document, plus loading and visible
 * flags.
 */
public class MessageBubbleBinding extends BaseDetailBinding3 {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only slot 5 is located by view id; the other slots come from binding tags.
        viewsWithIds.put(2131363560, 5);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Bits: 1 loading, 2 visible, 4 subtitle, 8 document, 16 full rebind.
     */
    private long dirtyFlags = -1L;

    public MessageBubbleBinding(DataBindingComponent cmp, View root) {
        this(cmp, root, ViewDataBinding.mapBindings(cmp, root, 6, includedLayouts, viewsWithIds));
    }

    private MessageBubbleBinding(DataBindingComponent cmp, View root, Object[] obj) {
        // Arguments follow the base constructor's order (1, 3, 5, 2, 4), not slot order.
        super(cmp, root, 0, (TextView) obj[1], (TextView) obj[3], (ImageView) obj[5], (TextView) obj[2], (ImageView) obj[4]);

        titleView.setTag(null);

        rootLayout = (ConstraintLayout) obj[0];
        rootLayout.setTag(null);

        subtitleView.setTag(null);
        valueView.setTag(null);
        trailingIcon.setTag(null);

        setRootTag(root);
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
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int a, Object b, int c) {
        return false;
    }

    @Override
    public boolean setVariable(int a, Object b) {
        // The Boolean casts unbox into primitive setters, so a null value for id 154 or 145
        // throws; unknown ids return false.
        if (154 == a) {
            setLoading((Boolean) b);
        } else if (145 == a) {
            setVisible((Boolean) b);
        } else if (215 == a) {
            setSubtitle((String) b);
        } else if (72 == a) {
            setDetailModel((Document) b);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setDetailModel(Document detailModel) {
        this.detailModel = detailModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        isVisible = visible;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dbgFlags;
        boolean isLoading;
        boolean isVisible;
        boolean isVisibleValue;
        int loadingColor;
        String subtitle;
        Document detailModel;
        String labelText;
        String nameText;
        boolean isSelected;
        long dirtyBits;

        synchronized (this) {
            dirtyBits = dirtyFlags;
            dirtyFlags = 0L;
        }

        isLoading = this.isLoading;
        isVisible = this.isVisible;
        subtitle = this.subtitle;
        detailModel = this.detailModel;

        // Mask 17 is the loading bit plus the full-rebind bit. For example, setLoading(true)
        // leaves the bits at 1: 1 & 17 is nonzero, so the title colour is resolved from the
        // loading resource, while 1 & 24 is zero, so the texts stay as they are.
        dbgFlags = dirtyBits & 17L;
        if (dbgFlags != 0L) {
            if (dbgFlags != 0L) {
                dirtyBits |= isLoading ? 64L : 32L;
            }

            TextView colorView;
            int colorId;
            if (isLoading) {
                colorView = titleView;
                colorId = 2131100650;
            } else {
                colorView = titleView;
                colorId = 2131099877;
            }
            // The colour resource is resolved through the title view's context.
            loadingColor = ViewDataBinding.getColorFromResource(colorView, colorId);
        } else {
            loadingColor = 0;
        }

        long visibleBits = 18L & dirtyBits;
        // The subtitle's selected state is the inverse of isVisible; when the visible bits are
        // clear, the value is not applied.
        isVisibleValue = visibleBits != 0L ? !isVisible : false;
        long subtitleBits = 20L & dirtyBits;
        long detailBits = 24L & dirtyBits;

        // A changed but null Document gives null texts and an unselected icon, which clears what
        // the previous Document showed.
        if (detailBits != 0L && detailModel != null) {
            // The name goes to valueView and the letter label to titleView, as the setText calls
            // below show.
            labelText = detailModel.getName();
            nameText = detailModel.getLetterLabel();
            isSelected = detailModel.isUnread();
        } else {
            nameText = null;
            isSelected = false;
            labelText = null;
        }

        if (detailBits != 0L) {
            TextBindingAdapter.setText(titleView, nameText);
            TextBindingAdapter.setText(valueView, labelText);
            ViewExtensionsKt.setSelectedState(trailingIcon, isSelected);
        }

        // This tests the same mask 17 as above, so the colour is applied only when it was
        // resolved; otherwise loadingColor stays 0 and is never used.
        if ((dirtyBits & 17L) != 0L) {
            titleView.setTextColor(loadingColor);
        }

        if (subtitleBits != 0L) {
            TextBindingAdapter.setText(subtitleView, subtitle);
        }

        if (visibleBits != 0L) {
            ViewExtensionsKt.setSelectedState(subtitleView, isVisibleValue);
        }
    }
}
