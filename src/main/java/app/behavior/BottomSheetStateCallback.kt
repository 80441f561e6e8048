package app.behavior

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Hands a bottom sheet's state changes to onStateChanged; slides are ignored. */
class BottomSheetStateCallback(
    private val onStateChanged: (bottomSheet: View, newState: Int) -> Unit
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) = onStateChanged.invoke(bottomSheet, newState)

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
