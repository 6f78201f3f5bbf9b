/*
 * Holds one detection result: a confidence and an encoding name, plus a reference to the input the
 * detector was looking at. It takes either the detector's stream or its data array with
 * dataLength, never both, and prefers the stream when one is set. Matches compare by confidence
 * alone, which is what lets CharsetDetector.detect() rank them.
 */
package app.charset;

import java.io.InputStream;

/**
 * {@link CharsetDetector#detect()} çağrısının sonucu
 */
public final class CharsetMatch implements Comparable {

    /**
     * Score from the detector; compareTo orders on this value alone.
     */
    public final int confidence;
    public final String name;

    /**
     * Set only when bytes is used; it stays 0 when a stream is held.
     */
    public int rawLength;

    public byte[] bytes = null;
    public InputStream stream = null;

    /**
     * The encoding name comes from the decoder itself, not from the caller, and the decoder's h0()
     * is called once the name is read.
     */
    public CharsetMatch(final CharsetDetector detector, final android.support.v4.media.a_2 decoder,
            final int confidence) {
        this.confidence = confidence;
        if (detector.stream != null) {
            stream = detector.stream;
        } else {
            bytes = detector.data;
            rawLength = detector.dataLength;
        }
        this.name = decoder.i0();
        decoder.h0();
    }

    /**
     * Same input capture as the other constructor, but the caller supplies the name directly.
     */
    public CharsetMatch(final CharsetDetector detector, final int confidence, final String name) {
        this.confidence = confidence;
        if (detector.stream != null) {
            stream = detector.stream;
        } else {
            bytes = detector.data;
            rawLength = detector.dataLength;
        }
        this.name = name;
    }

    /**
     * Eşleşmeleri güven değerine göre sıralar.
     */
    @Override
    public int compareTo(final Object other) {
        // Ascending by confidence, so 80 sorts before 100. Passing anything other than a
        // CharsetMatch throws ClassCastException.
        final int thisConfidence = confidence;
        final int otherConfidence = ((CharsetMatch) other).confidence;

        if (thisConfidence > otherConfidence) {
            return 1;
        }
        if (thisConfidence < otherConfidence) {
            return -1;
        }
        return 0;
    }
}
