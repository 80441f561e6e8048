/*
 * Abstract binding base for a screen with a drawer. It holds the banner and toolbar sub-bindings,
 * the banner container, the content and drawer frames, and two BannerData variables that a
 * subclass binds through the abstract setters. The getters only return the stored values.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import ui.banner.BannerData;

/**
 * Base of the meeting screen binding: its banners, toolbar, drawer and the frames the drawer
 * holds.
 */
public abstract class CyveVelBindingBase extends ViewDataBinding {

  /**
   * These are included layout bindings, not plain views: message and searchToolbar are banner
   * bindings and toolbar is a search toolbar binding, each with its own views and variables.
   */
  public final BannerComponentBinding message;

  public final ConstraintLayout bannerContainer;

  public final BannerComponentBinding2 searchToolbar;

  public final FrameLayout contentFrame;

  public final DrawerLayout drawer;

  public final FrameLayout startDrawerFrame;

  public final FrameLayout endDrawerFrame;

  public final SearchToolbarBinding toolbar;

  /**
   * Both variables are BannerData whatever their names say. They are held for the getters below,
   * and nothing in this class writes them.
   */
  protected BannerData mMeetingItem;

  protected BannerData mRoom;

  protected CyveVelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BannerComponentBinding message, ConstraintLayout bannerContainer,
      BannerComponentBinding2 searchToolbar, FrameLayout contentFrame, DrawerLayout drawer,
      FrameLayout startDrawerFrame, FrameLayout endDrawerFrame, SearchToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.bannerContainer = bannerContainer;
    this.searchToolbar = searchToolbar;
    this.contentFrame = contentFrame;
    this.drawer = drawer;
    this.startDrawerFrame = startDrawerFrame;
    this.endDrawerFrame = endDrawerFrame;
    this.toolbar = toolbar;
  }

  public BannerData getMeetingItem() {
    return mMeetingItem;
  }

  public BannerData getRoom() {
    return mRoom;
  }

  public abstract void setMeetingItem(BannerData meetingItem);

  public abstract void setRoom(BannerData room);
}
