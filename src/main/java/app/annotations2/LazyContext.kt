package app.annotations2

import Gi.y_2
import Ji.b_2
import Ji.k_2
import Li.d_2
import nj.n_2
import xi.G_2

class LazyContext(components: b_2,
                  typeParameterResolver: k_2,
                  val delegateForDefaultTypeQualifiers: Lazy<y_2>) {
    val components: b_2
    val javaTypeResolver: d_2
    val typeParameterResolver: k_2
    /**
     * Read through the supplied Lazy, so it is computed on first access and may be null.
     */
    val defaultTypeQualifiers: y_2? by delegateForDefaultTypeQualifiers
    val module: G_2
        get() = components.m()
    val storageManager: n_2
        get() = components.u()

    init {
        this.components = components
        this.typeParameterResolver = typeParameterResolver
        // Assigned last, because the resolver receives this context.
        javaTypeResolver = d_2(this, typeParameterResolver)
    }
}
