package app.usecase

/**
 * The parameters of a use case; None for one that takes none.
 */
sealed class UseCaseParams {
    object None : UseCaseParams()
}
