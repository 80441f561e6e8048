/*
 * Holds setup details under a fixed default id, and every other field defaults to null.
 */
package app.model

import java.util.Date

data class SetupDataModel(
        val id: String = "default_setup",
        val email: String? = null,
        val phone: String? = null,
        val joinedAt : Date? = null,
        val userId : String? = null,
        val authState: String? = null,
        val elnoLorToken: String? = null
){
    companion object
}
