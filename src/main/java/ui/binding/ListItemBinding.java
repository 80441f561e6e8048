/*
 * Binds a list row: a root ConstraintLayout whose background color follows a flag, an icon, a
 * label, a value view showing a formatted count, and a hint. Seven setters each set one bit
 * (visible 0x1, title 0x2, highlighted 0x4, expanded 0x8, enabled 0x10, value 0x20, count 0x40),
 * and 0x80 marks a full refresh that every mask in executeBindings includes. The setters store
 * into fields other than their names suggest: setValue fills title, which is shown in the hint,
 * and setTitle fills subtitle, which is shown in the label. executeBindings takes and clears the
 * bits, derives the background color and count text, and writes each view whose bits are set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.DrawableResolver;
import adapters.TextBindingAdapter;
import adapters.ViewBackgroundAdapter;
import app.view.ext.ViewExtensionsKt;

@SuppressWarnings("unchecked")
public class ListItemBinding extends InfoRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        final ViewDataBinding.IncludedLayouts includes = null;
        sIncludedLayouts = includes;
        final SparseIntArray viewsWithIds = null;
        sViewsWithIds = viewsWithIds;
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 1 to 4 go to the superclass in the order 1, 2, 4, 3; index 0 is the root kept
        // here.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                );
        this.icon.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.value.setTag(null);
        this.hint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setValue(String Value) {
        // The string is stored in title, which executeBindings writes to the hint view, not the
        // value view.
        this.title = Value;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setCount(int Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        // Stored in subtitle, which executeBindings writes to the label view.
        this.subtitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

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
                mDirtyFlags = 0x80L;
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
        if (143 == variableId) {
            // The Boolean and Integer casts unbox, so a null value for these ids throws
            // NullPointerException.
            setVisible((Boolean) variable);
        }
        else if (109 == variableId) {
            setTitle((String) variable);
        }
        else if (133 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (155 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (120 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (284 == variableId) {
            setValue((String) variable);
        }
        else if (213 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int backgroundColor = 0;
        boolean visible = this.visible;
        String subtitle = this.subtitle;
        // Each local reads a different field than its name: labelVisible from highlighted,
        // highlighted from expanded, expanded from enabled. So the background follows setExpanded
        // (bit 0x8) and the icon follows setEnabled (bit 0x10).
        boolean labelVisible = this.highlighted;
        boolean highlighted = this.expanded;
        boolean expanded = this.enabled;
        String title = this.title;
        int count = this.count;
        String countText = null;

        if ((dirtyFlags & 0x88L) != 0) {
            if((dirtyFlags & 0x88L) != 0) {
                if(highlighted) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // For example expanded true picks the first color resource and false the second; both
            // are read from the root view's resources.
            backgroundColor = highlighted ? getColorFromResource(this.mboundView0, 2131100633) : getColorFromResource(this.mboundView0, 2131100636);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The count is passed as the single argument of a format string resource; for example
            // count 3 passes Integer 3. It is recomputed only on a count change or a full refresh.
            countText = value.getResources().getString(2131952374, Integer.valueOf(count));
        }
        if ((dirtyFlags & 0x90L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.icon, expanded);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextBindingAdapter.setText(this.label, subtitle);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.label, labelVisible);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The chosen color goes through DrawableResolver before it becomes the root's
            // background.
            ViewBackgroundAdapter.setBackground(this.mboundView0, DrawableResolver.colorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The value view's text always comes from the count; the string given to setValue is
            // never shown here.
            TextBindingAdapter.setText(this.value, countText);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Visibility of the value view follows setVisible, independent of the count text set
            // just above.
            ViewExtensionsKt.setVisibleOrGone(this.value, visible);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The hint shows the string stored by setValue.
            TextBindingAdapter.setText(this.hint, title);
        }
    }
}
