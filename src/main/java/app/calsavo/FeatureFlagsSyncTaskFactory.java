/*
 * Builds the navigation actions that leave the MiriRa overview: a dismiss action, a filters bottom
 * sheet, a change-status graph and a details graph. Static factory methods call private
 * constructors. Each constructor rejects a null required argument with IllegalArgumentException,
 * then fills that instance's HashMap once. Nothing in the code changes the map after construction.
 * A NavController given one of these actions reads getActionId() and getArguments(), and
 * getArguments() builds a new Bundle from the map on each call. equals, hashCode and toString read
 * the same map through the typed getters.
 */
package app.calsavo;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.velsator.boardroom.feature.mirira.MiriRaMode;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Builds the actions that leave the overview, plus a dismiss action. Each action keeps its
 * arguments in a map, returns them through typed getters and copies them into a Bundle in getArguments().
 * Equality and hashing cover every argument plus the fixed int from getActionId().
 */
public abstract class FeatureFlagsSyncTaskFactory {
    /**
     * Returns an ActionOnlyNavDirections that carries only the fixed action id and no arguments,
     * so none of the map, Bundle or equality code below applies to it.
     */
    @NonNull
    public static androidx.navigation.NavDirections toDismissAction() {
        return new androidx.navigation.ActionOnlyNavDirections(2131361927);
    }

    /**
     * The mode is the only argument; a null mode is caught in the constructor, which throws
     * IllegalArgumentException before any value is stored.
     */
    @NonNull
    public static OverviewToFiltersBottomSheetAction toFiltersBottomSheet(@NonNull MiriRaMode mode) {
        return new OverviewToFiltersBottomSheetAction(mode);
    }

    /**
     * Passes all six values through unchanged. roomId, mode and itemId must be non-null. The two
     * attached ids may be null and are still stored, so the Bundle from this action always holds
     * six keys.
     */
    @NonNull
    public static OverviewToChangeStatusAction toChangeStatusGraph(@NonNull String roomId,
                                                                   @NonNull MiriRaMode mode,
                                                                   @NonNull String itemId,
                                                                   boolean hasEditorAccess,
                                                                   @Nullable String attachedItemId,
                                                                   @Nullable String attachedAgendaItemId) {
        return new OverviewToChangeStatusAction(roomId, mode, itemId, hasEditorAccess, attachedItemId, attachedAgendaItemId);
    }

    /**
     * Takes the same arguments as toChangeStatusGraph except hasEditorAccess, so the details
     * action carries five keys; null checks run in the constructor in the order roomId, mode,
     * itemId.
     */
    @NonNull
    public static OverviewToDetailsAction toDetailsGraph(@NonNull String roomId,
                                                         @NonNull MiriRaMode mode,
                                                         @NonNull String itemId,
                                                         @Nullable String attachedItemId,
                                                         @Nullable String attachedAgendaItemId) {
        return new OverviewToDetailsAction(roomId, mode, itemId, attachedItemId, attachedAgendaItemId);
    }

    /**
     * Action with a single argument, stored under the key "mode" in the map and copied into the
     * Bundle under that same key.
     */
    public static class OverviewToFiltersBottomSheetAction implements androidx.navigation.NavDirections {
        /**
         * Raw map from argument name to value, written only by the constructor. The key strings
         * are reused as Bundle keys in getArguments(), so renaming a key here also renames the
         * Bundle entry.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from toFiltersBottomSheet. A null mode throws before the
         * map is touched, which leaves no half-built instance.
         */
        private OverviewToFiltersBottomSheetAction(@NonNull MiriRaMode mode) {
            if (mode == null) {
                throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("mode", mode);
            }
        }

        /**
         * Never null for a constructed instance, because the constructor refuses null and nothing
         * else writes the map.
         */
        @NonNull
        public MiriRaMode getMode() {
            return ((MiriRaMode) this.arguments.get("mode"));
        }

