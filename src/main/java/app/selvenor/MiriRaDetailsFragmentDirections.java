package app.selvenor;

import android.os.Bundle;
import android.os.Parcelable;

import ch.velsator.boardroom.feature.mirira.MiriRaMode;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Navigation directions out of the tasks-and-decisions details screen.
 */
public abstract class MiriRaDetailsFragmentDirections {

    /**
     * @return The directions that navigate to ActionMiriRaDetailsFragmentToChangeStatusGraph.
     */
    public static ChangeStatusArgs toChangeStatus(String roomId, MiriRaMode mode, String itemId, boolean hasEditorAccess, String attachedItemId, String attachedAgendaItemId) {
        // Throws IllegalArgumentException when roomId, mode or itemId is null; the two attached
        // ids may be null.
        return new ChangeStatusArgs(roomId, mode, itemId, hasEditorAccess, attachedItemId, attachedAgendaItemId);
    }

    /**
     * Arguments for the change-status action, kept in a map keyed by argument name. The same names
     * become the Bundle keys in getArguments().
     */
    @SuppressWarnings("unused")
    public static class ChangeStatusArgs implements NavDirections {
        /**
         * The constructor puts all six keys, so every containsKey check below passes for instances
         * built here.
         */
        private final HashMap arguments = new HashMap();

