package app.annotations2

import Ni.d_2
import yi.g_2

/**
 * Always passes fromDeclaration = false, the constructor default.
 */
fun LazyContext.createLazyAnnotations(annotationsOwner: d_2): g_2  {
    return LazyAnnotations(this, annotationsOwner, false)
}
