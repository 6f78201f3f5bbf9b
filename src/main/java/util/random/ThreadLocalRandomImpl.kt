package util.random

import java.util.Random

/**
 * Implementation of [RandomBase] that delegates the work to a thread local [java.util.Random] instance.
 */
class ThreadLocalRandomImpl : RandomBase() {
    /**
     * Each thread lazily gets its own Random on its first access, so threads never share an
     * instance.
     */
    @JvmField
    val storage = RandomHolder()


    override val random: Random
        get() = storage.get()

    class RandomHolder : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
