package app.minutes

import app.calsavo.MiriRaRepository
import app.toggle.ToggleFeature
import app.toggle.ToggleRepository
import kotlinx.coroutines.flow.first

class MinutesAvailabilityChecker (private val miriRaRepository: MiriRaRepository, private val toggleRepository: ToggleRepository) {
  suspend fun isMinutesEnabled(roomId: String): Boolean {
    // When the toggle is off, the repository is never queried.
    if (!toggleRepository.isEnabled(ToggleFeature.MINUTES)) return false
    // Only the current value is read; later changes are not observed.
    return miriRaRepository.observeMinutesEnabled(roomId).first()
  }

}
