/*
 * Builds the directions for a set of global navigation actions. Six factories return plain
 * directions that carry only a fixed action id, and five construct nested NavDirections classes.
 * Each nested class keeps its arguments in a HashMap keyed by argument name, which its constructor
 * fills. Typed getters read the map back, and every getArguments call copies it into a new Bundle.
 * equals and hashCode cover the same argument values plus the action id, so directions built from
 * equal inputs compare and hash as equal.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import ch.velsator.boardroom.feature.deeplink.ItemNotFoundError;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Factories for the directions this class exposes. The ActionOnlyNavDirections ones carry only an
 * action id. The others wrap their arguments in the typed classes below, whose constructors are
 * private, so these factories are the only way to build them.
 */
public abstract class DeeplinkDirections {
    /**
     * Each plain factory returns a new ActionOnlyNavDirections holding its action id and an empty
     * argument set.
     */
    public static NavDirections actionGlobalComponentGalleryFragment() {
        return new ActionOnlyNavDirections(2131361872);
    }

    public static NavDirections actionGlobalDeeplinkDialogFragment() {
        return new ActionOnlyNavDirections(2131361873);
    }

    /**
     * A null error fails at once with IllegalArgumentException from the private constructor,
     * before any navigation can start.
     */
    public static FailedDeeplinkDialogFragmentAction actionGlobalFailedDeeplinkDialogFragment(ItemNotFoundError error) {
        return new FailedDeeplinkDialogFragmentAction(error);
    }

    /**
     * The flag is stored as given with no default, so every caller must choose it.
     */
    public static LockFlowFragmentAction actionGlobalLockFlowFragment(boolean autoRequestBioAuth) {
        return new LockFlowFragmentAction(autoRequestBioAuth);
    }

    public static NavDirections actionGlobalMainFlowGraph() {
        return new ActionOnlyNavDirections(2131361877);
    }

    /**
     * Only selectedMeetingId is required. The agenda item and document ids may be null and are
     * stored and copied as null. The page and the return flag are primitives, so they are always
     * present.
     */
    public static CyveVelGraphAction actionGlobalCyveVelGraph(String selectedMeetingId, String selectedAgendaItemId, String selectedMeetingDocumentId, int selectedMeetingDocumentPage, boolean shouldReturnInstantly) {
        return new CyveVelGraphAction(selectedMeetingId, selectedAgendaItemId, selectedMeetingDocumentId, selectedMeetingDocumentPage, shouldReturnInstantly);
    }

    public static NavDirections actionGlobalReauthFlowFragment() {
        return new ActionOnlyNavDirections(2131361880);
    }

    public static NavDirections actionGlobalSettingsFlowGraph() {
        return new ActionOnlyNavDirections(2131361883);
    }

    /**
     * Takes no arguments. The returned action reports upgradeScenario as true, because its map
     * starts empty and both readers fall back to true.
     */
    public static SetupFingerprintAction actionGlobalSetupFingerprint() {
        return new SetupFingerprintAction();
    }

    public static NavDirections actionGlobalSetupFlowGraph() {
        return new ActionOnlyNavDirections(2131361885);
    }

    /**
     * Wraps initInFullMode the same way the lock flow factory wraps its flag.
     */
    public static SupportFlowGraphAction actionGlobalSupportFlowGraph(boolean initInFullMode) {
        return new SupportFlowGraphAction(initInFullMode);
    }

    public static class SupportFlowGraphAction implements NavDirections {
        /**
         * The argument store is copied into a Bundle by getArguments rather than handed out, so
         * the map stays private to this action.
         */
        private final HashMap arguments = new HashMap();

        private SupportFlowGraphAction(boolean initInFullMode) {
            this.arguments.put("initInFullMode", initInFullMode);
        }

        @Override
        public int getActionId() {
            return 2131361887;
        }

