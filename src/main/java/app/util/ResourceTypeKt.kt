/*
 * Maps a resource id to a ResourceType by asking the context's resources for the id's type name
 * and matching that name against a fixed set.
 */
package app.util

import android.content.Context
import android.content.res.Resources

/**
 * The type of the resource this id names: 0 gives NoResourceId, an id the resources don't hold
 * gives Unknown.
 */
fun Int.getResourceType(context: Context): ResourceType {
    // Id 0 is never a valid resource id, so it is answered before any lookup.
    if (this == 0) return ResourceType.NoResourceId
    val typeName = try {
        context.resources.getResourceTypeName(this)
    } catch (e: Resources.NotFoundException) {
        // getResourceTypeName throws NotFoundException for an id the resources lack; this return
        // leaves the whole function with Unknown.
        return ResourceType.Unknown
    }
    // Drawable and mipmap both give Drawable; any other name, such as style or xml, gives Unknown.
    return when (typeName) {
        "dimen" -> ResourceType.Dimen
        "string" -> ResourceType.String
        "layout" -> ResourceType.Layout
        "drawable", "mipmap" -> ResourceType.Drawable
        "font" -> ResourceType.Font
        "id" -> ResourceType.Id
        "anim" -> ResourceType.Animation
        "animator" -> ResourceType.Animator
        "array" -> ResourceType.TypedArray
        "raw" -> ResourceType.Raw
        "attr" -> ResourceType.Attribute
        "color" -> ResourceType.Color
        else -> ResourceType.Unknown
    }
}
