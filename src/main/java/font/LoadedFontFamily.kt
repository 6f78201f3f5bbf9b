/*
 * Describes a font family with no state of its own, so every instance equals every other and all
 * share one hash code taken from the class.
 */
package font

class LoadedFontFamily() : FontFamily() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedFontFamily) return false

        return true
    }

    override fun hashCode(): Int {
        return LoadedFontFamily::class.hashCode()
    }

    override fun toString(): String {
        return "LoadedFontFamily(typeface=null)"
    }
}
