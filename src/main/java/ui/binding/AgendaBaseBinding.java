/*
 * Declares the view handles and bound state shared by agenda screen bindings. A subclass
 * constructor resolves the views and passes them in. The subclass also implements the three
 * setters, which store into the protected fields for its binding pass to read; AgendaBinding2 is
 * one such subclass.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

public abstract class AgendaBaseBinding extends ViewDataBinding {
    /**
     * Each view reference is final and set once in the constructor. The toolbar and both unread
     * banners are included layouts, held as their own bindings rather than as plain views.
     */
    @NonNull
    public final ToolbarBinding3 toolbarBottom;
    @NonNull
    public final BaseLinearBinding unreadBanner;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Group group;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final BaseLinearBinding unreadBannerSecond;
    /**
     * These hold the last values passed to the setters in AgendaBinding2, which copies them into
     * locals at the start of its binding pass.
     */
    protected boolean mToolbarVisible;
    protected boolean mIsActive;
    protected boolean mGroupVisible;

    protected AgendaBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolbarBinding3 toolbarBottom, BaseLinearBinding unreadBanner,
        RecyclerView recyclerView, Group group, TextView statusText, ImageView iconImage,
        SwipeRefreshLayout swipeRefresh, TabLayout tabLayout,
        BaseLinearBinding unreadBannerSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBottom = toolbarBottom;
        this.unreadBanner = unreadBanner;
        this.recyclerView = recyclerView;
        this.group = group;
        this.statusText = statusText;
        this.iconImage = iconImage;
        this.swipeRefresh = swipeRefresh;
        this.tabLayout = tabLayout;
        this.unreadBannerSecond = unreadBannerSecond;
    }
    public abstract void setToolbarVisible(boolean toolbarVisible);

    public abstract void setActive(boolean active);

    public abstract void setGroupVisible(boolean groupVisible);
}
