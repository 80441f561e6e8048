package app.prefs2

/**
 * Graph-only: built by ApiClient_Factory for AppComponent2 over the binding below; nothing in the tree uses it yet.
 */
class ApiClient(private val apiService: Any?)
