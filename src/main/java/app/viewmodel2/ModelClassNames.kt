/*
 * Returns a class's fully qualified name, or null when it has none.
 */
@file:JvmName("ModelClassNames")

package app.viewmodel2

import kotlin.reflect.KClass

fun KClass<*>.getClassNameOf(): String? = qualifiedName
