package wootric

import androidx.lifecycle.ViewModel
import app.auth.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Asks for a survey of each user who signs in, once per e-mail address that the account reports.
 */
class WootricViewModel(setupRepository: ApiService) : ViewModel() {
    val events: Flow<WootricEvent> = setupRepository.repository
        .distinctUntilChanged()
        .map { WootricEvent(it) }
}