        private ChangeStatusArgs(String roomId, MiriRaMode mode, String itemId, boolean hasEditorAccess, String attachedItemId, String attachedAgendaItemId) {
            // Each required value is checked before it is stored, so a null stops construction
            // before any later argument is stored.
            if (roomId == null) {
                throw new IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("roomId", roomId);
            if (mode == null) {
                throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mode", mode);
            if (itemId == null) {
                throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("itemId", itemId);
            // Stored boxed; getHasEditorAccess and getArguments() unbox it, which cannot fail because the
            // value always comes from a primitive.
            this.arguments.put("hasEditorAccess", hasEditorAccess);
            this.arguments.put("attachedItemId", attachedItemId);
            this.arguments.put("attachedAgendaItemId", attachedAgendaItemId);
        }

        @Override
        public int getActionId() {
            // Fixed action id; it also takes part in equals, hashCode and toString.
            return 2131361922;
        }

        public String getRoomId() {
            return (String) arguments.get("roomId");
        }

        /**
         * Gets the value of the 'mode' argument. This argument is immutable.
         */
        public MiriRaMode getMode() {
            return (MiriRaMode) arguments.get("mode");
        }

        /**
         * Gets the value of the 'itemId' argument. This argument is immutable.
         */
        public String getItemId() {
            return (String) arguments.get("itemId");
        }

        /**
         * Gets the value of the 'hasEditorAccess' argument. This argument is immutable.
         */
        public boolean getHasEditorAccess() {
            return (Boolean) arguments.get("hasEditorAccess");
        }

        /**
         * Gets the value of the 'attachedItemId' argument. This argument is immutable.
         */
        public String getAttachedItemId() {
            return (String) arguments.get("attachedItemId");
        }

        /**
         * Gets the value of the 'attachedAgendaItemId' argument. This argument is immutable.
         */
        public String getAttachedAgendaItemId() {
            return (String) arguments.get("attachedAgendaItemId");
        }

        @Override
        public Bundle getArguments() {
            // Bundle keys equal the argument names, so the receiving side reads them under the
            // same names.
            Bundle __result = new Bundle();
            if (arguments.containsKey("roomId")) {
                String roomId = (String) arguments.get("roomId");
                __result.putString("roomId", roomId);
            }
            if (arguments.containsKey("mode")) {
                MiriRaMode mode = (MiriRaMode) arguments.get("mode");
                // A Parcelable mode class is written as Parcelable. Otherwise a Serializable one
                // is written as Serializable, and every enum falls in that case. A null mode takes
                // the Parcelable branch and stores null.
                if (Parcelable.class.isAssignableFrom(MiriRaMode.class) || mode == null) {
                    __result.putParcelable("mode", (Parcelable) Parcelable.class.cast(mode));
                } else if (Serializable.class.isAssignableFrom(MiriRaMode.class)) {
                    __result.putSerializable("mode", (Serializable) Serializable.class.cast(mode));
                } else {
                    throw new UnsupportedOperationException(MiriRaMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("itemId")) {
                String itemId = (String) arguments.get("itemId");
                __result.putString("itemId", itemId);
            }
            if (arguments.containsKey("hasEditorAccess")) {
                boolean hasEditorAccess = (Boolean) arguments.get("hasEditorAccess");
                __result.putBoolean("hasEditorAccess", hasEditorAccess);
            }
            if (arguments.containsKey("attachedItemId")) {
                String attachedItemId = (String) arguments.get("attachedItemId");
                __result.putString("attachedItemId", attachedItemId);
            }
            if (arguments.containsKey("attachedAgendaItemId")) {
                String attachedAgendaItemId = (String) arguments.get("attachedAgendaItemId");
                __result.putString("attachedAgendaItemId", attachedAgendaItemId);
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
            ChangeStatusArgs that = (ChangeStatusArgs) object;
            // Compares key presence first and then the value, null-safe, field by field in
            // declaration order.
            if (arguments.containsKey("roomId") != that.arguments.containsKey("roomId")) {
                return false;
            }
            if (getRoomId() != null ? !getRoomId().equals(that.getRoomId()) : that.getRoomId() != null) {
                return false;
            }
            if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
                return false;
            }
            if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
                return false;
            }
            if (arguments.containsKey("itemId") != that.arguments.containsKey("itemId")) {
                return false;
            }
            if (getItemId() != null ? !getItemId().equals(that.getItemId()) : that.getItemId() != null) {
                return false;
            }
            if (arguments.containsKey("hasEditorAccess") != that.arguments.containsKey("hasEditorAccess")) {
                return false;
            }
            if (getHasEditorAccess() != that.getHasEditorAccess()) {
                return false;
            }
            if (arguments.containsKey("attachedItemId") != that.arguments.containsKey("attachedItemId")) {
                return false;
            }
            if (getAttachedItemId() != null ? !getAttachedItemId().equals(that.getAttachedItemId()) : that.getAttachedItemId() != null) {
                return false;
            }
            if (arguments.containsKey("attachedAgendaItemId") != that.arguments.containsKey("attachedAgendaItemId")) {
                return false;
            }
            if (getAttachedAgendaItemId() != null ? !getAttachedAgendaItemId().equals(that.getAttachedAgendaItemId()) : that.getAttachedAgendaItemId() != null) {
                return false;
            }
            // Equal argument values under different action ids are not equal.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Covers the same fields as equals, using the 31 multiplier. A null value adds 0, true
            // adds 1 and false adds 0.
            int result = 1;
            result = 31 * result + (getRoomId() != null ? getRoomId().hashCode() : 0);
            result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
            result = 31 * result + (getItemId() != null ? getItemId().hashCode() : 0);
            result = 31 * result + (getHasEditorAccess() ? 1 : 0);
            result = 31 * result + (getAttachedItemId() != null ? getAttachedItemId().hashCode() : 0);
            result = 31 * result + (getAttachedAgendaItemId() != null ? getAttachedAgendaItemId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The label names the navigation action, not this class.
            return "ActionMiriRaDetailsFragmentToChangeStatusGraph(actionId=" + getActionId() + "){"
                    + "roomId=" + getRoomId()
                    + ", mode=" + getMode()
                    + ", itemId=" + getItemId()
                    + ", hasEditorAccess=" + getHasEditorAccess()
                    + ", attachedItemId=" + getAttachedItemId()
                    + ", attachedAgendaItemId=" + getAttachedAgendaItemId()
                    + "}";
        }
    }
}
