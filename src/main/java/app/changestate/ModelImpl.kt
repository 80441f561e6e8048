package app.changestate

import android.os.Bundle
import androidx.navigation.NavDirections
import ch.velsator.boardroom.R

/**
 * Navigation directions to the dialog that tells whether a change of status was saved.
 */
class ModelImpl private constructor() {
    private data class ToChangeStatusDialog(val isChanged: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_global_changed_status_dialog

        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("isChanged", isChanged) }
    }

    companion object {
        fun toChangeStatusDialog(isChanged: Boolean): NavDirections = ToChangeStatusDialog(isChanged)
    }
}
