package util.random

import kotlin.random.Random

/**
 * Returns a message that can be used for generating the [IllegalArgumentException] for [Random] functions for empty range.
 */
fun rangeEmptyMessage(
        from: Number, until: Number
): String = "Random range is empty: [$from, $until)."


/**
 * Returns a random integer value in the specified [range].
 */
public fun Random.Default.nextInt(
        range: IntRange
): Int = when {
    range.isEmpty() -> throw IllegalArgumentException("Cannot get random in empty range: $range")
    // nextInt(from, until) excludes until, so last + 1 is passed; for example, 1..6 becomes
    // nextInt(1, 7). This cannot be done when last is MAX_VALUE, because it would overflow.
    range.last < Int.MAX_VALUE -> nextInt(range.first, range.last + 1)
    // Shifting down one keeps the range in bounds: 0..MAX_VALUE becomes nextInt(-1, MAX_VALUE) +
    // 1.
    range.first > Int.MIN_VALUE -> nextInt(range.first - 1, range.last) + 1
    else -> nextInt()
}