        /**
         * Same constant for every instance of this class. equals and hashCode include it even
         * though two instances of the same class cannot differ in it.
         */
        @Override
        public int getActionId() {
            return 2131361926;
        }

        /**
         * Creates a new Bundle on every call, so a caller that edits the returned Bundle does not
         * change this action or later calls.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("mode")) {
                MiriRaMode mode = (MiriRaMode) this.arguments.get("mode");
                // The check looks at the declared class MiriRaMode, not at the value, so every
                // call takes the same branch. A Parcelable type goes to putParcelable. A
                // Serializable type, which includes any enum, goes to putSerializable. A type that
                // is neither throws UnsupportedOperationException here, on each call, and not at
                // construction. A null value would also reach putParcelable, but the constructor
                // does not allow one.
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

            return result;
        }

        /**
         * Debug text built from the getters, printing the action name, the action id and the
         * mode's own toString.
         */
        @NonNull
        @Override
        public String toString() {
            String result = "ActionMiriRaOverviewFragmentToFiltersBottomSheetFragment(actionId=" + this.getActionId() + "){mode=" + this.getMode() + "}";
            return result;
        }

        @Override
        public boolean equals(Object object) {
            // Identity short-cut first. After that, getClass() must match exactly rather than pass
            // an instanceof test, so only objects of this exact class can compare equal.
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FeatureFlagsSyncTaskFactory.OverviewToFiltersBottomSheetAction that = (FeatureFlagsSyncTaskFactory.OverviewToFiltersBottomSheetAction) object;
                // Key presence is compared before the values, so a missing key and a key mapped to
                // null do not count as equal. The constructor always stores every key, so for a
                // built object only the values and getActionId() decide.
                if (this.arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
                    return false;
                } else if (this.getMode() != null ? !this.getMode().equals(that.getMode()) : that.getMode() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Folds the same two values that equals compares, so equal actions always produce equal
         * hashes.
         */
        @Override
        public int hashCode() {
            int result = 1;
            // The fold starts at 1. For a mode hash h and an action id a, the result is 31 * (31 +
            // h) + a, computed in int, so large hashes wrap silently instead of failing.
            result = 31 * result + (this.getMode() != null ? this.getMode().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }
    }

    /**
     * Action to the change-status graph with six arguments: three required values, the
     * editor-access flag and two nullable attached ids.
     */
    public static class OverviewToChangeStatusAction implements androidx.navigation.NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Each check is followed by its own put, so a null itemId throws after roomId and mode are
         * already in the map; that partly filled instance is never returned. hasEditorAccess is
         * autoboxed to Boolean when it is stored.
         */
        private OverviewToChangeStatusAction(@NonNull String roomId, @NonNull MiriRaMode mode, @NonNull String itemId, boolean hasEditorAccess, @Nullable String attachedItemId, @Nullable String attachedAgendaItemId) {
            if (roomId == null) {
                throw new IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("roomId", roomId);
                if (mode == null) {
                    throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("mode", mode);
                    if (itemId == null) {
                        throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
                    } else {
                        this.arguments.put("itemId", itemId);
                        this.arguments.put("hasEditorAccess", hasEditorAccess);
                        // The nullable ids are stored even when they are null. containsKey is
                        // therefore true for every key, and getArguments writes a null String
                        // under the key instead of leaving the entry out.
                        this.arguments.put("attachedItemId", attachedItemId);
                        this.arguments.put("attachedAgendaItemId", attachedAgendaItemId);
                    }
                }
            }
        }

        @NonNull
        public String getRoomId() {
            return ((String) this.arguments.get("roomId"));
        }

        @NonNull
        public MiriRaMode getMode() {
            return ((MiriRaMode) this.arguments.get("mode"));
        }

        @NonNull
        public String getItemId() {
            return ((String) this.arguments.get("itemId"));
        }

        /**
         * Unboxes the stored Boolean. The constructor always stores one from a primitive, so for a
         * constructed instance the value is never null and unboxing cannot throw.
         */
        public boolean getHasEditorAccess() {
            return ((Boolean) this.arguments.get("hasEditorAccess"));
        }

        @Nullable
        public String getAttachedItemId() {
            return ((String) this.arguments.get("attachedItemId"));
        }

        @Nullable
        public String getAttachedAgendaItemId() {
            return ((String) this.arguments.get("attachedAgendaItemId"));
        }

        @Override
        public int getActionId() {
            return 2131361924;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // Copies the six entries in constructor order. Because the constructor stores every
            // key, each containsKey guard passes and the Bundle always ends with six entries.
            Bundle result = new Bundle();
            if (this.arguments.containsKey("roomId")) {
                String roomId = (String) this.arguments.get("roomId");
                result.putString("roomId", roomId);
            }

            if (this.arguments.containsKey("mode")) {
                MiriRaMode mode = (MiriRaMode) this.arguments.get("mode");
                // Uses the same declared-type dispatch as the filters action, so whether
                // MiriRaMode is Parcelable or Serializable decides the put method for every call.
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
                String itemId = (String) this.arguments.get("itemId");
                result.putString("itemId", itemId);
            }

            if (this.arguments.containsKey("hasEditorAccess")) {
                // Unboxed before putBoolean, because the Bundle stores the flag as a primitive
                // boolean.
                boolean hasEditorAccess = (Boolean) this.arguments.get("hasEditorAccess");
                result.putBoolean("hasEditorAccess", hasEditorAccess);
            }

            if (this.arguments.containsKey("attachedItemId")) {
                String attachedItemId = (String) this.arguments.get("attachedItemId");
                result.putString("attachedItemId", attachedItemId);
            }

            if (this.arguments.containsKey("attachedAgendaItemId")) {
                String attachedAgendaItemId = (String) this.arguments.get("attachedAgendaItemId");
                result.putString("attachedAgendaItemId", attachedAgendaItemId);
            }

            return result;
        }

        @NonNull
        @Override
        public String toString() {
            // Lists every argument in the same order as getArguments(). Null attached ids appear
            // as the text null through string concatenation.
            String result = "ActionMiriRaOverviewFragmentToChangeStatusGraph(actionId=" + this.getActionId() + "){roomId=" + this.getRoomId() + ", mode=" + this.getMode() + ", itemId=" + this.getItemId() + ", hasEditorAccess=" + this.getHasEditorAccess() + ", attachedItemId=" + this.getAttachedItemId() + ", attachedAgendaItemId=" + this.getAttachedAgendaItemId() + "}";
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FeatureFlagsSyncTaskFactory.OverviewToChangeStatusAction that = (FeatureFlagsSyncTaskFactory.OverviewToChangeStatusAction) object;
                // Arguments are compared in constructor order, first by key presence and then by
                // value, and the method returns false at the first mismatch. Nullable ids count as
                // equal when both are null, and the flag is compared as a primitive.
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
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getRoomId() != null ? this.getRoomId().hashCode() : 0);
            result = 31 * result + (this.getMode() != null ? this.getMode().hashCode() : 0);
            result = 31 * result + (this.getItemId() != null ? this.getItemId().hashCode() : 0);
            // The flag adds 1 for true and 0 for false. Three more multiplications by 31 follow,
            // so two actions that differ only in this flag have hashes 31^3 = 29791 apart, modulo
            // int wrap-around.
            result = 31 * result + (this.getHasEditorAccess() ? 1 : 0);
            result = 31 * result + (this.getAttachedItemId() != null ? this.getAttachedItemId().hashCode() : 0);
            result = 31 * result + (this.getAttachedAgendaItemId() != null ? this.getAttachedAgendaItemId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }
    }

    /**
     * Action to the details graph. It matches the change-status action without hasEditorAccess, so
     * its Bundle holds five keys and its hash folds six values, counting the action id.
     */
    public static class OverviewToDetailsAction implements androidx.navigation.NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Throws IllegalArgumentException on the first null among roomId, mode and itemId, in that
         * order. Both attached ids are stored even when they are null.
         */
        private OverviewToDetailsAction(@NonNull String roomId, @NonNull MiriRaMode mode, @NonNull String itemId, @Nullable String attachedItemId, @Nullable String attachedAgendaItemId) {
            if (roomId == null) {
                throw new IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("roomId", roomId);
                if (mode == null) {
                    throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("mode", mode);
                    if (itemId == null) {
                        throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
                    } else {
                        this.arguments.put("itemId", itemId);
                        this.arguments.put("attachedItemId", attachedItemId);
                        this.arguments.put("attachedAgendaItemId", attachedAgendaItemId);
                    }
                }
            }
        }

        @NonNull
        public String getRoomId() {
            return ((String) this.arguments.get("roomId"));
        }

        @NonNull
        public MiriRaMode getMode() {
            return ((MiriRaMode) this.arguments.get("mode"));
        }

        @NonNull
        public String getItemId() {
            return ((String) this.arguments.get("itemId"));
        }

        @Nullable
        public String getAttachedItemId() {
            return ((String) this.arguments.get("attachedItemId"));
        }

        @Nullable
        public String getAttachedAgendaItemId() {
            return ((String) this.arguments.get("attachedAgendaItemId"));
        }

        /**
         * Constant for every instance and included in equals and hashCode, as in the other two
         * actions.
         */
        @Override
        public int getActionId() {
            return 2131361925;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("roomId")) {
                String roomId = (String) this.arguments.get("roomId");
                result.putString("roomId", roomId);
            }

            if (this.arguments.containsKey("mode")) {
                MiriRaMode mode = (MiriRaMode) this.arguments.get("mode");
                // If MiriRaMode is neither Parcelable nor Serializable, this branch throws on
                // every getArguments() call, while construction still succeeds.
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
                String itemId = (String) this.arguments.get("itemId");
                result.putString("itemId", itemId);
            }

            // Both attached ids are always present as keys, so putString runs for them even when
            // the value is null.
            if (this.arguments.containsKey("attachedItemId")) {
                String attachedItemId = (String) this.arguments.get("attachedItemId");
                result.putString("attachedItemId", attachedItemId);
            }

            if (this.arguments.containsKey("attachedAgendaItemId")) {
                String attachedAgendaItemId = (String) this.arguments.get("attachedAgendaItemId");
                result.putString("attachedAgendaItemId", attachedAgendaItemId);
            }

            return result;
        }

