package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.ArrayAdapter

/**
 * The items of a MaterialSpinner; the spinner keeps selectedPosition in sync so rows can mark it.
 */
abstract class SelectableSpinnerAdapter(context: Context, items: List<*>) :
    ArrayAdapter<Any?>(context, 0, items.toMutableList()) {

    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    var selectedPosition = 0
}
