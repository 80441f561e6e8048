package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.agenda.Group2;

import ch.velsator.boardroom.feature.welrozo.views.EllipsizeViewGroup;

/**
 * Dirty bits: 1 title, 4 first pass. Only title affects p().
 */
public class MeetingItemBinding extends EllipsizeItemBinding {
    private static final androidx.databinding.p_2.i_2 sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public MeetingItemBinding(androidx.databinding.f_2 bindingComponent, View view) {
        // 6 slots: 0 is the container, 1 titleText, and 2 to 5 come from sViewsWithIds.
        this(bindingComponent, view, androidx.databinding.p_2.G(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private MeetingItemBinding(androidx.databinding.f_2 bindingComponent, View view, Object[] objArray) {
        super(bindingComponent, view, 0, (ConstraintLayout)objArray[0], (ImageView)objArray[5],
                (EllipsizeViewGroup)objArray[4], (TextView)objArray[2], (TextView)objArray[1], (View)objArray[3]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.titleText.setTag(null);
        Q(view);
        D();
    }

    @Override
    public boolean B() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void D() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        L();
    }

    @Override
    protected boolean H(int n, Object object, int n1) {
        return false;
    }

    @Override
    public boolean R(int n, Object object) {
        boolean handled = true;
        if (229 == n) {
            setTitle(((String)object));
        } else if (87 == n) {
            setItem(((Group2)object));
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Stores item without marking anything dirty. p() never reads it, so setting it causes no
     * rebind.
     */
    @Override
    public void setItem(Group2 item) {
        this.item = item;
    }

    @Override
    public void setTitle(String string) {
        this.title = string;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        h(229);
        super.L();
    }

    @Override
    protected void p() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String title = this.title;
        // Mask 5 = 4 | 1, so the title is applied on the first pass and after every setTitle.
        if ((l & 5L) != 0L) {
            f1.d_2.e(this.titleText, title);
        }
    }

    static {
        sIncludes = null;
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(2131362480, 2);
        viewsWithIds.put(2131363412, 3);
        viewsWithIds.put(2131362407, 4);
        viewsWithIds.put(2131362081, 5);
    }
}
