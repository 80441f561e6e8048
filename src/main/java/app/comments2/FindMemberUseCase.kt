package app.comments2

import app.agenda.Member
import app.auth.ApiService
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure

/**
 * The signed-in user's member: the user id kept by the set-up, looked up among the stored members.
 * No signed-in user, or no stored member for it, gives CantFindItem.
 */
class FindMemberUseCase(
    private val dataSource: CommentsRemoteSource,
    private val apiService: ApiService,
) {

    suspend operator fun invoke(): Either<Failure, Member> {
        val member = apiService.getProfile()?.let { dataSource.fetchThread(it) }
        return if (member != null) Either.Right(member) else Either.Left(Failure.CantFindItem)
    }
}
