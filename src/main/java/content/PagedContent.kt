package content

/**
 * A row that shows the string [labelRes] and runs [action] when clicked (ActionButtonBinding).
 */
data class PagedContent(val labelRes: Int, val action: (() -> Unit)?)
