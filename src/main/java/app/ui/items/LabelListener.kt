package app.ui.items

import app.model.Label

/**
 * What a label row and the label list report: a label picked, deleted or renamed, or a new label
 * asked for.
 */
interface LabelListener {
    fun onLabelClicked(data: Label)

    fun onDeleteClicked(data: Label)

    fun onEditClicked(data: Label)

    fun showAddLabelDialog()
}
