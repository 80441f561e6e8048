/*
 * Builds navigation directions for three global actions. Two factories return plain directions
 * that hold only a fixed action id. The third wraps one boolean in AmbassadorFragmentAction, which
 * keeps it in a map and copies it into a new Bundle on each getArguments call.
 */
package app.navigation;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class AmbassadorDirections {
    public static NavDirections actionGlobalLogoutConfirmation() {
        return new ActionOnlyNavDirections(2131361876);
    }

    public static NavDirections actionGlobalNoRoomsAlertFragment() {
        return new ActionOnlyNavDirections(2131361879);
    }

    public static AmbassadorFragmentAction actionGlobalVelsatorAmbassadorFragment(boolean isTeaser) {
        return new AmbassadorFragmentAction(isTeaser);
    }

    public static class AmbassadorFragmentAction implements NavDirections {
        /**
         * Keyed by argument name. The constructor always fills "isTeaser", so the getter and
         * getArguments always find it.
         */
        private final HashMap arguments = new HashMap();

        private AmbassadorFragmentAction(boolean isTeaser) {
            this.arguments.put("isTeaser", isTeaser);
        }

        @Override
        public int getActionId() {
            return 2131361886;
        }

        public boolean isTeaser() {
            // Unboxes the Boolean that the constructor always stores under this key.
            return (Boolean) this.arguments.get("isTeaser");
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("isTeaser")) {
                result.putBoolean("isTeaser", (Boolean) this.arguments.get("isTeaser"));
            }

            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                AmbassadorFragmentAction that = (AmbassadorFragmentAction)object;
                // Equality needs the same key presence, then the same flag, then the same action
                // id. hashCode mixes the same two values, so equal actions hash alike.
                if (this.arguments.containsKey("isTeaser") != that.arguments.containsKey("isTeaser")) {
                    return false;
                } else if (this.isTeaser() != that.isTeaser()) {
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
            // Example: isTeaser true gives 31*1+1 = 32, then 31*32 = 992 plus the action id. False
            // gives 961 plus the id.
            result = 31 * result + (this.isTeaser() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalVelsatorAmbassadorFragment(actionId=" + this.getActionId() + "){isTeaser=" + this.isTeaser() + "}";
        }
    }
}
