/*
 * Builds a display string for the phone number returned by the sync call. The number is parsed
 * with libphonenumber, formatted in international style and prefixed with a flag emoji for its
 * region. Each step sits in a safe-call chain, so a missing or unparsable number yields null
 * instead of an exception.
 */
package app.profile

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import app.auth.ApiService
import java.util.Locale
import timber.log.Timber

class PhoneNumberFormatter(
    private val phoneNumberUtil: PhoneNumberUtil,
    private val setupRepository: ApiService
) {

    suspend fun getFormattedPhoneNumber(): String? = loadStoredPhone()
        ?.let { parsePhoneNumber(it) }
        ?.let { formatForDisplay(it) }

    private suspend fun loadStoredPhone() = setupRepository.sync()

    /**
     * A thrown NumberParseException is logged and becomes null, so callers never see that exception.
     */
    private fun parsePhoneNumber(rawNumber: String): PhoneNumber? {
        return try {
            // With an empty default region, the input must start with + and a country code;
            // otherwise parse throws, and this method returns null.
            phoneNumberUtil.parse(rawNumber, "")
        } catch (e: NumberParseException) {
            Timber.w(e)
            null
        }
    }

    private fun formatForDisplay(phoneNumber: PhoneNumber): String {
        return "${getCountryFlag(phoneNumber)} ${formatInternational(phoneNumber)}"
    }

    private fun formatInternational(phoneNumber: PhoneNumber): String {
        return phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    }

    private fun getCountryFlag(phoneNumber: PhoneNumber): String {
        val regionCode = getRegionCodeForPhone(phoneNumber)
        return regionCodeToFlag(regionCode)
    }

    private fun getRegionCodeForPhone(phoneNumber: PhoneNumber): String {
        // A null region becomes empty, and regionCodeToFlag returns that unchanged, so the display
        // string then begins with a space.
        return phoneNumberUtil.getRegionCodeForNumber(phoneNumber) ?: ""
    }

    // Turns a two-letter region code into its pair of regional indicator symbols (flag emoji).
    private fun regionCodeToFlag(regionCode: String): String {
        // Any code that is not exactly two characters, including an empty one, is returned as is.
        if (regionCode.length != 2) return regionCode

        val upperCode = regionCode.uppercase(Locale.getDefault())
        val offset = Character.codePointAt("A", 0)
        // Each letter is shifted from A to regional indicator A (0x1F1E6); for example, in "CH", C
        // is 2 past A and becomes 0x1F1E8, and H becomes 0x1F1ED.
        val firstChar = Character.codePointAt(upperCode, 0) - offset + 0x1F1E6
        val secondChar = Character.codePointAt(upperCode, 1) - offset + 0x1F1E6

        // The letter check runs after the arithmetic, so for a code such as "0A" the computed
        // values are discarded and the code is returned unchanged.
        return if (upperCode[0].isLetter() && upperCode[1].isLetter()) {
            String(Character.toChars(firstChar)) + String(Character.toChars(secondChar))
        } else {
            regionCode
        }
    }
}
