/*
 * Holds optional request text as a value with data-class equality.
 */
package sync2

data class MiriRaTeaserRequestDetailsInput(
    val requestText: String?
)
