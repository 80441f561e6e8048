package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import app.agenda.Meeting;

/**
 * Abstract data-binding base for a meeting details layout. The constructor receives thirteen
 * already-located views (text views, one image and two Flow helpers) and keeps them as public
 * final fields. Five bindable values, a Meeting item, headline, subtitle, visible and enabled,
 * live in protected fields, each with an abstract setter that a subclass implements to store the
 * value and bind it.
 */
public abstract class MeetingDetailsBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView dateView;

  public final TextView locationView;

  public final TextView ownerView;

  public final ImageView avatarView;

  public final TextView statusView;

  public final Flow chipsFlow;

  public final TextView countView;

  public final TextView timeView;

  public final Flow tagsFlow;

  public final TextView notesView;

  public final TextView footerView;

  public final TextView linkView;

  protected Meeting item;

  protected String headline;

  protected String subtitle;

  /**
   * Boxed Boolean, so null is possible and distinct from false; how null is displayed is up to the
   * implementing setter and binding pass.
   */
  protected Boolean visible;

  protected Boolean enabled;

  /**
   * The first three arguments go to ViewDataBinding; every view is stored in the field of the same
   * name.
   */
  protected MeetingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView dateView, TextView locationView, TextView ownerView,
      ImageView avatarView, TextView statusView, Flow chipsFlow, TextView countView,
      TextView timeView, Flow tagsFlow, TextView notesView, TextView footerView, TextView linkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.dateView = dateView;
    this.locationView = locationView;
    this.ownerView = ownerView;
    this.avatarView = avatarView;
    this.statusView = statusView;
    this.chipsFlow = chipsFlow;
    this.countView = countView;
    this.timeView = timeView;
    this.tagsFlow = tagsFlow;
    this.notesView = notesView;
    this.footerView = footerView;
    this.linkView = linkView;
  }

  public abstract void setHeadline(String headline);

  public abstract void setVisible(Boolean visible);

  public abstract void setItem(Meeting item);

  public abstract void setSubtitle(String subtitle);

  public abstract void setEnabled(Boolean enabled);
}
