package app.profile

import Gg.h_2
import Gg.i_2
import Gg.n_2
import app.auth.ApiService
import java.util.Locale
import timber.log.Timber

class PhoneNumberFormatter(
    private val phoneNumberUtil: i_2,
    private val setupRepository: ApiService
) {

    /**
     * Returns null when no phone is stored or the stored value fails to parse.
     */
    suspend fun getFormattedPhoneNumber(): String? = loadStoredPhone()
        ?.let { parsePhoneNumber(it) }
        ?.let { formatForDisplay(it) }

    private suspend fun loadStoredPhone() = setupRepository.sync()

    /**
     * A thrown h_2 is logged and becomes null, so callers never see that exception.
     */
    private fun parsePhoneNumber(rawNumber: String): n_2? {
        return try {
            phoneNumberUtil.L(rawNumber, "")
        } catch (e: h_2) {
            Timber.w(e)
            null
        }
    }

    private fun formatForDisplay(phoneNumber: n_2): String {
        // The flag and the number are joined by one space. A region that isn't two letters is
        // shown as is in place of the flag.
        return "${getCountryFlag(phoneNumber)} ${formatInternational(phoneNumber)}"
    }

    private fun formatInternational(phoneNumber: n_2): String {
        return phoneNumberUtil.k(phoneNumber, i_2.b_2.INTERNATIONAL)
    }

    private fun getCountryFlag(phoneNumber: n_2): String {
        val regionCode = getRegionCodeForPhone(phoneNumber)
        return regionCodeToFlag(regionCode)
    }

    private fun getRegionCodeForPhone(phoneNumber: n_2): String {
        return phoneNumberUtil.w(phoneNumber)
    }

    // Turns a two-letter region code into its pair of regional indicator symbols (flag emoji).
    private fun regionCodeToFlag(regionCode: String): String {
        // Codes that aren't exactly two characters are returned unchanged.
        if (regionCode.length != 2) return regionCode

        val upperCode = regionCode.uppercase(Locale.getDefault())
        val offset = Character.codePointAt("A", 0)
        // Example: "DE" gives D-A=3, so 0x1F1E6+3=0x1F1E9, and E gives 0x1F1EA.
        val firstChar = Character.codePointAt(upperCode, 0) - offset + 0x1F1E6
        val secondChar = Character.codePointAt(upperCode, 1) - offset + 0x1F1E6

        // Code points are computed first but only used when both characters are letters.
        return if (upperCode[0].isLetter() && upperCode[1].isLetter()) {
            String(Character.toChars(firstChar)) + String(Character.toChars(secondChar))
        } else {
            regionCode
        }
    }
}
