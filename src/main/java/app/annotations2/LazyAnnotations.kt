package app.annotations2

import Aj.k_2
import Ni.a_2
import Ni.d_2
import Wh.r_2
import nj.h_2
import ui.j_2
import yi.g_2

class LazyAnnotations(c: LazyContext, annotationOwner: d_2,
                      fromDeclaration: Boolean = false) : g_2 {
    private val context: LazyContext
    private val annotationOwner: d_2
    private val fromDeclaration: Boolean
    private val annotations: h_2<a_2, yi.c_2>
    /**
     * Yields the owner's annotations converted by the function built in init, plus one extra
     * descriptor built for a fixed name.
     */
    override fun iterator(): Iterator<yi.c_2> {
        return k_2.s(k_2.G(k_2.A(r_2.b0(annotationOwner.annotations),
                annotations),
                Hi.c_2.a.a(j_2.a_2.y,
                        annotationOwner,
                        context))).iterator()
    }

    override fun b(fqName: Wi.c_2): yi.c_2? {
        val annotation: a_2? = annotationOwner.b(fqName)
        return if (annotation != null) {
            val annotationDescriptor: yi.c_2? = annotations.invoke(annotation)
            // A null conversion falls back to the same builder used when the owner lacks the
            // annotation.
            if (annotationDescriptor != null) annotationDescriptor else Hi.c_2.a.a(
                    fqName, annotationOwner,
                    context)
        } else Hi.c_2.a.a(fqName, annotationOwner,
                context)
    }

    override fun isEmpty(): Boolean {
        // E() alone can make this non-empty even with no listed annotations.
        return annotationOwner.annotations.isEmpty() && !annotationOwner.E()
    }

    init {
        this.context = c
        this.annotationOwner = annotationOwner
        this.fromDeclaration = fromDeclaration
        // Built from the context's storage manager. Its result may be null, which b() handles.
        annotations = c.components.u().b { annotation: a_2 ->
            Hi.c_2.a.e(
                    annotation, this.context,
                    this.fromDeclaration)
        }
    }
}
