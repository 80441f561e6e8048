package app.input

/**
 * A tap on the login screen's logo row, which asks for the debug endpoint selection.
 */
class DebugLogEndpointSwitchEvent
