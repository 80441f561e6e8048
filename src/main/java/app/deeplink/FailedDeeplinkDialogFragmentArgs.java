/*
 * Holds the navigation arguments of the failed-deeplink dialog, which consist of one required
 * ItemNotFoundError stored under the key "error". fromBundle is the only way to get an instance,
 * because the constructor is private. It validates the bundle and copies the error into a private
 * map, which getError, equals, hashCode and toString all read.
 */
package app.deeplink;

import android.os.Bundle;
import android.os.Parcelable;

import ch.velsator.boardroom.feature.deeplink.ItemNotFoundError;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class FailedDeeplinkDialogFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. Once fromBundle returns, it holds a single non-null "error"
     * entry.
     */
    private final HashMap arguments = new HashMap();

    private FailedDeeplinkDialogFragmentArgs() {
    }

    public static FailedDeeplinkDialogFragmentArgs fromBundle(Bundle bundle) {
        FailedDeeplinkDialogFragmentArgs __result = new FailedDeeplinkDialogFragmentArgs();
        // Points the bundle at this class's loader before reading, so the stored ItemNotFoundError
        // class can be resolved when the bundle is unparcelled.
        bundle.setClassLoader(FailedDeeplinkDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("error")) {
            // Checks the ItemNotFoundError type itself, not the bundle contents. It throws only if
            // that class implements neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(ItemNotFoundError.class) && !Serializable.class.isAssignableFrom(ItemNotFoundError.class)) {
                throw new UnsupportedOperationException(ItemNotFoundError.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                ItemNotFoundError error = (ItemNotFoundError) bundle.get("error");
                if (error == null) {
                    throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
                } else {
                    __result.arguments.put("error", error);
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public ItemNotFoundError getError() {
        return (ItemNotFoundError) arguments.get("error");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FailedDeeplinkDialogFragmentArgs that = (FailedDeeplinkDialogFragmentArgs) object;
        if (arguments.containsKey("error") != that.arguments.containsKey("error")) {
            return false;
        }
        if (getError() != null ? !getError().equals(that.getError()) : that.getError() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds in the error's hash with multiplier 31. A null error gives 31 * 1
        // + 0 = 31.
        result = 31 * result + (getError() != null ? getError().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FailedDeeplinkDialogFragmentArgs{"
                + "error=" + getError()
                + "}";
    }
}
