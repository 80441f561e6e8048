/*
 * Copies a label's name and id into a LabelItem, with its type computed by getLabelType.
 */
package app.mapping

import app.model.Label
import app.model.getLabelType
import model.document.LabelItem

internal fun Label.toRoomItem(): LabelItem =
    LabelItem(
        name = this.name,
        id = this.id,
        labelType = this.getLabelType()
    )
