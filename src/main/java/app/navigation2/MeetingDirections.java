/*
 * Builds androidx NavDirections objects for four navigation actions: one that carries only an
 * action id, and three that also carry string identifiers and, for two of them, a MiriRaMode
 * value. Each static factory calls a private constructor that rejects null required arguments with
 * IllegalArgumentException and stores every argument in that instance's own map. A navigation
 * consumer then reads getActionId() and getArguments(), which copies the map into a new Bundle
 * under the same keys, while the typed getters, equals, hashCode and toString read the same map.
 * Instances share no state and their maps are only written in the constructor, so later calls may
 * come in any order and may repeat.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import ch.velsator.boardroom.R;
import ch.velsator.boardroom.feature.mirira.MiriRaMode;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Static factories for the three actions; each returned object reports a fixed action id through
 * getActionId() and its arguments as a new Bundle through getArguments().
 */
public abstract class MeetingDirections {
    /**
     * ActionOnlyNavDirections carries just the action id, so this action passes no arguments and
     * needs no validation.
     */
    public static NavDirections toMeetingAction() {
        return new ActionOnlyNavDirections(R.id.meeting_action);
    }

    /**
     * roomId, mode and itemId must be non-null or the constructor throws IllegalArgumentException;
     * attachedItemId and attachedAgendaItemId may be null, and hasEditorAccess, being a primitive,
     * always has a value.
     */
    public static ChangeStatusAction toChangeStatus(String roomId,
                                                    MiriRaMode mode,
                                                    String itemId, boolean hasEditorAccess,
                                                    String attachedItemId,
                                                    String attachedAgendaItemId) {
        return new ChangeStatusAction(roomId, mode, itemId, hasEditorAccess, attachedItemId, attachedAgendaItemId);
    }

    /**
     * Same rules as toChangeStatus without the editor flag: the first three arguments are required
     * and the two attached ids may be null.
     */
    public static DetailsAction toDetails(String roomId, MiriRaMode mode,
                                          String itemId, String attachedItemId,
                                          String attachedAgendaItemId) {
        return new DetailsAction(roomId, mode, itemId, attachedItemId, attachedAgendaItemId);
    }

    /**
     * All three ids are required; the parameter order differs from the other factories, with
     * roomId last, and since all three are Strings a swapped call still compiles.
     */
    public static VotingAction toVoting(String agendaItemId, String meetingId,
                                        String roomId) {
        return new VotingAction(agendaItemId, meetingId, roomId);
    }

