package app.changestate

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the changed-status dialog: isChanged chooses between the success and error messages.
 */
data class ChangeStateArgs(val isChanged: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeStateArgs {
            bundle.classLoader = ChangeStateArgs::class.java.classLoader
            require(bundle.containsKey("isChanged")) {
                "Required argument \"isChanged\" is missing and does not have an android:defaultValue"
            }
            return ChangeStateArgs(bundle.getBoolean("isChanged"))
        }
    }
}
