/*
 * Binds a click action and a swipe flag onto a page title, and maps a pager and a navigator view
 * for the superclass. Setters store a value, OR a bit into dirtyFlags and request a rebind.
 * executeBindings applies only the swipe flag and, on a full rebind, the click listener. The
 * action is read only when the title is clicked.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.view.ext.Action;
import app.view.ext.ViewExtensionsKt;
import callback.ChangeListener;
import ch.velsator.boardroom.core.views.NavigatorView;

public class NavigatorBinding extends PagerNavigatorBinding implements ChangeListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includedLayout = null;
    /**
     * Maps two view ids that have no expressions to slots 2 and 3, which are cast to the
     * ViewPager2 and the NavigatorView.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * Bits: 1 navigatorState, 2 swipeEnabled, 4 full rebind. Starting at -1 marks everything
     * pending.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout root;
    private final View.OnClickListener clickListener;

    static {
        viewIndexes.put(2131362118, 2);
        viewIndexes.put(2131362656, 3);
    }

    public NavigatorBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, includedLayout, viewIndexes));
    }

    private NavigatorBinding(DataBindingComponent bindingComponent, View rootView, Object[] objectArray) {
        super(bindingComponent, rootView, 0, (ViewPager2) objectArray[2], (NavigatorView) objectArray[3], (TextView) objectArray[1]);
        this.root = (ConstraintLayout) objectArray[0];
        this.root.setTag(null);
        this.pageTitle.setTag(null);
        setRootTag(rootView);
        // The id 1 is not read, because onClick invokes navigatorState for whatever id arrives.
        this.clickListener = new ChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean n2 = true;
        if (267 == n) {
            setNavigatorState((Action) object);
        } else if (135 == n) {
            setSwipeEnabled((Boolean) object);
        } else {
            n2 = false;
        }
        return n2;
    }

    @Override
    public void setSwipeEnabled(@Nullable Boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public void setNavigatorState(@Nullable Action navigatorState) {
        this.navigatorState = navigatorState;
        synchronized (this) {
            // No mask in executeBindings tests bit 1, since navigatorState is read only at click
            // time.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    public final void onClick(int n, View view) {
        Action action = this.navigatorState;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        Boolean swipeEnabled = this.swipeEnabled;
        // Mask 6 is swipeEnabled or full rebind.
        long dirtyFlags2 = 6L & l;
        boolean z = false;
        if (0L != dirtyFlags2) {
            // safeUnbox turns null into false, so a null swipeEnabled behaves like false and z
            // becomes true. Example: swipeEnabled = true gives z = false.
            z = !safeUnbox(swipeEnabled);
        }
        if (0L != (l & 4L)) {
            // The listener never changes, so only a full rebind attaches it.
            this.pageTitle.setOnClickListener(this.clickListener);
        }
        if (0L != dirtyFlags2) {
            ViewExtensionsKt.setVisibleOrInvisible(this.pageTitle, z);
        }
    }
}