        @NonNull
        @Override
        public String toString() {
            String result = "ActionMiriRaOverviewFragmentToDetailsGraph(actionId=" + this.getActionId() + "){roomId=" + this.getRoomId() + ", mode=" + this.getMode() + ", itemId=" + this.getItemId() + ", attachedItemId=" + this.getAttachedItemId() + ", attachedAgendaItemId=" + this.getAttachedAgendaItemId() + "}";
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FeatureFlagsSyncTaskFactory.OverviewToDetailsAction that = (FeatureFlagsSyncTaskFactory.OverviewToDetailsAction) object;
                // Checks roomId, mode, itemId and then both attached ids, each by key presence and
                // then by value, before comparing the action id.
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

        @Override
        public int hashCode() {
            int result = 1;
            // Only the attached ids can be null for a constructed instance, and a null one adds 0
            // before the next multiplication by 31; all the arithmetic wraps in int.
            result = 31 * result + (this.getRoomId() != null ? this.getRoomId().hashCode() : 0);
            result = 31 * result + (this.getMode() != null ? this.getMode().hashCode() : 0);
            result = 31 * result + (this.getItemId() != null ? this.getItemId().hashCode() : 0);
            result = 31 * result + (this.getAttachedItemId() != null ? this.getAttachedItemId().hashCode() : 0);
            result = 31 * result + (this.getAttachedAgendaItemId() != null ? this.getAttachedAgendaItemId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }
    }
}
