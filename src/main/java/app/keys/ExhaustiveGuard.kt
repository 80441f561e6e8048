package app.keys

/** The names the callers give to [exhaustive], the else branch of a when that needs nothing done. */
object ExhaustiveGuard {
    fun exhaustive() = app.keys.exhaustive()
    fun noOp() = exhaustive()
    fun check() = exhaustive()
    fun ensure() = exhaustive()
    fun onUnexpectedBranch() = exhaustive()
    fun onUnhandled() = exhaustive()
}
