/*
 * Pairs a room id with its optional logo string, with value equality and hashing over both fields.
 * Two projections match only when id and logo are both equal, and a null logo counts as equal only
 * to another null logo.
 */
package app.model

class RoomIdAndLogoProjection {
    val id: String
    val logo: String?

    constructor(id: String, logo: String?) {
        this.id = id
        this.logo = logo
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomIdAndLogoProjection) return false
        if (id != other.id) return false
        return logo == other.logo
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (logo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RoomIdAndLogoProjection(id=$id, logo=$logo)"
    }

}
