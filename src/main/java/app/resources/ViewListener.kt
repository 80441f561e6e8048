package app.resources

/** A listener kept in a view's listener registry for as long as the view lives. */
interface ViewListener
