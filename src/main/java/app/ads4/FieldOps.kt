/*
 * Gathers unrelated static helpers in one object: arithmetic on numbers held as six 32-bit limbs
 * modulo p, plus small UI and type-checking helpers. Multiplication and squaring write a
 * twelve-limb product into a scratch array and then pass it to reduce, which uses 2^192 ≡ 2^32 +
 * 4553 (mod p) to fold the upper six limbs into the lower six. Limbs are read as unsigned by
 * masking each Int with MASK after widening. As a graph neighbor source, the object maps a value
 * parameter to the originals of the parameters it overrides.
 */
package app.ads4

import android.graphics.Shader
import android.support.v4.media.a_2
import com.telsavo.R
import descriptors.ClassDecl
import descriptors.TypeParam
import descriptors.ValueParam
import dispatch.BrushSpec
import font.FontSpec
import font.FontWeight
import graph.GraphWalk
import inlining.InlineClassCheck
import names.KnownNames
import paint.Brush
import paint.Colors
import paint.ShaderBrush
import paint.SolidBrush
import resolve.DescriptorQueries
import typeops.TypeOps
import types.TypeRef

object FieldOps : GraphWalk.Neighbors<ValueParam> {

    /**
     * Turns a sign-extended Int back into its unsigned 32-bit value, so -1 becomes 4294967295.
     */
    private const val MASK = 0xFFFFFFFFL

    /** `p = 2^192 - 2^32 - 4553` as six little-endian limbs. */
    @JvmField
    val modulusLimbs = intArrayOf(-4553, -2, -1, -1, -1, -1)

    /** `p^2` as twelve little-endian limbs. */
    @JvmField
    val mulConstants = intArrayOf(20729809, 9106, 1, 0, 0, 0, -9106, -3, -1, -1, -1, -1)

    /** `2^384 - p^2` as eight little-endian limbs. */
    @JvmField
    val negModulusLimbs = intArrayOf(-20729809, -9107, -2, -1, -1, -1, 9105, 2)

    /**
     * Callers that read these attributes by position depend on this order.
     */
    @JvmField
    val mediaRouteButtonAttrs = intArrayOf(
        android.R.attr.minWidth, android.R.attr.minHeight,
        R.attr.externalRouteEnabledDrawable, R.attr.externalRouteEnabledDrawableStatic, R.attr.mediaRouteButtonTint
    )

    @JvmStatic
    fun fontResource(resId: Int): FontSpec {
        // Always uses the normal weight, so only the resource id differs between calls.
        val weight = FontWeight.normal
        return FontSpec(resId, weight, 0, 0)
    }

    @JvmStatic
    fun brushOf(spec: BrushSpec): Brush? {
        val shader: Shader? = spec.shader
        // A shader wins over a color, and color 0 counts as absent: a null shader with color 0
        // yields null, while a null shader with a nonzero color yields a SolidBrush.
        return if (shader != null || spec.color != 0) {
            if (shader != null) ShaderBrush(shader) else SolidBrush(Colors.fromArgb(spec.color))
        } else {
            null
        }
    }

    /** Folds a twelve-limb product back into six limbs modulo `p`. */
    @JvmStatic
    fun reduce(xt: IntArray, z: IntArray) {
        val pInv = 4553L and MASK
        val x6 = xt[6].toLong() and MASK
        // Each high limb x(i+6) stands for x·2^192, which is x·(2^32 + 4553) mod p, so it adds
        // 4553·x to limb i and x to limb i+1. For example, x6 = 1 adds 4553 to limb 0 and 1 to
        // limb 1. The Long sums stay below 2^64, and ushr 32 carries into the next limb.
        val carry0 = pInv * x6 + (xt[0].toLong() and MASK)
        val z0 = carry0.toInt()
        z[0] = z0
        val x7 = xt[7].toLong() and MASK
        val carry1 = pInv * x7 + x6 + (xt[1].toLong() and MASK) + (carry0 ushr 32)
        val z1 = carry1.toInt()
        z[1] = z1
        val x8 = xt[8].toLong() and MASK
        val carry2 = pInv * x8 + x7 + (xt[2].toLong() and MASK) + (carry1 ushr 32)
        val z2 = carry2.toInt()
        z[2] = z2
        val x9 = xt[9].toLong() and MASK
        val carry3 = pInv * x9 + x8 + (xt[3].toLong() and MASK) + (carry2 ushr 32)
        val z3 = carry3.toInt()
        z[3] = z3
        val x10 = xt[10].toLong() and MASK
        val carry4 = pInv * x10 + x9 + (xt[4].toLong() and MASK) + (carry3 ushr 32)
        z[4] = carry4.toInt()
        val x11 = xt[11].toLong() and MASK
        val carry5 = pInv * x11 + x10 + (xt[5].toLong() and MASK) + (carry4 ushr 32)
        z[5] = carry5.toInt()

        // Fold the overflow above limb 5 back in a second time.
        val top = (carry5 ushr 32) + x11
        val topLow = top and MASK
        val fold0 = pInv * topLow + (z0.toLong() and MASK)
        z[0] = fold0.toInt()
        // top can exceed 32 bits, so its high part is folded in one limb higher than its low part.
        val topHigh = top ushr 32
        val fold1 = pInv * topHigh + topLow + (z1.toLong() and MASK) + (fold0 ushr 32)
        z[1] = fold1.toInt()
        val fold2 = topHigh + (z2.toLong() and MASK) + (fold1 ushr 32)
        z[2] = fold2.toInt()
        val fold3 = (fold2 ushr 32) + (z3.toLong() and MASK)
        z[3] = fold3.toInt()

        // a_2.t0 is called with start index 4 only when limb 3 overflows. A nonzero result, or a
        // top limb of all ones together with a true a_2.o0 against modulusLimbs, sends z through
        // a_2.k with 4553.
        val carry = if (fold3 ushr 32 == 0L) 0 else a_2.t0(z, 6, 4)
        if (carry != 0 || z[5] == -1 && a_2.o0(z, modulusLimbs)) {
            a_2.k(6, 4553, z)
        }
    }

