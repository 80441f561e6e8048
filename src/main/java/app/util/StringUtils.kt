package app.util

object StringUtils {

    /**
     * The initials as an avatar shows them: upper case, without surrounding blanks.
     */
    fun getInitials(initials: String): String = initials.trim().uppercase()
}
