/*
 * Decides whether a user is internal, either once from the string returned by refreshToken or as a
 * flow over the repository's strings. Both paths take the text from the first '@' on, lowercase it
 * and compare it with "@internal.example", so a value without '@' counts as not internal.
 */
package setup

import app.auth.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InternalUserChecker constructor(private val setupRepository: ApiService) {
    suspend fun isInternalUser(): Boolean {
        return setupRepository.refreshToken()
            ?.getEmailDomain()
            ?.lowercase() == "@internal.example"
    }

    fun internalUserFlow(): Flow<Boolean> {
        return InternalUserFlow(setupRepository.repository)
    }

    private class InternalUserFlow(
        private val flow: Flow<String>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(InternalUserCollector(collector))
        }

        private class InternalUserCollector(
            private val collector: FlowCollector<Boolean>,
        ) : FlowCollector<String> {
            override suspend fun emit(value: String) {
                collector.emit(value.getEmailDomain()?.lowercase() == "@internal.example")
            }
        }
    }
}

/** The part of an e-mail address from the '@' on, or null without one. */
private fun String.getEmailDomain(): String? {
    return if (contains('@')) substring(indexOf('@')) else null
}
