package app.options

/** The key of a fetch: equal keys give equal route keys and hash codes. */
data class RouteKey(val key: String) {
    companion object {
        fun of(key: String): RouteKey = RouteKey(key)
    }
}
