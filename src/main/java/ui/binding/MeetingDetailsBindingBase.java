/*
 * Abstract data binding for one meeting details row, holding its views and the meeting item it
 * shows. The views are found by a concrete subclass and passed in through the constructor, where
 * they are stored in final fields. getMeeting returns mMeeting, which nothing here assigns, so it
 * reads null until a subclass sets it.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.meetings.MeetingViewHolder;

/**
 * Base of the meeting details row: its names, the video conference icon, the three counters and
 * the meeting it shows.
 */
public abstract class MeetingDetailsBindingBase extends ViewDataBinding {

  /**
   * Each of the three counters is an included layout with its own GroupBinding, not a plain view.
   */
  public final GroupBinding readCounter;

  public final Flow countersFlow;

  public final TextView dateView;

  public final GroupBinding totalCounter;

  public final GroupBinding unreadCounter;

  public final RecyclerView labelList;

  public final TextView timeView;

  public final ImageView videoConferenceIcon;

  public final TextView roomNameText;

  public final AppCompatTextView meetingNameText;

  protected MeetingViewHolder.MeetingItem mMeeting;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected MeetingDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      GroupBinding readCounter, Flow countersFlow, TextView dateView, GroupBinding totalCounter,
      GroupBinding unreadCounter, RecyclerView labelList, TextView timeView,
      ImageView videoConferenceIcon, TextView roomNameText, AppCompatTextView meetingNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readCounter = readCounter;
    this.countersFlow = countersFlow;
    this.dateView = dateView;
    this.totalCounter = totalCounter;
    this.unreadCounter = unreadCounter;
    this.labelList = labelList;
    this.timeView = timeView;
    this.videoConferenceIcon = videoConferenceIcon;
    this.roomNameText = roomNameText;
    this.meetingNameText = meetingNameText;
  }

  /**
   * Returns the stored item as is, without copying it.
   */
  public MeetingViewHolder.MeetingItem getMeeting() {
    return mMeeting;
  }

  /**
   * Declared abstract, so each concrete row binding decides how a new meeting reaches mMeeting and
   * the views.
   */
  public abstract void setMeeting(MeetingViewHolder.MeetingItem meeting);
}
