/*
 * Holds either a success or a failure value, and each helper branches on which subclass this is.
 * The transform methods run a side effect on one side only and return the same instance so calls
 * can chain, while fold and foldSuspend call exactly one of their two lambdas.
 */
package app.state

/**
 * The out variance lets Success<R> serve as an Either<Nothing, R> wherever an Either<L, R> is
 * expected.
 */
sealed class Either<out L, out R> {
    data class Success<out R>(val successValue: R) : Either<Nothing, R>()
    data class Failure<out L>(val failureValue: L) : Either<L, Nothing>()

    suspend fun transformSuccessSuspend(transform: suspend (successValue: R) -> Unit): Either<L, R> {
        if (this is Success) {
            transform(successValue)
        }
        return this
    }

    suspend fun transformFailureSuspend(transform: suspend (failureValue: L) -> Unit): Either<L, R> {
        if (this is Failure) {
            transform(failureValue)
        }
        return this
    }

    suspend fun foldSuspend(onFailure: suspend (L) -> Unit, onSuccess: suspend (R) -> Unit) {
        when (this) {
            is Failure -> onFailure(failureValue)
            is Success -> onSuccess(successValue)
        }
    }

    fun fold(fnL: (L) -> Unit, fnR: (R) -> Unit) {
        when (this) {
            is Failure -> fnL(failureValue)
            is Success -> fnR(successValue)
        }
    }

    /**
     * Gives null both for a Failure and for a Success holding null.
     */
    fun getSuccessOrNull() = (this as? Success)?.successValue

    fun isSuccess() = this is Success

    /** Left is the failure side and Right the success side, as Failure and Success build them. */
    @Suppress("FunctionName")
    companion object {
        fun <L> Left(failureValue: L): Either<L, Nothing> = Failure(failureValue)
        fun <R> Right(successValue: R): Either<Nothing, R> = Success(successValue)
    }
}
