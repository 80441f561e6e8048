/*
 * An autocomplete text view used as a read-only dropdown that remembers a selected position. List
 * clicks and the selectedPosition setter both go through storePosition, which notifies every
 * registered listener; only the setter also updates the shown text. When given a
 * SelectableSpinnerAdapter, it registers that adapter's selectedPosition setter as a listener so
 * the adapter follows the view, and it unregisters the previous adapter's setter on each
 * setAdapter.
 */
package ch.velsator.boardroom.core.views.materialspinner

import app.adapter.SelectableSpinnerAdapter
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.Filterable
import android.widget.ListAdapter
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class MaterialSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {
    private var selectedPos = 0
    private var itemClickListener: AdapterView.OnItemClickListener? = null
    /**
     * This is a set, so adding the same function instance twice registers it only once.
     */
    private val listeners = mutableSetOf<(pos: Int) -> Unit>()
    private var adapterListener: ((pos: Int) -> Unit)? = null

    var selectedPosition: Int
        get() = selectedPos
        set(value) {
            storePosition(value)
            updateText()
        }

    init {
        // Registered through super so the override below cannot replace it; an outside click
        // listener is called after the position is stored.
        super.setOnItemClickListener { parent, view, pos, id ->
            storePosition(pos)
            itemClickListener?.onItemClick(parent, view, pos, id)
        }
        /*
            This instance will be used in readonly mode.
         */
        inputType = InputType.TYPE_NULL
    }

    private fun notifyListeners() {
        listeners.forEach { it.invoke(selectedPos) }
    }

    private fun updateText() {
        // Out-of-range positions leave the text unchanged; with count 3, only 0 to 2 are shown.
        adapter?.takeIf { selectedPos in 0 until it.count }?.let {
            val selectedItem = it.getItem(selectedPos)
            // filter is false, so setting the text does not start filtering, which would narrow
            // the dropdown list.
            setText(selectedItem?.toString(), false)
        }
    }

    private fun storePosition(value: Int) {
        selectedPos = value
        notifyListeners()
    }

    fun addSelectionListener(listener: (pos: Int) -> Unit) {
        listeners.add(listener)
        // The new listener gets the current position immediately, so it starts in sync.
        listener.invoke(selectedPos)
    }

    override fun <T> setAdapter(adapter: T) where T : ListAdapter, T : Filterable {
        super.setAdapter(adapter)
        // Removes the previous adapter's setter so it stops receiving positions.
        adapterListener?.let { listeners.remove(it) }
        adapterListener = null
        updateText()
        // Keeps the adapter's selected item position in sync with this view.
        if (adapter is SelectableSpinnerAdapter) {
            // A setter bound to this adapter instance; addSelectionListener pushes the current
            // position into it at once.
            val setListener = (adapter::selectedPosition)::set
            adapterListener = setListener
            addSelectionListener(setListener)
        }
    }

    override fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener?) {
        // Stored rather than passed to super, so the internal listener from init stays in place.
        this.itemClickListener = onItemClickListener
    }
}
