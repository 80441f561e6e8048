/*
 * An image button that shows an ascending or descending sort order and toggles it. setSortingData
 * must be called first: it stores the order and listener, sets the icon once and wires clicks to
 * toggleSort. toggleSort flips the order, animates a half turn and notifies the listener.
 * setNewSort applies an order from outside by setting the rotation directly, with no animation and
 * no callback.
 */
package ch.velsator.boardroom.core.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import android.view.animation.AccelerateDecelerateInterpolator
import ch.velsator.boardroom.R
import app.ui3.SortingOrder
import androidx.lifecycle.LifecycleObserver

class SortingArrow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), LifecycleObserver {
    /**
     * lateinit, so toggleSort throws if it runs before setSortingData; setNewSort checks for this
     * instead.
     */
    private lateinit var currentSorting: SortingOrder
    private lateinit var sortingClickListener: SortingClickListener

    data class Data(
        val initialSort: SortingOrder,
        val sortingClickListener: SortingClickListener
    )

    private fun animateRotation() {
        /**
         * rotationBy is relative, so each toggle adds 180 degrees: 0, then 180, then 360.
         */
        animate().rotationBy(180f)
            .setDuration(500)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withStartAction { isClickable = false }
            .withEndAction { isClickable = true }
            .start()
    }

    private fun updateIcon() {
        // Only setSortingData calls this, so the icon matches the initial order and later changes
        // show only as rotation.
        @DrawableRes val iconRes: Int = when (currentSorting) {
            SortingOrder.ASC -> R.drawable.ic_arrow_top_grey
            SortingOrder.DESC -> R.drawable.ic_arrow_bottom_grey
        }
        ContextCompat.getDrawable(context, iconRes)?.let {
            setImageDrawable(it)
        }
    }

    private fun toggledSorting(): SortingOrder = when (currentSorting) {
        SortingOrder.ASC -> SortingOrder.DESC
        SortingOrder.DESC -> SortingOrder.ASC
    }

    fun toggleSort() {
        currentSorting = toggledSorting()
        animateRotation()
        sortingClickListener.onSortingClicked(currentSorting)
    }

    fun setNewSort(sorting: SortingOrder) {
        if (!::currentSorting.isInitialized) return

        if (sorting != currentSorting) {
            currentSorting = sorting
            // Rotating by 180 flips the arrow without animation. For example, rotation 180 with a
            // new DESC order gives 360. The listener is not called, so an order set from outside
            // is not echoed back.
            val toRotate: Float = when (sorting) {
                SortingOrder.ASC -> rotation - 180f
                SortingOrder.DESC -> rotation + 180f
            }
            rotation = toRotate
        }
    }

    fun setSortingData(data: Data) {
        currentSorting = data.initialSort
        sortingClickListener = data.sortingClickListener
        updateIcon()
        // Replaces any earlier click listener, so calling this again leaves one toggle handler.
        setOnClickListener { toggleSort() }
    }

    interface SortingClickListener {
        fun onSortingClicked(sorting: SortingOrder)
    }
}
