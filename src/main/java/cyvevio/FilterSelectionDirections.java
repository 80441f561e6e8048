/*
 * Navigation directions out of the library filter selection screen. actionToCyveVio returns an
 * action without arguments for action_to_library_filters, while actionToNewFileFragment builds a
 * ToNewFileFragmentArgs that carries a file URI and a room id. That class keeps both values in a
 * private map and copies them into a Bundle in getArguments for the navigation component. It
 * compares and hashes by both values plus the action id.
 */
package cyvevio;

import ch.velsator.boardroom.R;
import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ch.velsator.boardroom.R;

import java.util.HashMap;

public abstract class FilterSelectionDirections {

    public static NavDirections actionToCyveVio() {
        return new ActionOnlyNavDirections(R.id.action_to_library_filters);
    }

    public static ToNewFileFragmentArgs actionToNewFileFragment(String fileUri, String roomId) {
        return new ToNewFileFragmentArgs(fileUri, roomId);
    }

    public static class ToNewFileFragmentArgs implements NavDirections {

        /**
         * The constructor either puts both keys or throws, and nothing else writes to this map, so
         * every instance holds both keys with non-null values.
         */
        private final HashMap arguments = new HashMap();

        private ToNewFileFragmentArgs(String fileUri, String roomId) {
            // fileUri is checked first, so when both arguments are null the exception names only
            // fileUri.
            if (fileUri == null) {
                throw new IllegalArgumentException("Argument \"fileUri\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fileUri", fileUri);
            if (roomId == null) {
                throw new IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("roomId", roomId);
        }

        @Override
        public int getActionId() {
            return R.id.action_library_filter_selection_fragment_to_new_file_fragment;
        }

        public String getFileUri() {
            return (String) this.arguments.get("fileUri");
        }

        public String getRoomId() {
            return (String) this.arguments.get("roomId");
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Both branches run for every instance built by the constructor, and each value goes
            // into the Bundle under the same key name it has in the map.
            if (this.arguments.containsKey("fileUri")) {
                __result.putString("fileUri", (String) this.arguments.get("fileUri"));
            }
            if (this.arguments.containsKey("roomId")) {
                __result.putString("roomId", (String) this.arguments.get("roomId"));
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToNewFileFragmentArgs that = (ToNewFileFragmentArgs) object;
            // Key presence is compared before the values, and a null on both sides counts as
            // equal.
            if (this.arguments.containsKey("fileUri") != that.arguments.containsKey("fileUri")) {
                return false;
            }
            if (getFileUri() != null ? !getFileUri().equals(that.getFileUri()) : that.getFileUri() != null) {
                return false;
            }
            if (this.arguments.containsKey("roomId") != that.arguments.containsKey("roomId")) {
                return false;
            }
            if (getRoomId() != null ? !getRoomId().equals(that.getRoomId()) : that.getRoomId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getFileUri() != null ? getFileUri().hashCode() : 0);
            result = 31 * result + (getRoomId() != null ? getRoomId().hashCode() : 0);
            // The action id is the same for every instance of this class, so it shifts every hash
            // equally, but it keeps the hash in line with the fields equals compares.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionLibraryFilterSelectionFragmentToNewFileFragment(actionId=" + getActionId() + "){" + "fileUri=" + getFileUri() + ", roomId=" + getRoomId() + "}";
        }
    }

}
