/*
 * Holds the one required navigation argument, initInFullMode, for the support panel. fromBundle
 * reads it from a Bundle and, with the constructor private, is the only way to get an instance.
 * Equality, hash and string form all rest on that single flag.
 */
package app.supportpanel;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SupportPanelFragmentArgs implements NavArgs {

    private final HashMap arguments = new HashMap();

    private SupportPanelFragmentArgs() {
    }

    public static SupportPanelFragmentArgs fromBundle(Bundle bundle) {
        SupportPanelFragmentArgs __result = new SupportPanelFragmentArgs();
        // Sets the class loader before reading so the bundle can unpack its contents with this
        // app's classes.
        bundle.setClassLoader(SupportPanelFragmentArgs.class.getClassLoader());
        // A missing key throws because the argument has no default. A present key always puts a
        // Boolean into the map.
        if (bundle.containsKey("initInFullMode")) {
            boolean initInFullMode;
            initInFullMode = bundle.getBoolean("initInFullMode");
            __result.arguments.put("initInFullMode", initInFullMode);
        } else {
            throw new IllegalArgumentException("Required argument \"initInFullMode\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean isInitInFullMode() {
        // Unboxes the stored Boolean. fromBundle always stores one, so an instance never lacks it.
        return (boolean) arguments.get("initInFullMode");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SupportPanelFragmentArgs that = (SupportPanelFragmentArgs) object;
        if (arguments.containsKey("initInFullMode") != that.arguments.containsKey("initInFullMode")) {
            return false;
        }
        return isInitInFullMode() == that.isInitInFullMode();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Yields 32 for true and 31 for false, that is 31 * 1 plus 1 or 0.
        result = 31 * result + (isInitInFullMode() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SupportPanelFragmentArgs{" +
                "initInFullMode=" + isInitInFullMode() +
                "}";
    }
}
