/*
 * Binds a card that shows one title string. setTitle stores the text and sets bit 0x1;
 * invalidateAll sets bit 0x2. executeBindings clears both and writes the title through
 * TextBindingAdapter whenever either bit was set. The layout has no includes and no id-only views,
 * so the array holds just the card in slot 0 and the title view in slot 1.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

public class CardTitleBinding extends CardTitleBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final CardView cardView;
    private long dirtyFlags;

    static {
        // Both are null because the card and the title are the only views this binding needs, and
        // both are tagged for binding.
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    public CardTitleBinding(final DataBindingComponent bindingComponent, final View view) {
        // The two slots are the card (0) and the title view (1).
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, CardTitleBinding.INCLUDES, CardTitleBinding.VIEWS_WITH_IDS));
    }

    private CardTitleBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The field count is 0: the title is a plain String, so nothing is observed.
        super(bindingComponent, view, 0, (TextView) array[1]);
        this.dirtyFlags = -1L;
        this.cardView = (CardView) array[0];
        this.cardView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is inside the 0x3 mask, so a full invalidate always re-sends the title, even
            // a null one.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every change, since no fields are observed.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only variable 181 is handled; it is cast to String and passed to setTitle.
        if (181 != variableId) {
            return false;
        }
        this.setTitle((String) variable);
        return true;
    }

    @Override
    public void setTitle(final String title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x1 is enough for executeBindings to rewrite the title on the next pass.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Bits are read and cleared under one lock, so a setTitle during the pass schedules
            // another pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String title = this.title;
        // For example, setTitle("A") after a bind gives dirty 1 and 1 & 0x3 = 1, so the text is
        // written. With no change, dirty 0 and nothing is touched.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextBindingAdapter.setText(this.titleView, title);
        }
    }
}
