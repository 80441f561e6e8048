package app.fragment.errors

import androidx.fragment.app.Fragment

/**
 * Exception carrying information about which fragment it was thrown for.
 */
abstract class FragmentAwareException(
        val fragment: Fragment,
        message: String
) : RuntimeException(message)
