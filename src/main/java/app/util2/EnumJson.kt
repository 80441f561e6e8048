/*
 * Returns an enum constant's Moshi @Json name through reflection, or null when the constant has
 * none.
 */
package app.util2

import com.squareup.moshi.Json

val Enum<*>.jsonName: String?
    get() = declaringJavaClass.getField(name)
        .getAnnotation(Json::class.java)
        ?.name