    /** Adds `x * (2^32 + 4553)` to `z` and reduces modulo `p`. */
    @JvmStatic
    fun mulSmall(x: Int, z: IntArray) {
        // When x is zero the addition is skipped, but the final comparison against modulusLimbs
        // still runs.
        if (x != 0) {
            val xl = x.toLong() and MASK
            val carry0 = (4553L and MASK) * xl + (z[0].toLong() and MASK)
            z[0] = carry0.toInt()
            val carry1 = xl + (z[1].toLong() and MASK) + (carry0 ushr 32)
            z[1] = carry1.toInt()
            val carry2 = (carry1 ushr 32) + (MASK and z[2].toLong())
            z[2] = carry2.toInt()
            if ((if (carry2 ushr 32 != 0L) a_2.t0(z, 6, 3) else 0) != 0) {
                a_2.k(6, 4553, z)
                // Returning here skips the second comparison after a_2.k has already been applied.
                return
            }
        }
        if (z[5] != -1 || !a_2.o0(z, modulusLimbs)) {
            return
        }
        a_2.k(6, 4553, z)
    }

    @JvmStatic
    fun isInlineClassType(type: TypeRef): Boolean {
        // The classifier is cast to ClassDecl once it passes the inline-class test, and one
        // specific name is excluded.
        val classifier = type.typeConstructor().declaration()
        if (classifier != null && InlineClassCheck.isInlineClass(classifier) &&
            DescriptorQueries.fqNameOf(classifier as ClassDecl) != KnownNames.excludedInlineClass
        ) {
            return true
        }
        // A type parameter counts when its upper bound does.
        val typeParam = type.typeConstructor().declaration() as? TypeParam
        return typeParam != null && isInlineClassType(TypeOps.upperBoundOf(typeParam))
    }

    override fun neighborsOf(current: ValueParam): Iterable<ValueParam> {
        // Each overridden parameter is replaced by its originalParam before being returned as a
        // neighbor.
        val overridden: Iterable<ValueParam> = current.overriddenParams()
        return overridden.map { it.originalParam() }
    }

    @JvmStatic
    fun mulMod(x: IntArray, y: IntArray, z: IntArray) {
        // A new twelve-limb scratch array is allocated for each call.
        val product = IntArray(12)
        a_2.N0(x, y, product)
        reduce(product, z)
    }

    @JvmStatic
    fun square(x: IntArray, z: IntArray) {
        val product = IntArray(12)
        a_2.i1(x, product)
        reduce(product, z)
    }

    @JvmStatic
    fun squareRepeated(x: IntArray, z: IntArray, count: Int) {
        // The count is checked only after the first reduce, so a count of 0 or less still squares
        // once. A count of 3 gives x^8: x, then z, then z are squared.
        var remaining = count
        val product = IntArray(12)
        a_2.i1(x, product)
        while (true) {
            reduce(product, z)
            if (--remaining <= 0) {
                return
            }
            a_2.i1(z, product)
        }
    }

    @JvmStatic
    fun reduceIfCarry(x: IntArray, y: IntArray, z: IntArray) {
        // A nonzero result from a_2.p1 sends z through a_2.s1 with 6 limbs and 4553.
        if (a_2.p1(x, y, z) != 0) {
            a_2.s1(6, 4553, z)
        }
    }
}
