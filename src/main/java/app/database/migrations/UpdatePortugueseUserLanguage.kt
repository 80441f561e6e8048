/*
 * Upgrading from version 12 to 13 rewrites UserModel.language for rows whose value starts with the
 * tag built from Locale("PT", "PT").
 */
package app.database.migrations

import language.Language
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration
import java.util.Locale

object UpdatePortugueseUserLanguage : Migration(12, 13) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val oldPortugueseLanguageTag = Locale("PT", "PT").toLanguageTag()
        val newPortugueseLanguageTag = Language.EN.locale.toLanguageTag()
        // The pattern is the old tag joined with %, which makes a prefix match. For example, a
        // stored pt-PT is replaced by the tag of Language.EN's locale.
        database.execSQL("UPDATE UserModel SET language = '$newPortugueseLanguageTag' WHERE language LIKE '$oldPortugueseLanguageTag' || '%'")
    }
}
