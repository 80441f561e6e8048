/*
 * Picks which ItemNotFoundError to report for a meeting deeplink. It first checks the repository,
 * then requests the meeting and maps an HTTP 403 or 404 failure to a specific access error; every
 * other path returns GENERAL_ERROR.
 */
package app.deeplink2

import app.deeplink.DeeplinkRepository
import app.keys.onUnexpectedError
import ch.velsator.boardroom.feature.deeplink.ItemNotFoundError
import retrofit2.HttpException
import sync.api.service.BoardroomService
import timber.log.Timber

class DeeplinkAccessValidator (private val deeplinkRepository: DeeplinkRepository, private val syncService: BoardroomService) {
  suspend fun validateMeetingAccess(meetingId: String?, roomId: String?): ItemNotFoundError {
    if (meetingId == null) {
      return ItemNotFoundError.GENERAL_ERROR
    }

    // If fetchQuaternary gives true, the check ends here, before any network call.
    if (deeplinkRepository.fetchQuaternary(meetingId) as Boolean) {
      return ItemNotFoundError.GENERAL_ERROR
    }

    try {
      syncService.getMeeting(meetingId)
      // Reaching this line means the meeting loaded, so the method falls through to GENERAL_ERROR.
      Timber.e("Meeting " + meetingId + " should not be available!")
    } catch (exception: Exception) {
      if (exception is HttpException) {
        // The HTTP status of the failed meeting request tells which access is missing.
        when (exception.code()) {
          403 -> {
            return ItemNotFoundError.NO_ACCESS_TO_MEETING
          }
          404 -> {
            if (roomId == null) return ItemNotFoundError.GENERAL_ERROR
            // On a 404 with a room id, NO_ACCESS_TO_ROOM is returned only when fetchTertiary gives
            // false; otherwise the result is GENERAL_ERROR.
            if (!(deeplinkRepository.fetchTertiary(roomId) as Boolean)) {
              return ItemNotFoundError.NO_ACCESS_TO_ROOM
            }
          }
          else -> {
          }
        }
      } else {
        onUnexpectedError()
      }
    }
    return ItemNotFoundError.GENERAL_ERROR
  }
}
