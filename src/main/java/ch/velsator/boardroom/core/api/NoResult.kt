/*
 * Marks a reply whose payload has no fields; NoResultJsonAdapter handles it.
 */
package ch.velsator.boardroom.core.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NoResult
