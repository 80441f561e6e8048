package app.ui.items

/** Told when the clickable row is clicked. */
fun interface ItemClickListener {
    fun onItemClicked()
}
