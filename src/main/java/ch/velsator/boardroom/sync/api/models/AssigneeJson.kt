package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi model of an assignee: a required type, plus a member id, email, name and nested member
 * that may each be null or absent.
 */
@JsonClass(generateAdapter = true)
class AssigneeJson(
    @Json(name = "type")
    val type: AssigneeType,
    @Json(name = "member_id")
    val memberId: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "member")
    val member: MemberJson?
)
