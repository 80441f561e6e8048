/*
 * Converts library modes to label modes, and a label's integer type code back to a library mode.
 */
package app.model

import app.library.LibraryViewModel
import app.library.LibraryViewModel.LibraryMode

fun LibraryMode.toLabelMode(): Label.LabelMode {
    return when (this) {
        LibraryViewModel.LibraryMode.Corporate -> Label.LabelMode.Corporate
        LibraryViewModel.LibraryMode.Private -> Label.LabelMode.Private
    }
}

/**
 * Goes through the stored Int code, so any unknown type falls back as typeFromCode describes.
 */
fun Label.getLabelType(): LibraryViewModel.LibraryMode {
    return typeFromCode(this.type)
}

/**
 * Any code other than 1 or 2 falls back to Corporate, so a type of 0 or 3 reads as a corporate
 * label.
 */
fun typeFromCode(code: Int): LibraryViewModel.LibraryMode {
    return when (code) {
        Label.LabelMode.Corporate.value -> LibraryViewModel.LibraryMode.Corporate
        Label.LabelMode.Private.value -> LibraryViewModel.LibraryMode.Private
        else -> LibraryViewModel.LibraryMode.Corporate
    }
}
