/*
 * Binds a TaskAndDecisionHistoryDateData item to a card with two text views. The title shows the
 * item's date text, or the item's placeholder string when that text is null. Its colour depends on
 * the overdue state when a date exists and is a fixed colour otherwise, and the subtitle shows the
 * item's label resource. executeBindings works out these branches by adding extra bits to a local
 * copy of the dirty flags, then applies all three values whenever the item or the all bit has
 * changed.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.taskhistory.TaskAndDecisionHistoryDateData;
import app.view.ext.CommonBindingAdapters;

public class InformationCardBinding extends TwoTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final CardView cardView;

    public InformationCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private InformationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as the first text view and slot 1 as the second, while the card root in
        // slot 0 is kept in this class.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the all bit; together with the item bit 0x1 it forms the 0x3 mask
                // that every apply step checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (65 == variableId) {
            setItem((TaskAndDecisionHistoryDateData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TaskAndDecisionHistoryDateData item) {
        // The item is kept in the inherited state field, which executeBindings reads back as the
        // item.
        this.state = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskAndDecisionHistoryDateData item = state;
        // Locals default to 0, null and false, so a null item leaves the date text null and takes
        // the placeholder branch below.
        int listExtensions0L = 0;
        java.lang.String dateTxt = null;
        int dateTxtAndroidStringTitleViewAndroidDatePlaceholder0L = 0;
        java.lang.String dateTxtAndroidStringTitleViewAndroidDatePlaceholder = null;
        int androidColorTasksOverdueAndroidColorTasksOnSurfaceVariant = 0;
        int androidColorTasksOnSurfaceVariantAndroidColorTasksTodayAndroidColorTasksOverdue = 0;
        boolean itemIsOverdueJavaLangObjectNull = false;
        boolean itemIsOverdueJavaLangObjectNull2 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.labelRes
                    listExtensions0L = item.getLabelRes();
                    // read item.dateText
                    dateTxt = item.getDateText();
                }


                // Both booleans depend only on whether the date text is null: the first selects
                // the date branch and the second the placeholder branch.
                itemIsOverdueJavaLangObjectNull2 = (dateTxt) != (null);
                itemIsOverdueJavaLangObjectNull = (dateTxt) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8 and 0x4 exist only in the local copy. 0x8 means a date is present and
                // gates the overdue colour lookup, while 0x4 means it is absent and is not read
                // afterwards.
                if(itemIsOverdueJavaLangObjectNull2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x80 means the date is missing and gates the placeholder lookup. 0x40 means it
                // is present and is not read afterwards.
                if(itemIsOverdueJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {



                if (item != null) {
                    // read item.overdue
                    itemIsOverdueJavaLangObjectNull = item.isOverdue();
                }
            if((dirtyFlags & 0x8L) != 0) {
                if(itemIsOverdueJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // Overdue items get the first colour resource and the rest get the second, each
                // resolved against the title view.
                androidColorTasksOverdueAndroidColorTasksOnSurfaceVariant = ViewDataBinding.getColorFromResource(titleView, itemIsOverdueJavaLangObjectNull ? 2131100576 : 2131100607);
        }
        if ((dirtyFlags & 0x80L) != 0) {


                if (item != null) {
                    // read item.datePlaceholderRes
                    dateTxtAndroidStringTitleViewAndroidDatePlaceholder0L = item.getDatePlaceholderRes();
                }


                // The placeholder string id comes from the item and is resolved through the root
                // view's context.
                dateTxtAndroidStringTitleViewAndroidDatePlaceholder = getRoot().getContext().getString(dateTxtAndroidStringTitleViewAndroidDatePlaceholder0L);
        }

        if ((dirtyFlags & 0x3L) != 0) {



                // For example, an overdue item with date text shows that text in the overdue
                // colour. When the date text is null, it shows the placeholder string in the third
                // fixed colour and never reads the overdue flag.
                dateTxt = ((itemIsOverdueJavaLangObjectNull2) ? (dateTxt) : (dateTxtAndroidStringTitleViewAndroidDatePlaceholder));
                androidColorTasksOnSurfaceVariantAndroidColorTasksTodayAndroidColorTasksOverdue = ((itemIsOverdueJavaLangObjectNull2) ? (androidColorTasksOverdueAndroidColorTasksOnSurfaceVariant) : (ViewDataBinding.getColorFromResource(titleView, 2131100610)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapter.setText(this.titleView, dateTxt);
            this.titleView.setTextColor(androidColorTasksOnSurfaceVariantAndroidColorTasksTodayAndroidColorTasksOverdue);
            // The subtitle receives the item's label resource id through setTextRes on every item
            // or all-bit change.
            CommonBindingAdapters.setTextRes(this.subtitleView, listExtensions0L);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
