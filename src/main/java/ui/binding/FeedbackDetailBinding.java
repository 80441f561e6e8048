/*
 * Binds a meeting detail view from five variables kept in the MeetingDetailsBinding base: enabled,
 * headline, subtitle, visible and a Meeting item. Each setter records one dirty bit and requests a
 * rebind; executeBindings takes the bits and touches only the views tied to changed inputs. The
 * item drives the location, the name, both publication statuses and several visibility flags,
 * while the other four each drive one or two views directly. Boolean wrappers are read with
 * safeUnbox, so null counts as false.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.agenda.Meeting;
import app.agenda.PublicationStatus;
import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;
import org.threeten.bp.Instant;

public class FeedbackDetailBinding extends MeetingDetailsBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewIdToIndex = new SparseIntArray();

    /**
     * Root ConstraintLayout from slot 0, used here only to clear its tag.
     */
    private final ConstraintLayout reserved;

    /**
     * Bits: 1 enabled, 2 headline, 4 subtitle, 8 visible, 16 item, 32 everything. Holds -1 until
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        // Three views are located by id into slots 11 to 13; the remaining slots hold views found
        // by their binding tags.
        sViewIdToIndex.put(2131363281, 11);
        sViewIdToIndex.put(2131362604, 12);
        sViewIdToIndex.put(2131362151, 13);
    }

    public FeedbackDetailBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 14, sIncludes, sViewIdToIndex));
    }

    private FeedbackDetailBinding(DataBindingComponent component, View view, Object[] binding) {
        super(component, view, 0, (TextView) binding[9], (TextView) binding[13],
                (TextView) binding[10], (TextView) binding[1], (ImageView) binding[8],
                (TextView) binding[4], (Flow) binding[6], (TextView) binding[5],
                (TextView) binding[12], (Flow) binding[3], (TextView) binding[2],
                (TextView) binding[11], (TextView) binding[7]);
        this.titleView.setTag(null);
        this.locationView.setTag(null);
        this.reserved = (ConstraintLayout) binding[0];
        this.reserved.setTag(null);
        this.ownerView.setTag(null);
        this.avatarView.setTag(null);
        this.statusView.setTag(null);
        this.chipsFlow.setTag(null);
        this.countView.setTag(null);
        this.tagsFlow.setTag(null);
        this.notesView.setTag(null);
        this.linkView.setTag(null);
        setRootTag(view);
        // Sets only bit 32, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. Known ids go to their setter through a cast, so a value of the
        // wrong type throws ClassCastException.
        if (255 == variableId) {
            setEnabled((Boolean) variable);
            return true;
        }
        if (18 == variableId) {
            setHeadline((String) variable);
            return true;
        }
        if (179 == variableId) {
            setSubtitle((String) variable);
            return true;
        }
        if (31 == variableId) {
            setVisible((Boolean) variable);
            return true;
        }
        if (175 == variableId) {
            setItem((Meeting) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHeadline(String headline) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // with the variable's id, then request a rebind.
        this.headline = headline;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();

    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();

    }

    @Override
    public void setItem(Meeting item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();

    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();

    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Fields are read after the bits are cleared, so a setter running during this pass sets a
        // new bit and gets another rebind.
        Boolean enabled = this.enabled;
        String headline = this.headline;
        String count = this.subtitle;
        Boolean visible = this.visible;
        Meeting meeting = this.item;
        boolean conferenceCallIsNotEmpty = false;
        // Mask 33 is enabled or all; a null enabled becomes false and hides avatarView.
        long enabledFlag = dirtyFlag & 33L;
        boolean isCountVisible;
        if (enabledFlag != 0L) {
            isCountVisible = ViewDataBinding.safeUnbox(enabled);
        } else {
            isCountVisible = false;
        }
        // Headline feeds notesView (mask 34) and subtitle feeds countView (mask 36).
        long headlineFlag = dirtyFlag & 34L;
        long countFlag = dirtyFlag & 36L;
        // Mask 40 is visible or all; null counts as false and hides both statusView and chipsFlow.
        long visibleFlag = dirtyFlag & 40L;
        boolean chipsIsVisible = false;
        if (visibleFlag != 0L) {
            chipsIsVisible = ViewDataBinding.safeUnbox(visible);
        }
        long itemFlag = dirtyFlag & 48L;
        String location = null;
        String name;
        PublicationStatus agendaStatus;
        PublicationStatus minutesStatus;
        boolean lastPublishedIsNotNull;
        boolean isLocationViewVisible;

        // Mask 48 is item or all. A null meeting leaves every derived value null, so the location
        // and the conference call count as not empty.
        if (itemFlag != 0L) {
            Instant lastPublished;
            String conferenceCall;
            if (meeting != null) {
                name = meeting.getName();
                agendaStatus = meeting.getAgendaState();
                location = meeting.getLocation();
                lastPublished = meeting.getLastPublished();
                conferenceCall = meeting.getConferenceCall();
                minutesStatus = meeting.getMinutesState();
            } else {
                name = null;
                agendaStatus = null;
                minutesStatus = null;
                lastPublished = null;
                conferenceCall = null;
            }
            // Only an empty string hides a view; a null location or conference call leaves its
            // flag true. For example, a location of "" hides locationView, while a null location
            // keeps it visible.
            boolean locationIsEmpty = false;
            if (location != null) {
                locationIsEmpty = location.isEmpty();
            }
            lastPublishedIsNotNull = lastPublished != null;
            boolean conferenceCallIsEmpty = false;
            if (conferenceCall != null) {
                conferenceCallIsEmpty = conferenceCall.isEmpty();
            }
            conferenceCallIsNotEmpty = !conferenceCallIsEmpty;
            isLocationViewVisible = !locationIsEmpty;
        } else {
            name = null;
            agendaStatus = null;
            minutesStatus = null;
            lastPublishedIsNotNull = false;
            isLocationViewVisible = false;
        }
        if (itemFlag != 0L) {
            // titleView's visibility follows the conference call, not the name; the name goes to
            // linkView.
            ViewExtensionsKt.setVisibleOrGone(this.titleView, conferenceCallIsNotEmpty);
            TextBindingAdapter.setText(this.locationView, location);
            ViewExtensionsKt.setVisibleOrGone(this.locationView, isLocationViewVisible);
            // Agenda status goes to ownerView and minutes status to statusView, whose visibility
            // is then set separately from the visible flag.
            CommonBindingAdapters.setPublicationStatus(this.ownerView, agendaStatus);
            CommonBindingAdapters.setPublicationStatus(this.statusView, minutesStatus);
            // tagsFlow is shown only when the meeting has a last-published instant.
            ViewExtensionsKt.setVisibleOrGone(this.tagsFlow, lastPublishedIsNotNull);
            TextBindingAdapter.setText(this.linkView, name);
        }
        if (enabledFlag != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.avatarView, isCountVisible);
        }

        if (visibleFlag != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.statusView, chipsIsVisible);
            ViewExtensionsKt.setVisibleOrGone(this.chipsFlow, chipsIsVisible);
        }
        if (countFlag != 0L) {
            TextBindingAdapter.setText(this.countView, count);
        }

        if (headlineFlag != 0L) {
            TextBindingAdapter.setText(this.notesView, headline);
        }

    }
}
