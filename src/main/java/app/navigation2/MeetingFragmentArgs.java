/*
 * Turns a navigation Bundle into typed arguments for a meeting screen. fromBundle is the only way
 * to build an instance: it checks the one required meeting id, then fills the six optional keys
 * with the bundle value or a default, storing everything in one name-keyed map. The getters cast
 * values back out of that map. equals, hashCode and toString read all seven arguments through
 * those getters.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import ch.velsator.boardroom.feature.comments.entity.CommentsScrollAction;

import androidx.navigation.NavArgs;
import java.io.Serializable;
import java.util.HashMap;

public class MeetingFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; every path through fromBundle that returns puts all seven keys, so
     * the unboxing getters for the page and flags always find a non-null boxed value.
     */
    private final HashMap arguments;

    /**
     * Private so that instances only come from fromBundle, which guarantees the map is fully
     * populated.
     */
    private MeetingFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static MeetingFragmentArgs fromBundle(Bundle bundle) {
        MeetingFragmentArgs meetingFragmentArgs = new MeetingFragmentArgs();
        // The bundle needs the app class loader before reading commentScrollAction, which may be a
        // custom Parcelable or Serializable that the default loader cannot resolve.
        bundle.setClassLoader(MeetingFragmentArgs.class.getClassLoader());
        // selectedMeetingId is the only required argument: a missing key or a stored null both
        // throw IllegalArgumentException, so a built instance always holds a non-null id.
        if (bundle.containsKey("selectedMeetingId")) {
            String selectedMeetingId = bundle.getString("selectedMeetingId");
            if (selectedMeetingId != null) {
                meetingFragmentArgs.arguments.put("selectedMeetingId", selectedMeetingId);
            } else {
                throw new IllegalArgumentException("Argument \"selectedMeetingId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"selectedMeetingId\" is missing and does not have an android:defaultValue");
        }
        // Optional string ids: a present key stores whatever getString returns, which may itself
        // be null, and an absent key stores null, so both cases read back as null.
        if (bundle.containsKey("selectedAgendaItemId")) {
            String selectedAgendaItemId = bundle.getString("selectedAgendaItemId");
            meetingFragmentArgs.arguments.put("selectedAgendaItemId", selectedAgendaItemId);
        } else {
            meetingFragmentArgs.arguments.put("selectedAgendaItemId", null);
        }
        if (bundle.containsKey("selectedMeetingDocumentId")) {
            String selectedMeetingDocumentId = bundle.getString("selectedMeetingDocumentId");
            meetingFragmentArgs.arguments.put("selectedMeetingDocumentId", selectedMeetingDocumentId);
        } else {
            meetingFragmentArgs.arguments.put("selectedMeetingDocumentId", null);
        }
        // An absent page defaults to 0; a present key is read with getInt and boxed for the map.
        if (bundle.containsKey("selectedMeetingDocumentPage")) {
            int selectedMeetingDocumentPage = bundle.getInt("selectedMeetingDocumentPage");
            meetingFragmentArgs.arguments.put("selectedMeetingDocumentPage", Integer.valueOf(selectedMeetingDocumentPage));
        } else {
            meetingFragmentArgs.arguments.put("selectedMeetingDocumentPage", 0);
        }
        if (bundle.containsKey("shouldReturnInstantly")) {
            boolean shouldReturnInstantly = bundle.getBoolean("shouldReturnInstantly");
            meetingFragmentArgs.arguments.put("shouldReturnInstantly", Boolean.valueOf(shouldReturnInstantly));
        } else {
            meetingFragmentArgs.arguments.put("shouldReturnInstantly", Boolean.FALSE);
        }
        // openAgendaDrawer defaults to true when absent, unlike shouldReturnInstantly, which
        // defaults to false.
        if (bundle.containsKey("openAgendaDrawer")) {
            boolean openAgendaDrawer = bundle.getBoolean("openAgendaDrawer");
            meetingFragmentArgs.arguments.put("openAgendaDrawer", Boolean.valueOf(openAgendaDrawer));
        } else {
            meetingFragmentArgs.arguments.put("openAgendaDrawer", Boolean.TRUE);
        }
        if (bundle.containsKey("commentScrollAction")) {
            // The check tests the class, not the stored value, so it passes or fails the same way
            // on every call; the value is then cast, and a stored null is kept as null.
            if (Parcelable.class.isAssignableFrom(CommentsScrollAction.class) || Serializable.class.isAssignableFrom(CommentsScrollAction.class)) {
                meetingFragmentArgs.arguments.put("commentScrollAction", (CommentsScrollAction) bundle.get("commentScrollAction"));
            } else {
                throw new UnsupportedOperationException(CommentsScrollAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            meetingFragmentArgs.arguments.put("commentScrollAction", null);
        }
        return meetingFragmentArgs;
    }

    public CommentsScrollAction getCommentScrollAction() {
        return (CommentsScrollAction) this.arguments.get("commentScrollAction");
    }

    public boolean getOpenAgendaDrawer() {
        return ((Boolean) this.arguments.get("openAgendaDrawer")).booleanValue();
    }

    public String getSelectedAgendaItemId() {
        return (String) this.arguments.get("selectedAgendaItemId");
    }

    public String getSelectedMeetingDocumentId() {
        return (String) this.arguments.get("selectedMeetingDocumentId");
    }

    public int getSelectedMeetingDocumentPage() {
        return ((Integer) this.arguments.get("selectedMeetingDocumentPage")).intValue();
    }

    public boolean getShouldReturnInstantly() {
        return ((Boolean) this.arguments.get("shouldReturnInstantly")).booleanValue();
    }

    @Override
    public int hashCode() {
        // Chains each argument with a multiplier of 31, so later arguments are multiplied fewer
        // times; flags add 1 or 0, and int overflow silently wraps. For example, the page term is
        // multiplied by 31 three more times, so pages 2 and 3 (other arguments equal) give hashes
        // 29791 apart.
        return (((((((((((((getSelectedMeetingId() != null ? getSelectedMeetingId().hashCode() : 0) + 31) * 31) + (getSelectedAgendaItemId() != null ? getSelectedAgendaItemId().hashCode() : 0)) * 31) + (getSelectedMeetingDocumentId() != null ? getSelectedMeetingDocumentId().hashCode() : 0)) * 31) + getSelectedMeetingDocumentPage()) * 31) + (getShouldReturnInstantly() ? 1 : 0)) * 31) + (getOpenAgendaDrawer() ? 1 : 0)) * 31) + (getCommentScrollAction() != null ? getCommentScrollAction().hashCode() : 0);
    }

    public String getSelectedMeetingId() {
        return (String) this.arguments.get("selectedMeetingId");
    }

    @Override
    public String toString() {
        // Prints all seven arguments in declaration order; nulls appear as the text null.
        return "MeetingFragmentArgs{selectedMeetingId=" + getSelectedMeetingId() + ", selectedAgendaItemId=" + getSelectedAgendaItemId() + ", selectedMeetingDocumentId=" + getSelectedMeetingDocumentId() + ", selectedMeetingDocumentPage=" + getSelectedMeetingDocumentPage() + ", shouldReturnInstantly=" + getShouldReturnInstantly() + ", openAgendaDrawer=" + getOpenAgendaDrawer() + ", commentScrollAction=" + getCommentScrollAction() + "}";
    }

    @Override
    public boolean equals(Object obj) {
        // For each argument, the key's presence in both maps must match, then the values are
        // compared: strings and the scroll action with null-aware equals, the page and flags with
        // ==.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MeetingFragmentArgs meetingFragmentArgs = (MeetingFragmentArgs) obj;
        if (this.arguments.containsKey("selectedMeetingId") != meetingFragmentArgs.arguments.containsKey("selectedMeetingId")) {
            return false;
        }
        if (getSelectedMeetingId() != null) {
            if (!getSelectedMeetingId().equals(meetingFragmentArgs.getSelectedMeetingId())) {
                return false;
            }
        } else if (meetingFragmentArgs.getSelectedMeetingId() != null) {
            return false;
        }
        if (this.arguments.containsKey("selectedAgendaItemId") != meetingFragmentArgs.arguments.containsKey("selectedAgendaItemId")) {
            return false;
        }
        if (getSelectedAgendaItemId() != null) {
            if (!getSelectedAgendaItemId().equals(meetingFragmentArgs.getSelectedAgendaItemId())) {
                return false;
            }
        } else if (meetingFragmentArgs.getSelectedAgendaItemId() != null) {
            return false;
        }
        if (this.arguments.containsKey("selectedMeetingDocumentId") != meetingFragmentArgs.arguments.containsKey("selectedMeetingDocumentId")) {
            return false;
        }
        if (getSelectedMeetingDocumentId() != null) {
            if (!getSelectedMeetingDocumentId().equals(meetingFragmentArgs.getSelectedMeetingDocumentId())) {
                return false;
            }
        } else if (meetingFragmentArgs.getSelectedMeetingDocumentId() != null) {
            return false;
        }
        // Covers the page and both flags, then checks only the presence of the commentScrollAction
        // key, so that value can be compared null-safely below.
        if (this.arguments.containsKey("selectedMeetingDocumentPage") != meetingFragmentArgs.arguments.containsKey("selectedMeetingDocumentPage") || getSelectedMeetingDocumentPage() != meetingFragmentArgs.getSelectedMeetingDocumentPage() || this.arguments.containsKey("shouldReturnInstantly") != meetingFragmentArgs.arguments.containsKey("shouldReturnInstantly") || getShouldReturnInstantly() != meetingFragmentArgs.getShouldReturnInstantly() || this.arguments.containsKey("openAgendaDrawer") != meetingFragmentArgs.arguments.containsKey("openAgendaDrawer") || getOpenAgendaDrawer() != meetingFragmentArgs.getOpenAgendaDrawer() || this.arguments.containsKey("commentScrollAction") != meetingFragmentArgs.arguments.containsKey("commentScrollAction")) {
            return false;
        }
        if (getCommentScrollAction() != null) {
            if (!getCommentScrollAction().equals(meetingFragmentArgs.getCommentScrollAction())) {
                return false;
            }
        } else if (meetingFragmentArgs.getCommentScrollAction() != null) {
            return false;
        }
        return true;
    }
}
