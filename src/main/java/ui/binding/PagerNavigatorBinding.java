/*
 * Abstract binding base for a layout with a page title, a ViewPager2 pager and a navigator view.
 * Concrete bindings implement the two setters, which fill the protected navigatorState and
 * swipeEnabled fields.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import ch.velsator.boardroom.core.views.NavigatorView;
import app.view.ext.Action;

public abstract class PagerNavigatorBinding extends androidx.databinding.ViewDataBinding {
    public final TextView pageTitle;
    public final ViewPager2 pager;
    public final NavigatorView navigator;
    protected Action navigatorState;
    protected Boolean swipeEnabled;

    public abstract void setNavigatorState(Action action2);

    public abstract void setSwipeEnabled(Boolean bool);

    /**
     * The views arrive in the order pager, navigator, title; the local field count goes to
     * ViewDataBinding unchanged.
     */
    protected PagerNavigatorBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 pager2, NavigatorView navigatorView, TextView pageTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager2;
        this.navigator = navigatorView;
        this.pageTitle = pageTitle2;
    }
}