        public boolean isInitInFullMode() {
            // Unboxes the Boolean that the constructor always stores under this key.
            return (Boolean) this.arguments.get("initInFullMode");
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // The containsKey check means a missing key produces no Bundle entry rather than a
            // default.
            if (this.arguments.containsKey("initInFullMode")) {
                result.putBoolean("initInFullMode", (Boolean) this.arguments.get("initInFullMode"));
            }

            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SupportFlowGraphAction that = (SupportFlowGraphAction)object;
                // Compares key presence first, then the flag, then the action id. Any mismatch
                // ends the check with false.
                if (this.arguments.containsKey("initInFullMode") != that.arguments.containsKey("initInFullMode")) {
                    return false;
                } else if (this.isInitInFullMode() != that.isInitInFullMode()) {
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
            // For initInFullMode true: 31*1+1 = 32, then 32*31 = 992 plus the action id. False
            // gives 961 plus the id.
            result = 31 * result + (this.isInitInFullMode() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalSupportFlowGraph(actionId=" + this.getActionId() + "){initInFullMode=" + this.isInitInFullMode() + "}";
        }
    }

    public static class CyveVelGraphAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private CyveVelGraphAction(String selectedMeetingId, String selectedAgendaItemId, String selectedMeetingDocumentId, int selectedMeetingDocumentPage, boolean shouldReturnInstantly) {
            // Rejects only a null meeting id. The other two ids are accepted as null.
            if (selectedMeetingId == null) {
                throw new IllegalArgumentException("Argument \"selectedMeetingId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("selectedMeetingId", selectedMeetingId);
                this.arguments.put("selectedAgendaItemId", selectedAgendaItemId);
                this.arguments.put("selectedMeetingDocumentId", selectedMeetingDocumentId);
                // The int and boolean are autoboxed to Integer and Boolean. getArguments and the
                // getters unbox them again.
                this.arguments.put("selectedMeetingDocumentPage", selectedMeetingDocumentPage);
                this.arguments.put("shouldReturnInstantly", shouldReturnInstantly);
            }
        }

        @Override
        public int getActionId() {
            return 2131361878;
        }

        public String getSelectedAgendaItemId() {
            return (String) this.arguments.get("selectedAgendaItemId");
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Every key is present after construction, so all five entries are written. This
            // includes null strings from the nullable ids, which Bundle stores as null.
            if (this.arguments.containsKey("selectedMeetingId")) {
                result.putString("selectedMeetingId", (String) this.arguments.get("selectedMeetingId"));
            }

            if (this.arguments.containsKey("selectedAgendaItemId")) {
                result.putString("selectedAgendaItemId", (String) this.arguments.get("selectedAgendaItemId"));
            }

            if (this.arguments.containsKey("selectedMeetingDocumentId")) {
                result.putString("selectedMeetingDocumentId", (String) this.arguments.get("selectedMeetingDocumentId"));
            }

            if (this.arguments.containsKey("selectedMeetingDocumentPage")) {
                // Casts back to Integer and unboxes to int. The constructor always put an Integer
                // here.
                result.putInt("selectedMeetingDocumentPage", (Integer) this.arguments.get("selectedMeetingDocumentPage"));
            }

            if (this.arguments.containsKey("shouldReturnInstantly")) {
                result.putBoolean("shouldReturnInstantly", (Boolean) this.arguments.get("shouldReturnInstantly"));
            }

            return result;
        }

        public String getSelectedMeetingDocumentId() {
            return (String) this.arguments.get("selectedMeetingDocumentId");
        }

        public int getSelectedMeetingDocumentPage() {
            return (Integer) this.arguments.get("selectedMeetingDocumentPage");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                CyveVelGraphAction that = (CyveVelGraphAction)object;
                // Each string field is compared without risk of a null dereference. Two nulls
                // count as equal, one null counts as different, and otherwise String.equals
                // decides.
                if (this.arguments.containsKey("selectedMeetingId") != that.arguments.containsKey("selectedMeetingId")) {
                    return false;
                } else if (this.getSelectedMeetingId() != null) {
                    if (!this.getSelectedMeetingId().equals(that.getSelectedMeetingId())) {
                        return false;
                    }
                } else if (that.getSelectedMeetingId() != null) {
                    return false;
                }

                if (this.arguments.containsKey("selectedAgendaItemId") != that.arguments.containsKey("selectedAgendaItemId")) {
                    return false;
                } else if (this.getSelectedAgendaItemId() != null) {
                    if (!this.getSelectedAgendaItemId().equals(that.getSelectedAgendaItemId())) {
                        return false;
                    }
                } else if (that.getSelectedAgendaItemId() != null) {
                    return false;
                }

                if (this.arguments.containsKey("selectedMeetingDocumentId") != that.arguments.containsKey("selectedMeetingDocumentId")) {
                    return false;
                } else if (this.getSelectedMeetingDocumentId() != null) {
                    if (!this.getSelectedMeetingDocumentId().equals(that.getSelectedMeetingDocumentId())) {
                        return false;
                    }
                } else if (that.getSelectedMeetingDocumentId() != null) {
                    return false;
                }

                // Once key presence matches, the page and the flag compare by value. The action id
                // is checked last.
                if (this.arguments.containsKey("selectedMeetingDocumentPage") != that.arguments.containsKey("selectedMeetingDocumentPage")) {
                    return false;
                } else if (this.getSelectedMeetingDocumentPage() != that.getSelectedMeetingDocumentPage()) {
                    return false;
                } else if (this.arguments.containsKey("shouldReturnInstantly") != that.arguments.containsKey("shouldReturnInstantly")) {
                    return false;
                } else if (this.isShouldReturnInstantly() != that.isShouldReturnInstantly()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public String getSelectedMeetingId() {
            return (String) this.arguments.get("selectedMeetingId");
        }

        public boolean isShouldReturnInstantly() {
            return (Boolean) this.arguments.get("shouldReturnInstantly");
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A null id contributes 0, which matches equals treating two nulls as equal. The fixed
            // order of meeting, agenda, document, page, flag and action id gives each field its
            // own power-of-31 weight.
            result = 31 * result + (this.getSelectedMeetingId() != null ? this.getSelectedMeetingId().hashCode() : 0);
            result = 31 * result + (this.getSelectedAgendaItemId() != null ? this.getSelectedAgendaItemId().hashCode() : 0);
            result = 31 * result + (this.getSelectedMeetingDocumentId() != null ? this.getSelectedMeetingDocumentId().hashCode() : 0);
            // The page is added as is, so a negative page lowers the sum. Overflow simply wraps,
            // as int arithmetic does.
            result = 31 * result + this.getSelectedMeetingDocumentPage();
            result = 31 * result + (this.isShouldReturnInstantly() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Null ids print as the text null through string concatenation.
            return "ActionGlobalCyveVelGraph(actionId=" + this.getActionId() + "){selectedMeetingId=" + this.getSelectedMeetingId() + ", selectedAgendaItemId=" + this.getSelectedAgendaItemId() + ", selectedMeetingDocumentId=" + this.getSelectedMeetingDocumentId() + ", selectedMeetingDocumentPage=" + this.getSelectedMeetingDocumentPage() + ", shouldReturnInstantly=" + this.isShouldReturnInstantly() + "}";
        }
    }

    public static class SetupFingerprintAction implements NavDirections {
        /**
         * Starts empty, and the constructor adds no entry, so lookups of upgradeScenario fall back
         * to true.
         */
        private final HashMap arguments = new HashMap();

        private SetupFingerprintAction() {
        }

        @Override
        public int getActionId() {
            return 2131361884;
        }

        public boolean isUpgradeScenario() {
            Object upgradeScenario = this.arguments.get("upgradeScenario");
            // Same default as toBundle() uses when the argument was never set
            return upgradeScenario != null ? (Boolean) upgradeScenario : true;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Writes true when the key is absent, so a receiver always finds upgradeScenario in
            // the Bundle.
            if (this.arguments.containsKey("upgradeScenario")) {
                result.putBoolean("upgradeScenario", (Boolean) this.arguments.get("upgradeScenario"));
            } else {
                result.putBoolean("upgradeScenario", true);
            }

            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SetupFingerprintAction that = (SetupFingerprintAction)object;
                // When both maps lack the key, presence matches and both getters give true. Two
                // instances are then equal whenever their action ids match.
                if (this.arguments.containsKey("upgradeScenario") != that.arguments.containsKey("upgradeScenario")) {
                    return false;
                } else if (this.isUpgradeScenario() != that.isUpgradeScenario()) {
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
            // With the default true this is 31*(31+1) = 992 plus the action id, the same for each
            // instance whose map stays empty.
            result = 31 * result + (this.isUpgradeScenario() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalSetupFingerprint(actionId=" + this.getActionId() + "){upgradeScenario=" + this.isUpgradeScenario() + "}";
        }
    }

    public static class LockFlowFragmentAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores one boolean with no default, the same pattern as the support flow action.
         */
        private LockFlowFragmentAction(boolean autoRequestBioAuth) {
            this.arguments.put("autoRequestBioAuth", autoRequestBioAuth);
        }

        @Override
        public int getActionId() {
            return 2131361875;
        }

        public boolean isAutoRequestBioAuth() {
            return (Boolean) this.arguments.get("autoRequestBioAuth");
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Copies the flag only if it is stored. After construction it always is.
            if (this.arguments.containsKey("autoRequestBioAuth")) {
                result.putBoolean("autoRequestBioAuth", (Boolean) this.arguments.get("autoRequestBioAuth"));
            }

            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                LockFlowFragmentAction that = (LockFlowFragmentAction)object;
                // Checks presence, then the flag value, then the action id, as the other boolean
                // actions do.
                if (this.arguments.containsKey("autoRequestBioAuth") != that.arguments.containsKey("autoRequestBioAuth")) {
                    return false;
                } else if (this.isAutoRequestBioAuth() != that.isAutoRequestBioAuth()) {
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
            // autoRequestBioAuth true gives 992 plus the action id, and false gives 961 plus it.
            result = 31 * result + (this.isAutoRequestBioAuth() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalLockFlowFragment(actionId=" + this.getActionId() + "){autoRequestBioAuth=" + this.isAutoRequestBioAuth() + "}";
        }
    }

    public static class FailedDeeplinkDialogFragmentAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private FailedDeeplinkDialogFragmentAction(ItemNotFoundError error) {
            // Because the null check sits in the constructor, the factory cannot produce an action
            // without an error object.
            if (error == null) {
                throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("error", error);
            }
        }

        @Override
        public int getActionId() {
            return 2131361874;
        }

        public ItemNotFoundError getError() {
            return (ItemNotFoundError) this.arguments.get("error");
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("error")) {
                ItemNotFoundError error = (ItemNotFoundError) this.arguments.get("error");
                // Picks the Bundle writer by checking the ItemNotFoundError type at run time.
                // Parcelable types go through putParcelable, and otherwise a Serializable type
                // goes through putSerializable.
                if (!Parcelable.class.isAssignableFrom(ItemNotFoundError.class) && error != null) {
                    // A type that is neither Parcelable nor Serializable fails here with
                    // UnsupportedOperationException. This happens when the Bundle is built, not
                    // when the action is constructed.
                    if (!Serializable.class.isAssignableFrom(ItemNotFoundError.class)) {
                        throw new UnsupportedOperationException(ItemNotFoundError.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    result.putSerializable("error", (Serializable)Serializable.class.cast(error));
                } else {
                    // This branch is also taken for a null error, since
                    // Parcelable.class.cast(null) returns null. The constructor already rules that
                    // case out.
                    result.putParcelable("error", (Parcelable)Parcelable.class.cast(error));
                }
            }

            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FailedDeeplinkDialogFragmentAction that = (FailedDeeplinkDialogFragmentAction)object;
                // After the null checks, errors compare with their own equals, so the result
                // depends on how ItemNotFoundError defines equality.
                if (this.arguments.containsKey("error") != that.arguments.containsKey("error")) {
                    return false;
                } else if (this.getError() != null) {
                    if (!this.getError().equals(that.getError())) {
                        return false;
                    }
                } else if (that.getError() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Uses the error's own hashCode, so this matches equals only if equal errors hash
            // alike.
            result = 31 * result + (this.getError() != null ? this.getError().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Embeds the error's own toString text.
            return "ActionGlobalFailedDeeplinkDialogFragment(actionId=" + this.getActionId() + "){error=" + this.getError() + "}";
        }
    }
}
