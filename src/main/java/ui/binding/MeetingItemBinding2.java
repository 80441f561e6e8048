/*
 * Binds a meeting row that shows one text variable in its subtitle view and also accepts a member
 * as its status. setText stores the text, sets bit 0x2 and requests a rebind. executeBindings
 * clears the flags and applies the text when bit 0x2 or the full-pass bit 0x4 is set. A fixed id
 * map puts four views into slots 2 to 5; slot 0 is the root layout, and slot 1 is found by its
 * binding tag.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import ch.velsator.boardroom.feature.welrozo.views.EllipsizeViewGroup;

public class MeetingItemBinding2 extends EllipsizeItemBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362480, 2);
    sViewsWithIds.put(2131363412, 3);
    sViewsWithIds.put(2131363634, 4);
    sViewsWithIds.put(2131362081, 5);
  }

    /**
     * Bits: 0x2 text, 0x4 full pass. The start value -1 stays only until the constructor's
     * invalidateAll replaces it.
     */
    private long dirtyFlags = -1;
    public MeetingItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {

    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }
    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String textVal = text;
        // Example: a new text with no other change leaves the flags at 0x2, and 0x2 & 0x6 is
        // nonzero, so the subtitle is updated. A null text is passed on to the adapter as it is.
        if ((dirtyFlagsLocal & 0x6L) != 0) {
            TextBindingAdapter.setText(this.subtitleText, textVal);
        }
    }
    private MeetingItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0
            , (ConstraintLayout) bindings[0]
 , (ImageView) bindings[5]
 , (TextView) bindings[2]
 , (TextView) bindings[1]
 , (View) bindings[3]
 , (EllipsizeViewGroup) bindings[4]
        );
	    // The tags of the bound views are cleared once the views are held.
	    this.layout.setTag(null);
	    this.subtitleText.setTag(null);
    
    setRootTag(root);
    invalidateAll();
  }
  @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Known ids return true after their setter runs; any other id returns false.
        switch(variableId) {
            case 176 :
                setStatus((app.agenda.Member) variable);
                return true;
            case 229: {
                setText((java.lang.String) variable);
                return true;
            }
        }
        return false;
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
		this.text = Text;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(229);
		super.requestRebind();
	}
	// The status is stored only; it triggers no rebind.
	public void setStatus(@Nullable app.agenda.Member Status) {
    this.model = Status;
  }
  @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object,int fieldId) {
        return false;
    }
}
