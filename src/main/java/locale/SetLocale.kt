package locale

import android.content.Context
import app.coroutines.CoroutineRunner
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import language.Language
import language.LanguageSettings
import language.SharedPrefsLanguageStore
import java.util.Locale

/**
 * Makes the user's language (a tag such as "de") the app's language: stored for the next start and
 * applied to the app's resources now. A missing tag or one the app does not offer fails with
 * CantSetLocale.
 */
class SetLocale(
    private val context: Context,
    private val store: SharedPrefsLanguageStore
) : CoroutineRunner<String?, Either<Failure, Unit>>() {

    override suspend fun runTask(scope: String?): Either<Failure, Unit> {
        val language = scope?.let { Language.fromLocale(Locale.forLanguageTag(it)) }
            ?: return Either.Failure(Failure.CantSetLocale)
        store.language = language
        LanguageSettings.applyLanguage(context, language)
        return Either.Success(Unit)
    }
}
