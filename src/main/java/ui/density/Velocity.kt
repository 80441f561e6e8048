package ui.density

/**
 * A two-dimensional vector that holds velocity in a two-dimensional coordinate system.
 *
 * [Velocity] adopts the inline class mechanism. It contains only two [Float]s, so it costs constant 64
 * bits’ memory.
 *
 * Velocities are represented in pixels/second.
 */
inline class Velocity internal constructor(private val packedValue: Long) {

    /**
     * The horizontal component of the velocity in pixels per second.
     */
    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    /**
     * The vertical component of the velocity in pixels per second.
     */
    val y: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    /**
     * Returns a copy of this [Velocity] with the given components replaced.
     */
    fun copy(x: Float = this.x, y: Float = this.y): `Velocity` = Velocity(x, y)

    /**
     * The sum of the velocities of two [Velocity]s.
     */
    operator fun plus(other: `Velocity`) = Velocity(
        x + other.x,
        y + other.y
    )

    /**
     * The difference of the velocities of two [Velocity]s.
     */
    operator fun minus(other: `Velocity`) = Velocity(
        x - other.x,
        y - other.y
    )

    /**
     * Multiplication operator. Returns a [Velocity] whose dimensions are multiplied by the
     * given scalar.
     */
    operator fun times(operand: Float) = Velocity(
        x * operand,
        y * operand
    )

    /**
     * The packed Long holds x in the high 32 bits and y in the low 32 bits; Zero has both as 0f.
     */
    companion object {
        /** A velocity of zero pixels/second */
        val Zero = Velocity(0f, 0f)
    }

    /**
     * For example, Velocity(1.5f, -2f) prints as "(1.5, -2.0) px/sec".
     */
    override fun toString(): String = "($x, $y) px/sec"
}

/**
 * Builds a [Velocity] with x in the high 32 bits and y in the low 32 bits, as its getters read them.
 */
fun Velocity(x: Float, y: Float): Velocity =
    Velocity((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
