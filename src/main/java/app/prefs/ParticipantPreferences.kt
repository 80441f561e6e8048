/*
 * Stores two boolean participant flags in SharedPreferences through delegated properties that
 * default to false. Callers read them through the public getters and write them either with the
 * setters or by copying the non-null fields of a UserJson.
 */
package app.prefs

import android.content.SharedPreferences
import app.prefs2.BooleanPrefDelegate
import ch.velsator.boardroom.sync.api.models.UserJson

class ParticipantPreferences(
    private val sharedPreferences: SharedPreferences
) {

    private var velsatorPioneerParticipant: Boolean by BooleanPrefDelegate(sharedPreferences, false)
    private var velsatorAmbassadorParticipant: Boolean by BooleanPrefDelegate(sharedPreferences, false)

    /**
     * True only when both keys exist, so a stored false still counts as present even though
     * reading the flags alone cannot tell it apart from the default.
     */
    val hasStoredFlags: Boolean
        get() = sharedPreferences.contains("velsatorPioneerParticipant") && sharedPreferences.contains("velsatorAmbassadorParticipant")

    val velsatorAmbassador: Boolean
        get() = velsatorAmbassadorParticipant

    val velsatorPioneer: Boolean
        get() = velsatorPioneerParticipant

    fun updateFrom(userJson: UserJson) {
        // A null field leaves the stored flag unchanged instead of clearing it.
        userJson.isPioneer?.let { setVelsatorPioneer(it) }
        userJson.isAmbassador?.let { setVelsatorAmbassador(it) }
    }

    fun setVelsatorPioneer(value: Boolean) {
        velsatorPioneerParticipant = value
    }

    fun setVelsatorAmbassador(value: Boolean) {
        velsatorAmbassadorParticipant = value
    }
}