    /**
     * Arguments live in one map keyed by the same names the Bundle uses, so getArguments(), the getters,
     * equals and hashCode all read the same values.
     */
    public static class ChangeStatusAction implements NavDirections {
        /**
         * Raw map from key name to value; every getter casts on read, so a key renamed here must
         * also be renamed in the constructor, getArguments, the getters and equals.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Checks run in the order roomId, mode, itemId and the first null decides the message, so
         * with roomId and mode both null the exception names roomId; nothing is stored before all
         * three checks pass.
         */
        private ChangeStatusAction(String roomId, MiriRaMode mode,
                                   String itemId, boolean hasEditorAccess,
                                   String attachedItemId, String attachedAgendaItemId) {
            if (roomId == null) {
                throw new IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.");
            } else if (mode == null) {
                throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
            } else if (itemId == null) {
                throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("roomId", roomId);
                this.arguments.put("mode", mode);
                this.arguments.put("itemId", itemId);
                this.arguments.put("hasEditorAccess", hasEditorAccess);
                // The two attached ids are put even when null, so their keys are always present
                // and getArguments writes them as null entries rather than leaving them out.
                this.arguments.put("attachedItemId", attachedItemId);
                this.arguments.put("attachedAgendaItemId", attachedAgendaItemId);
            }
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changes a caller makes to the returned
            // Bundle never reach this object's map.
            Bundle result = new Bundle();
            // Because the constructor puts all six keys, every containsKey check in this method is
            // true and every argument is written.
            if (this.arguments.containsKey("roomId")) {
                result.putString("roomId", (String) this.arguments.get("roomId"));
            }

            MiriRaMode mode;
            if (this.arguments.containsKey("mode")) {
                mode = (MiriRaMode) this.arguments.get("mode");
                // The constructor rejects a null mode, so the value is never null here and the
                // branch depends only on whether MiriRaMode implements Parcelable: if not, the
                // Serializable path is taken.
                if (!Parcelable.class.isAssignableFrom(MiriRaMode.class) && mode != null) {
                    if (Serializable.class.isAssignableFrom(MiriRaMode.class)) {
                        result.putSerializable("mode", (Serializable) Serializable.class.cast(mode));
                    } else {
                        // Only reached when the type is neither, and then only when getArguments() runs, not
                        // at construction.
                        throw new UnsupportedOperationException(MiriRaMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    result.putParcelable("mode", (Parcelable) Parcelable.class.cast(mode));
                }
            }

            if (this.arguments.containsKey("itemId")) {
                result.putString("itemId", (String) this.arguments.get("itemId"));
            }

            if (this.arguments.containsKey("hasEditorAccess")) {
                // The cast unboxes the stored Boolean; the constructor always stores one, so this
                // never reads null.
                result.putBoolean("hasEditorAccess", (Boolean) this.arguments.get("hasEditorAccess"));
            }

            if (this.arguments.containsKey("attachedItemId")) {
                result.putString("attachedItemId", (String) this.arguments.get("attachedItemId"));
            }

            if (this.arguments.containsKey("attachedAgendaItemId")) {
                result.putString("attachedAgendaItemId", (String) this.arguments.get("attachedAgendaItemId"));
            }

            return result;
        }

        @Override
        public int getActionId() {
            // Fixed resource id shared by every instance of this class; equals and hashCode still
            // include it.
            return R.id.changeStatusGraph_action;
        }

        public String getRoomId() {
            return (String) this.arguments.get("roomId");
        }

        public MiriRaMode getMode() {
            return (MiriRaMode) this.arguments.get("mode");
        }

        public String getItemId() {
            return (String) this.arguments.get("itemId");
        }

        /**
         * Unboxes the Boolean put by the constructor; it is never null for an instance built
         * through toChangeStatus.
         */
        public boolean getHasEditorAccess() {
            return (Boolean) this.arguments.get("hasEditorAccess");
        }

        public String getAttachedItemId() {
            return (String) this.arguments.get("attachedItemId");
        }

        public String getAttachedAgendaItemId() {
            return (String) this.arguments.get("attachedAgendaItemId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                // Compares key presence and then the null-safe value for each argument in
                // constructor order, returning false at the first difference; for example, two
                // actions alike except attachedItemId null versus "a" stop at the attachedItemId
                // value check.
                ChangeStatusAction that = (ChangeStatusAction)object;
                if (this.arguments.containsKey("roomId") != that.arguments.containsKey("roomId")) {
                    return false;
                } else if (this.getRoomId() != null ? !this.getRoomId().equals(that.getRoomId()) : that.getRoomId() != null) {
                    return false;
                } else if (this.arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
                    return false;
                } else if (this.getMode() != null ? !this.getMode().equals(that.getMode()) : that.getMode() != null) {
                    return false;
                } else if (this.arguments.containsKey("itemId") != that.arguments.containsKey("itemId")) {
                    return false;
                } else if (this.getItemId() != null ? !this.getItemId().equals(that.getItemId()) : that.getItemId() != null) {
                    return false;
                } else if (this.arguments.containsKey("hasEditorAccess") != that.arguments.containsKey("hasEditorAccess")) {
                    return false;
                } else if (this.getHasEditorAccess() != that.getHasEditorAccess()) {
                    return false;
                } else if (this.arguments.containsKey("attachedItemId") != that.arguments.containsKey("attachedItemId")) {
                    return false;
                } else if (this.getAttachedItemId() != null ? !this.getAttachedItemId().equals(that.getAttachedItemId()) : that.getAttachedItemId() != null) {
                    return false;
                } else if (this.arguments.containsKey("attachedAgendaItemId") != that.arguments.containsKey("attachedAgendaItemId")) {
                    return false;
                } else if (this.getAttachedAgendaItemId() != null ? !this.getAttachedAgendaItemId().equals(that.getAttachedAgendaItemId()) : that.getAttachedAgendaItemId() != null) {
                    return false;
                } else {
                    // Both objects report the same constant id, so reaching this line always
                    // yields true.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Must stay consistent with equals: same fields, nulls add 0, the boolean adds 1 or 0.
         * With every field adding 0 the seven steps give 31^7 + getActionId(), which wraps in int to
         * 1742810335 + getActionId().
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getRoomId() != null ? this.getRoomId().hashCode() : 0);
            result = 31 * result + (this.getMode() != null ? this.getMode().hashCode() : 0);
            result = 31 * result + (this.getItemId() != null ? this.getItemId().hashCode() : 0);
            // Since three more multiplications by 31 follow, two actions that differ only in this
            // flag differ in hash by 31^3 = 29791.
            result = 31 * result + (this.getHasEditorAccess() ? 1 : 0);
            result = 31 * result + (this.getAttachedItemId() != null ? this.getAttachedItemId().hashCode() : 0);
            result = 31 * result + (this.getAttachedAgendaItemId() != null ? this.getAttachedAgendaItemId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // String concatenation prints a null attached id as "null"; the label before the
            // braces is fixed text, not derived from the class name.
            return "ActionMeetingFragmentToChangeStatusGraph(actionId=" + this.getActionId() + "){roomId=" + this.getRoomId() + ", mode=" + this.getMode() + ", itemId=" + this.getItemId() + ", hasEditorAccess=" + this.getHasEditorAccess() + ", attachedItemId=" + this.getAttachedItemId() + ", attachedAgendaItemId=" + this.getAttachedAgendaItemId() + "}";
        }
    }

    /**
     * Same map-backed layout and rules as ChangeStatusAction, without hasEditorAccess: five keys,
     * three of them required, and the mode is written to the Bundle through the same
     * Parcelable-or-Serializable choice.
     */
    public static class DetailsAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects a null roomId, mode or itemId in that order; the two attached ids are stored
         * even when null, so all five keys are always present.
         */
        private DetailsAction(String roomId, MiriRaMode mode,
                              String itemId, String attachedItemId,
                              String attachedAgendaItemId) {
            if (roomId == null) {
                throw new IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.");
            } else if (mode == null) {
                throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
            } else if (itemId == null) {
                throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("roomId", roomId);
                this.arguments.put("mode", mode);
                this.arguments.put("itemId", itemId);
                this.arguments.put("attachedItemId", attachedItemId);
                this.arguments.put("attachedAgendaItemId", attachedAgendaItemId);
            }
        }

        @Override
        public Bundle getArguments() {
            // Returns a fresh Bundle on each call; since every key exists in the map, all five
            // entries are written, the attached ids possibly as null.
            Bundle result = new Bundle();
            if (this.arguments.containsKey("roomId")) {
                result.putString("roomId", (String) this.arguments.get("roomId"));
            }

            MiriRaMode mode;
            if (this.arguments.containsKey("mode")) {
                mode = (MiriRaMode) this.arguments.get("mode");
                // Parcelable if the type implements it, otherwise Serializable, which covers
                // enums; anything else throws only when getArguments() runs.
                if (!Parcelable.class.isAssignableFrom(MiriRaMode.class) && mode != null) {
                    if (Serializable.class.isAssignableFrom(MiriRaMode.class)) {
                        result.putSerializable("mode", (Serializable) Serializable.class.cast(mode));
                    } else {
                        throw new UnsupportedOperationException(MiriRaMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    result.putParcelable("mode", (Parcelable) Parcelable.class.cast(mode));
                }
            }

            if (this.arguments.containsKey("itemId")) {
                result.putString("itemId", (String) this.arguments.get("itemId"));
            }

            if (this.arguments.containsKey("attachedItemId")) {
                result.putString("attachedItemId", (String) this.arguments.get("attachedItemId"));
            }

            if (this.arguments.containsKey("attachedAgendaItemId")) {
                result.putString("attachedAgendaItemId", (String) this.arguments.get("attachedAgendaItemId"));
            }

            return result;
        }

        @Override
        public int getActionId() {
            // Constant action id for this class, distinct from the other two classes' ids only as
            // far as their R values differ.
            return R.id.detailsGraph_action;
        }

        public String getRoomId() {
            return (String) this.arguments.get("roomId");
        }

        public MiriRaMode getMode() {
            return (MiriRaMode) this.arguments.get("mode");
        }

        public String getItemId() {
            return (String) this.arguments.get("itemId");
        }

        public String getAttachedItemId() {
            return (String) this.arguments.get("attachedItemId");
        }

        public String getAttachedAgendaItemId() {
            return (String) this.arguments.get("attachedAgendaItemId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                // Same field-by-field order as the constructor: key presence first, then null-safe
                // value equality, then the action id, which always matches for two instances of
                // this class.
                DetailsAction that = (DetailsAction) object;
                if (this.arguments.containsKey("roomId") != that.arguments.containsKey("roomId")) {
                    return false;
                } else if (this.getRoomId() != null ? !this.getRoomId().equals(that.getRoomId()) : that.getRoomId() != null) {
                    return false;
                } else if (this.arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
                    return false;
                } else if (this.getMode() != null ? !this.getMode().equals(that.getMode()) : that.getMode() != null) {
                    return false;
                } else if (this.arguments.containsKey("itemId") != that.arguments.containsKey("itemId")) {
                    return false;
                } else if (this.getItemId() != null ? !this.getItemId().equals(that.getItemId()) : that.getItemId() != null) {
                    return false;
                } else if (this.arguments.containsKey("attachedItemId") != that.arguments.containsKey("attachedItemId")) {
                    return false;
                } else if (this.getAttachedItemId() != null ? !this.getAttachedItemId().equals(that.getAttachedItemId()) : that.getAttachedItemId() != null) {
                    return false;
                } else if (this.arguments.containsKey("attachedAgendaItemId") != that.arguments.containsKey("attachedAgendaItemId")) {
                    return false;
                } else if (this.getAttachedAgendaItemId() != null ? !this.getAttachedAgendaItemId().equals(that.getAttachedAgendaItemId()) : that.getAttachedAgendaItemId() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Kept in step with equals. With every field adding 0 the six steps give 31^6 + getActionId() =
         * 887503681 + getActionId().
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getRoomId() != null ? this.getRoomId().hashCode() : 0);
            // roomId is multiplied by 31 four more times after this line, so changing only the
            // mode changes the hash by 31^4 times the difference in the mode's own hashCode,
            // wrapping in int.
            result = 31 * result + (this.getMode() != null ? this.getMode().hashCode() : 0);
            result = 31 * result + (this.getItemId() != null ? this.getItemId().hashCode() : 0);
            result = 31 * result + (this.getAttachedItemId() != null ? this.getAttachedItemId().hashCode() : 0);
            result = 31 * result + (this.getAttachedAgendaItemId() != null ? this.getAttachedAgendaItemId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Null attached ids print as "null" through string concatenation.
            return "ActionMeetingFragmentToDetailsGraph(actionId=" + this.getActionId() + "){roomId=" + this.getRoomId() + ", mode=" + this.getMode() + ", itemId=" + this.getItemId() + ", attachedItemId=" + this.getAttachedItemId() + ", attachedAgendaItemId=" + this.getAttachedAgendaItemId() + "}";
        }
    }

    /**
     * Holds three required String ids in a map keyed by the same names as the Bundle; there are no
     * optional arguments and no mode, so getArguments needs no Parcelable or Serializable
     * handling.
     */
    public static class VotingAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Checks agendaItemId, then meetingId, then roomId, and throws IllegalArgumentException
         * naming the first null one; all three keys are stored only after every check passes.
         */
        private VotingAction(String agendaItemId, String meetingId,
                             String roomId) {
            if (agendaItemId == null) {
                throw new IllegalArgumentException("Argument \"agendaItemId\" is marked as non-null but was passed a null value.");
            } else if (meetingId == null) {
                throw new IllegalArgumentException("Argument \"meetingId\" is marked as non-null but was passed a null value.");
            } else if (roomId == null) {
                throw new IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("agendaItemId", agendaItemId);
                this.arguments.put("meetingId", meetingId);
                this.arguments.put("roomId", roomId);
            }
        }

        @Override
        public Bundle getArguments() {
            // Builds a new Bundle with the three strings under the map's own keys; since the
            // constructor stores all three non-null, the result always holds three non-null
            // strings.
            Bundle result = new Bundle();
            if (this.arguments.containsKey("agendaItemId")) {
                result.putString("agendaItemId", (String) this.arguments.get("agendaItemId"));
            }

            if (this.arguments.containsKey("meetingId")) {
                result.putString("meetingId", (String) this.arguments.get("meetingId"));
            }

            if (this.arguments.containsKey("roomId")) {
                result.putString("roomId", (String) this.arguments.get("roomId"));
            }

            return result;
        }

        @Override
        public int getActionId() {
            // Constant action id for every VotingAction; equals compares it last and hashCode adds
            // it last.
            return R.id.votingFragment_action;
        }

        public String getAgendaItemId() {
            return (String) this.arguments.get("agendaItemId");
        }

        public String getMeetingId() {
            return (String) this.arguments.get("meetingId");
        }

        public String getRoomId() {
            return (String) this.arguments.get("roomId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                // Compares each id's key presence and value in constructor order and returns false
                // at the first mismatch, so two actions with different meetingId fail before
                // roomId is examined.
                VotingAction that = (VotingAction) object;
                if (this.arguments.containsKey("agendaItemId") != that.arguments.containsKey("agendaItemId")) {
                    return false;
                } else if (this.getAgendaItemId() != null ? !this.getAgendaItemId().equals(that.getAgendaItemId()) : that.getAgendaItemId() != null) {
                    return false;
                } else if (this.arguments.containsKey("meetingId") != that.arguments.containsKey("meetingId")) {
                    return false;
                } else if (this.getMeetingId() != null ? !this.getMeetingId().equals(that.getMeetingId()) : that.getMeetingId() != null) {
                    return false;
                } else if (this.arguments.containsKey("roomId") != that.arguments.containsKey("roomId")) {
                    return false;
                } else if (this.getRoomId() != null ? !this.getRoomId().equals(that.getRoomId()) : that.getRoomId() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Kept in step with equals. With every field adding 0 the four steps give 31^4 + getActionId() =
         * 923521 + getActionId().
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getAgendaItemId() != null ? this.getAgendaItemId().hashCode() : 0);
            result = 31 * result + (this.getMeetingId() != null ? this.getMeetingId().hashCode() : 0);
            // Changing only roomId shifts the hash by 31 times the difference of the two roomId
            // hashCodes, wrapping in int.
            result = 31 * result + (this.getRoomId() != null ? this.getRoomId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id and the three ids in constructor order.
            return "ActionMeetingFragmentToVotingFragment(actionId=" + this.getActionId() + "){agendaItemId=" + this.getAgendaItemId() + ", meetingId=" + this.getMeetingId() + ", roomId=" + this.getRoomId() + "}";
        }
    }
}
