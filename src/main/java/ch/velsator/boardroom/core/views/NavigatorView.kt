/*
 * Shows a row of dot indicators with previous, next and done controls from an inflated
 * ItemListBinding, and keeps the selected index in an ObservableField exposed through
 * ObservableFieldProvider. setup must run first: it stores the position callback, count and done
 * action, and builds one dot per item. The previous and next actions move the index by one, pass
 * the new index to the callback and recolour the dots.
 */
package ch.velsator.boardroom.core.views

import app.view.ext.Action
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import ui.binding.ImageItemBinding
import ui.binding.ItemListBinding
import ch.velsator.boardroom.R
import observable.ObservableFieldProvider

class NavigatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ObservableFieldProvider {
    /**
     * Starts at 0, so the first dot is highlighted after setup. getObservableField returns this
     * same object, so outside observers see every change made here.
     */
    private val selectedIndex = ObservableField(0)
    private val binding: ItemListBinding
    private var selectPositionListener: ((position: Int) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the layout's views become children of this FrameLayout.
        binding = ItemListBinding.inflate(inflater, this, true)
        binding.onPreviousAction = Action { moveToPrevious() }
        binding.onNextAction = Action { moveToNext() }
        // Makes this view available to the layout's binding expressions under the name navigator.
        binding.navigator = this
    }

    private fun moveToPrevious() {
        // Steps back by one, then notifySelectionChanged reports the index and repaints the dots.
        selectedIndex.set(selectedIndex.get()!! - 1)
        notifySelectionChanged()
    }

    private fun moveToNext() {
        selectedIndex.set(selectedIndex.get()!! + 1)
        notifySelectionChanged()
    }

    private fun populateDots(itemsSize: Int) {
        val inflater = LayoutInflater.from(context)
        val container = binding.container
        // Old dots are cleared first, so calling setup again replaces them rather than appending;
        // itemsSize 4 gives exactly 4 children.
        container.removeAllViews()
        for (i in 0 until itemsSize) {
            val dotBinding = ImageItemBinding.inflate(inflater, this, false)
            container.addView(dotBinding.root)
        }
        // Colours the new dots at once, so the current selection shows before any navigation.
        updateDotColors()
    }

    // Highlights the dot of the selected position.
    private fun updateDotColors() {
        val container = binding.container
        val childCount = container.childCount
        for (i in 0 until childCount) {
            // A child with no data binding yields null and is skipped.
            val imageItemBinding: ImageItemBinding? = DataBindingUtil.getBinding(container.getChildAt(i))
            imageItemBinding?.let {
                @ColorRes
                val color = if (i == selectedIndex.get()!!) {
                    R.color.text_action_selected
                } else {
                    R.color.overlay_hyper_thin
                }
                // context.getColor turns the resource id into an actual colour int before it is
                // passed to the binding.
                it.setColor(context.getColor(color))
            }
        }
    }

    private fun notifySelectionChanged() {
        // The listener is null until setup runs, and until then navigation only repaints the dots.
        selectPositionListener?.let {
            val selected = selectedIndex.get()!!
            it(selected)
        }
        updateDotColors()
    }

    override fun getObservableField() = selectedIndex

    fun setup(
        itemsSize: Int,
        onDoneAction: Action,
        onSelectPositionAction: (position: Int) -> Unit
    ) {
        selectPositionListener = onSelectPositionAction
        binding.count = itemsSize
        binding.onDoneAction = onDoneAction
        populateDots(itemsSize)
    }
}
