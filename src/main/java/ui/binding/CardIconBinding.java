/*
 * Binds a card layout with one text view and two image views from two variables, a text string and
 * a checked flag. setText and setChecked store the value, set one dirty bit and request a rebind.
 * executeBindings later pushes only the changed values into the views: the text through
 * TextBindingAdapter, and the checked flag as the visibility of one image. The dirty bits live in
 * a long that is read and written only under synchronized(this).
 */
package ui.binding;

import ch.velsator.boardroom.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.view.ext.ViewExtensionsKt;

public class CardIconBinding extends LabelImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the view with id check_icon into slot 3 of the bindings array, where the private
     * constructor picks it up as an ImageView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_icon, 3);
    }
    // views
    private final CardView mboundView0;
    private final ImageView mboundView2;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public CardIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects four slots: 0 is the root card, 1 the text, 2 the image whose visibility is
        // bound, and 3 the check icon. The private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clearing the view tags and then calling setRootTag attaches this binding to the root
        // view before the first full refresh.
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the all-views bit, separate from the setter bits 0x1 (text) and 0x2
            // (checked), and both masks in executeBindings include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and changes nothing.
        if (181 == variableId) {
            setText((String) variable);
        }
        else if (299 == variableId) {
            // A null Boolean passes this cast; executeBindings later unboxes it with safeUnbox,
            // which turns null into false.
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    @Override
    public void setChecked(Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter running during this
            // pass sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.mText;
        Boolean checked = this.mChecked;
        boolean checkedBoolean = false;

        if ((dirtyFlags & 0x6L) != 0) {
                // read checked
                checkedBoolean = ViewDataBinding.safeUnbox(checked);
        }
        // Mask 0x6 is checked (0x2) or all (0x4). After only setText, dirtyFlags is 0x1, so the
        // image visibility is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.mboundView2, checkedBoolean);
        }
        // Mask 0x5 is text (0x1) or all (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.textView, text);
        }
    }
}
