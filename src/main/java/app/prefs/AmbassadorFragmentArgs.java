/*
 * Reads the ambassador screen's single boolean argument from a navigation Bundle. The constructor
 * is private, so fromBundle is the only way to build an instance.
 */
package app.prefs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the ambassador screen: the flag its global action always passes, "isTeaser", read
 * as isAmbassador.
 */
public class AmbassadorFragmentArgs implements NavArgs {

    private final boolean isAmbassador;

    private AmbassadorFragmentArgs(boolean isAmbassador) {
        this.isAmbassador = isAmbassador;
    }

    public static AmbassadorFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(AmbassadorFragmentArgs.class.getClassLoader());
        // A missing key throws instead of falling back, because getBoolean would otherwise return
        // false silently.
        if (!bundle.containsKey("isTeaser")) {
            throw new IllegalArgumentException("Required argument \"isTeaser\" is missing and does not have an android:defaultValue");
        }
        return new AmbassadorFragmentArgs(bundle.getBoolean("isTeaser"));
    }

    public boolean isAmbassador() {
        return isAmbassador;
    }
}
