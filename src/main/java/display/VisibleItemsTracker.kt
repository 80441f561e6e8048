package display

/** How the room list shows its rooms: by their logos or by their names. */
enum class VisibleItemsTracker {
    LOGO,
    TEXT
}
