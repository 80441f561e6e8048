package model.document

import app.library.LibraryViewModel

/**
 * A label as the library lists it: its name, id and the library it belongs to.
 */
data class LabelItem(
    val name: String,
    val id: String,
    val labelType: LibraryViewModel.LibraryMode
)
