package identity

import java.util.UUID

/**
 * A fresh random id: [primaryId] is it behind [prefix], [pingbackId] the bare id.
 */
class KeyInfo(prefix: String) {
    val pingbackId: String? = UUID.randomUUID().toString()
    val primaryId: String = prefix + pingbackId
}
