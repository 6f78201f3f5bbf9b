/*
 * Decides whether a platform Typeface must be faked bold or italic because the matched font lacks
 * the requested weight or style, and builds the adjusted typeface when it must. Values that are
 * not Typeface instances, or that need no change, come back untouched.
 */
package font

import android.graphics.Typeface
import android.os.Build

object TypefaceCompat {

    fun synthesize(
        synthesis: Int,
        typeface: Any,
        font: Font,
        requestedWeight: FontWeight,
        fontStyle: Int,
    ): Any {
        if (typeface !is Typeface) return typeface

        // synthesis: 1 = weight and style, 2 = weight only, 3 = style only
        val needsWeightSynthesis =
            (synthesis == 1 || synthesis == 2) &&
                    (requestedWeight != font.weight)

        // Weight is only faked upward across the semi-bold line: asking for 700 from a 400 font
        // qualifies, but asking for 300 from a 400 font, or 800 from a 600 font, does not.
        val weightNeedsSynthesis = needsWeightSynthesis && (
                requestedWeight >= FontWeight.SEMI_BOLD && font.weight < FontWeight.SEMI_BOLD
                )

        val needsStyleSynthesis =
            (synthesis == 1 || synthesis == 3) &&
                    (fontStyle != font.style)

        if (!weightNeedsSynthesis && !needsStyleSynthesis) {
            return typeface
        }

        // Both branches end by creating a new typeface from the one passed in, and the SDK check
        // picks which creation call is available on the device.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // API before Pie (28) only supports simple styles, so we need to convert weight
            // to appropriate flags
            val isItalic = needsStyleSynthesis &&
                    fontStyle == 1 // italic

            val weightAsStyle =
                if (weightNeedsSynthesis && isItalic) {
                    Typeface.BOLD_ITALIC
                } else if (weightNeedsSynthesis) {
                    Typeface.BOLD
                } else if (isItalic) {
                    Typeface.ITALIC
                } else {
                    0 // Typeface.NORMAL
                }

            return Typeface.create(typeface, weightAsStyle)
        } else {
            // From Pie on, the exact requested weight is passed, for example 700 rather than a
            // bold flag; when only style is faked, the font's own weight is kept, so a 400 font
            // stays 400.
            val fontWeightInt =
                    if (weightNeedsSynthesis) requestedWeight.weight else font.weight.weight

            val isItalic =
                if (needsStyleSynthesis) {
                    fontStyle == 1
                } else {
                    font.style == 1
                }

            return TypefaceFactory.createTypeface(typeface, fontWeightInt, isItalic)
        }
    }
}
