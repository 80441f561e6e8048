/*
 * Builds the navigation requests that leave the search screen. Each of the two static factory
 * methods wraps its inputs in a NavDirections object that keeps them in a private map keyed by
 * argument name. getArguments copies that map into a Bundle, choosing the Bundle method by each
 * argument's type, and getActionId supplies a fixed action id. equals and hashCode combine the
 * stored arguments with the action id, so two requests with equal arguments and the same action
 * compare equal.
 */
package lifecycle;

import android.os.Bundle;
import android.os.Parcelable;

import ch.velsator.boardroom.feature.fileviewer.Document;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public abstract class SearchFragmentDirections {

  /**
   * Fails at once with IllegalArgumentException when document is null, because the constructor
   * refuses a null document.
   */
  public static SearchFragmentDirections.ActionToFileViewer toFileViewer(Document document) {
    return new SearchFragmentDirections.ActionToFileViewer(document);
  }

  public static SearchFragmentDirections.ActionToGlobalSearchFilters toGlobalSearchFilters(String selectedRoom, String[] selectedGroups) {
    return new  SearchFragmentDirections.ActionToGlobalSearchFilters(selectedRoom, selectedGroups);
  }

  public static class ActionToFileViewer implements NavDirections {
    /**
     * Raw map keyed by argument name. It only ever holds "document", which the constructor either
     * stores or throws on, so the later containsKey checks always pass.
     */
    private final HashMap arguments;

    private ActionToFileViewer(Document document) {
      this.arguments = new HashMap();
      if (document == null) {
        throw new IllegalArgumentException("Argument \"document\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("document", document);
      }
    }

    @Override
    public int getActionId() {
      return 2131361909;
    }

    @SuppressWarnings("unchecked")
    public Document getDocument() {
      return (Document) this.arguments.get("document");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("document")) {
        Document document = (Document) this.arguments.get("document");
        // The branch is chosen from the declared Document class, not from the runtime value. If
        // Document implements Parcelable it is put as a Parcelable, otherwise as a Serializable if
        // it implements that, otherwise the call throws. The null test can't pass here, since the
        // constructor refuses null.
        if (Parcelable.class.isAssignableFrom(Document.class) || document == null) {
          __result.putParcelable("document", (Parcelable) Parcelable.class.cast(document));
        } else if (Serializable.class.isAssignableFrom(Document.class)) {
          __result.putSerializable("document", (Serializable) Serializable.class.cast(document));
        } else {
          throw new UnsupportedOperationException(Document.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }

      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        ActionToFileViewer that = (ActionToFileViewer) object;
        // Two requests are equal only if the key presence matches, the documents are equal (both
        // null also counts), and the action ids match. Comparing getClass rules out subclasses.
        if (this.arguments.containsKey("document") != that.arguments.containsKey("document")) {
          return false;
        } else if (this.getDocument() != null ? !this.getDocument().equals(that.getDocument()) : that.getDocument() != null) {
          return false;
        } else {
          return this.getActionId() == that.getActionId();
        }
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked value: a document whose hashCode is 5 gives 31*1+5 = 36, then 36*31 plus the action
      // id, which is 1116 plus the id.
      result = 31 * result + (this.getDocument() != null ? this.getDocument().hashCode() : 0);
      result = 31 * result + this.getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToFileViewerSearchFragment(actionId=" + this.getActionId() + "){document=" + this.getDocument() + "}";
    }
  }

  public static class ActionToGlobalSearchFilters implements NavDirections {
    private final HashMap arguments;

    /**
     * Unlike the file viewer action, nulls are accepted and both keys are always stored. getArguments()
     * therefore always writes both entries, even when a value is null.
     */
    private ActionToGlobalSearchFilters(String selectedRoom, String[] selectedGroups) {
      this.arguments = new HashMap();
      this.arguments.put("selectedRoom", selectedRoom);
      this.arguments.put("selectedGroups", selectedGroups);
    }

    @Override
    public int getActionId() {
      return 2131361910;
    }

    @SuppressWarnings("unchecked")
    public String[] getSelectedGroups() {
      return (String[]) this.arguments.get("selectedGroups");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("selectedRoom")) {
        __result.putString("selectedRoom", (String) this.arguments.get("selectedRoom"));
      }

      if (this.arguments.containsKey("selectedGroups")) {
        __result.putStringArray("selectedGroups", (String[]) this.arguments.get("selectedGroups"));
      }

      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getSelectedRoom() {
      return (String) this.arguments.get("selectedRoom");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        ActionToGlobalSearchFilters that = (ActionToGlobalSearchFilters) object;
        if (this.arguments.containsKey("selectedRoom") != that.arguments.containsKey("selectedRoom")) {
          return false;
        } else if (this.getSelectedRoom() != null ? !this.getSelectedRoom().equals(that.getSelectedRoom()) : that.getSelectedRoom() != null) {
          return false;
        } else if (this.arguments.containsKey("selectedGroups") != that.arguments.containsKey("selectedGroups")) {
          return false;
        } else if (!Arrays.equals(this.getSelectedGroups(), that.getSelectedGroups())) {
          return false;
        } else {
          return this.getActionId() == that.getActionId();
        }
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (this.getSelectedRoom() != null ? this.getSelectedRoom().hashCode() : 0);
      // Arrays.hashCode hashes the array contents, which keeps it consistent with the element-wise
      // equals. With a null room and null groups the result is 31*(31*(31*1+0)+0) plus the id,
      // which is 29791 plus the action id.
      result = 31 * result + Arrays.hashCode(this.getSelectedGroups());
      result = 31 * result + this.getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToGlobalSearchFiltersBottomSheetFragment(actionId=" + this.getActionId() + "){selectedRoom=" + this.getSelectedRoom() + ", selectedGroups=" + this.getSelectedGroups() + "}";
    }
  }
}
