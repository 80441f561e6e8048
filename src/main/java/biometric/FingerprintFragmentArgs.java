package biometric;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the fingerprint set-up screen: the one flag its global action passes,
 * "upgradeScenario", which defaults to true as that action bundles it.
 */
public class FingerprintFragmentArgs implements NavArgs {

    private final boolean isEnabled;

    private FingerprintFragmentArgs(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public static FingerprintFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(FingerprintFragmentArgs.class.getClassLoader());
        return new FingerprintFragmentArgs(bundle.getBoolean("upgradeScenario", true));
    }

    public boolean isEnabled() {
        return isEnabled;
    }
}
