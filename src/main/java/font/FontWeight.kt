/*
 * Wraps an integer font weight, which is checked at construction to lie in 1..1000. Instances are
 * ordered, compared and hashed by that number alone, so two separately built weights of equal
 * value are interchangeable. The companion holds the nine standard steps from 100 to 900, and
 * aliases that point at the same instances. ALL_WEIGHTS lists every step in ascending order.
 */
package font

class FontWeight
constructor(
    val weight: Int,
) : Comparable<FontWeight> {
    override fun compareTo(other: FontWeight): Int =
        weight.compareTo(other.weight)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false

        if (weight != other.weight) return false

        return true
    }

    override fun hashCode(): Int {
        return weight.toInt()
    }

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    @Suppress("unused")
    companion object {
        private val THIN = FontWeight(100)
        private val EXTRA_LIGHT = FontWeight(200)
        val LIGHT = FontWeight(300)
        val NORMAL = FontWeight(400)
        val MEDIUM = FontWeight(500)
        val SEMI_BOLD = FontWeight(600)
        val BOLD = FontWeight(700)
        private val EXTRA_BOLD = FontWeight(800)
        private val BLACK = FontWeight(900)

        val REGULAR = NORMAL
        val MEDIUM_ALIAS = MEDIUM
        val SEMI_BOLD_ALIAS = SEMI_BOLD

        val ALL_WEIGHTS = listOf(THIN, EXTRA_LIGHT, LIGHT, NORMAL, MEDIUM, SEMI_BOLD, BOLD, EXTRA_BOLD, BLACK)
    }

    init {
        // Values outside the range, such as FontWeight(0) or FontWeight(1001), throw
        // IllegalArgumentException with the message below.
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }
}
