package app.metadata.mapping

import Ri.c_2
import Ri.k_2
import Ri.q_2
import Ri.s_2
import oj.u0_2
import xi.D_2
import xi.f_2

object ModelMapper {

    fun mapClassKind(kind: c_2.c_3?): f_2 = when (kind) {
        c_2.c_3.CLASS -> f_2.CLASS
        c_2.c_3.INTERFACE -> f_2.INTERFACE
        c_2.c_3.ENUM_CLASS -> f_2.ENUM_CLASS
        c_2.c_3.ENUM_ENTRY -> f_2.ENUM_ENTRY
        c_2.c_3.ANNOTATION_CLASS -> f_2.ANNOTATION_CLASS
        // Companion objects map to plain OBJECT, so that difference is lost.
        c_2.c_3.OBJECT, c_2.c_3.COMPANION_OBJECT -> f_2.OBJECT
        else -> f_2.CLASS
    }

    /**
     * Null or unlisted modality falls back to FINAL. Null or unlisted kinds in mapClassKind fall
     * back to CLASS.
     */
    fun mapModality(modality: k_2?): D_2 = when (modality) {
        k_2.FINAL -> D_2.FINAL
        k_2.OPEN -> D_2.OPEN
        k_2.ABSTRACT -> D_2.ABSTRACT
        k_2.SEALED -> D_2.SEALED
        else -> D_2.FINAL
    }

    fun mapProjectionVariance(projection: q_2.b_2.c_2): u0_2 = when (projection) {
        q_2.b_2.c_2.IN -> u0_2.IN_VARIANCE
        q_2.b_2.c_2.OUT -> u0_2.OUT_VARIANCE
        q_2.b_2.c_2.INV -> u0_2.INVARIANT
        // Callers must handle star projections before calling, or IllegalArgumentException is
        // thrown.
        q_2.b_2.c_2.STAR -> throw IllegalArgumentException("Only IN, OUT and INV are supported. Actual argument: $projection")
    }

    /**
     * No else branch, so a new constant breaks compilation instead of being mapped silently.
     */
    fun mapVariance(variance: s_2.c_2): u0_2 = when (variance) {
        s_2.c_2.IN -> u0_2.IN_VARIANCE
        s_2.c_2.OUT -> u0_2.OUT_VARIANCE
        s_2.c_2.INV -> u0_2.INVARIANT
    }
}
