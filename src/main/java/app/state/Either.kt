package app.state

sealed class Either {
    data class Success(val successValue: Any?) : Either()
    data class Failure(val failureValue: Any?) : Either()

    /**
     * Returns this unchanged so calls chain; the transform's result is discarded.
     */
    suspend fun transformSuccessSuspend(transform: suspend (successValue: Any?) -> Unit): Either {
        if (this is Success) {
            transform(successValue)
        }
        return this
    }

    suspend fun transformFailureSuspend(transform: suspend (failureValue: Any?) -> Unit): Either {
        if (this is Failure) {
            transform(failureValue)
        }
        return this
    }

    suspend fun foldSuspend(onFailure: suspend (Any?) -> Unit, onSuccess: suspend (Any?) -> Unit) {
        when (this) {
            is Failure -> onFailure(failureValue)
            is Success -> onSuccess(successValue)
        }
    }

    /**
     * fnL receives the failure value, fnR the success value.
     */
    fun fold(fnL: (Any?) -> Unit, fnR: (Any?) -> Unit) {
        when (this) {
            is Failure -> fnL(failureValue)
            is Success -> fnR(successValue)
        }
    }

    /**
     * Also null for Success(null), so null alone doesn't mean Failure.
     */
    fun getSuccessOrNull() = (this as? Success)?.successValue

    fun isSuccess() = this is Success
}
