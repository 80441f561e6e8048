package app.network

import java.io.IOException

/**
 * Thrown before a request is sent when the device has no connection.
 */
class NoConnectivityException : IOException("No connectivity")
