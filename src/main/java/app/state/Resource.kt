package app.state

/**
 * The state of a loading job. Abstract rather than sealed, since the singletons DoneState and
 * IdleState are Java classes (which pass null for the data they don't hold).
 */
abstract class Resource(data: Any? = null)
