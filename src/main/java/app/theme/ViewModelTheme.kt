package app.theme

/**
 * The colours a themed screen's toolbar takes from its room: the bar's background and the colour
 * of its title and icons.
 */
data class ViewModelTheme(val backgroundColor: Int, val foregroundColor: Int)
