/*
 * Binds one list section to a row with an icon, a title and a subtitle. setItem, or setVariable
 * with id 271, sets bit 0x1 and requests a rebind. executeBindings then reads every field of the
 * section in one pass and pushes the values to the views, and treats a null section as empty.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.calsavo.ListSection;
import app.view.ext.ColorBindingAdapter;
import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;

public class StatusItemBinding extends TitleSubtitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With neither includes nor id mappings, mapBindings places all four views by their layout
     * tags: root at 0, icon at 1, title at 2 and subtitle at 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.ImageView mIcon;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full rebind. The initial -1 marks
     * everything dirty until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public StatusItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 4, sIncludes, sViewsWithIds));
    }

    private StatusItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The count 0 means no observable fields, so the section is read again only after setItem
        // or invalidateAll marks the binding dirty.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );

        this.titleText.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIcon = (android.widget.ImageView) bindings[1];
        this.mIcon.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable ListSection Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (271 == variableId) {
            setItem((ListSection) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListSection item = this.item;
        boolean Header = false;
        Integer ActionRes = null;
        Integer SubtitleRes;
        Integer TitleRes;
        Integer IconRes;
        boolean Enabled;
        int ActionResValue;

        // Either bit triggers the same work, because every view depends only on the item.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.getSubtitleRes()
                SubtitleRes = item.getSubtitleRes();
                // read item.getTitleRes()
                TitleRes = item.getTitleRes();
                // read item.isHeader()
                Header = item.isHeader();
                // read item.getIconRes()
                IconRes = item.getIconRes();
                // read item.isEnabled()
                Enabled = item.getEnabled();
                // read item.getActionRes()
                ActionRes = item.getActionRes();
            } else {
                // With a null item the header flag stays false and the action resource stays null,
                // so the row is hidden and the icon colour receives 0.
                Enabled = false;
                SubtitleRes = null;
                TitleRes = null;
                IconRes = null;
            }

            // read safeUnbox(item.getActionRes())
            ActionResValue = ViewDataBinding.safeUnbox(ActionRes);
        } else {
            Enabled = false;
            SubtitleRes = null;
            TitleRes = null;
            IconRes = null;
            ActionResValue = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapters.setTitleRes(this.titleText, TitleRes);
            // The root row is shown only for header sections, and a non-header section is gone.
            ViewExtensionsKt.setVisibleOrGone(mRootLayout, Header);
            ColorBindingAdapter.setIconColor(mIcon, ActionResValue);
            // Subtitle visibility follows the enabled flag, whether or not a subtitle resource is
            // set.
            ViewExtensionsKt.setVisibleOrGone(subtitleText, Enabled);
            CommonBindingAdapters.setSubtitleWithIcon(subtitleText, SubtitleRes, IconRes);
        }
    }
}
