package app.signing;

import android.graphics.ImageDecoder;

/** Memory-size configuration for ImageDecoder. */
public final class DecoderPolicy {
    /** Apply the low-RAM memory size policy. */
    public static void applyMemorySizePolicy(ImageDecoder decoder) {
        // Favours lower memory use over output quality when decoding.
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}
