/*
 * Guesses the character encoding of a byte array by running a fixed, ordered list of detectors
 * over a sample of its first bytes and returning the match with the highest confidence. The caller
 * sets data and dataLength (or stream) before calling detect(). detect() copies up to 8000 bytes
 * into buffer, fills byteHistogram and hasC1Controls from that copy, and then passes this instance
 * to each enabled entry in SUPPORTED_DECODERS. Detectors read this shared state, so it has to be
 * filled before any of them runs. Each non-null CharsetMatch goes into a list that is sorted by
 * confidence, highest first.
 */
package app.charset;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Bayt verisinin karakter kodlamasını kayıtlı algılayıcılarla tahmin eder.
 */
public final class CharsetDetector {

    /**
     * Sırasıyla denenen algılayıcılar ve etkin olup olmadıkları.
     */
    public static final List<DetectorEntry> SUPPORTED_DECODERS;
    /**
     * İncelenen verinin en fazla ilk 8000 baytı.
     */
    public final byte[] buffer = new byte[8000];
    /**
     * Count of each byte value 0..255 in the sampled buffer, rebuilt on every detect() call. A
     * short is enough because the sample holds at most 8000 bytes, well under 32767.
     */
    public final short[] byteHistogram = new short[256];
    /**
     * Input bytes that detect() samples. It must hold at least dataLength bytes, or the copy loop
     * runs past its end.
     */
    public byte[] data;
    /**
     * detect() never reads this field; CharsetMatch stores it in place of the bytes when it is not
     * null.
     */
    public InputStream stream;
    /**
     * Number of valid bytes in data; only the first 8000 are sampled.
     */
    public int dataLength;
    /**
     * Tamponda C1 kontrol baytı (0x80-0x9F) bulunup bulunmadığı.
     */
    public boolean hasC1Controls = false;
    /**
     * Number of bytes actually copied into buffer, min(dataLength, 8000); detectors use it as the
     * limit of the sample.
     */
    public int length;

    public CharsetDetector() {
    }

    /**
     * Tamponda en yüksek güvene sahip eşleşmeyi döndürür. Hiçbir algılayıcı eşleşmezse null döndürür.
     *
     * @return En yüksek güvenli {@link CharsetMatch} .
     */
    public CharsetMatch detect() {
        final List<CharsetMatch> list = new ArrayList<CharsetMatch>();

        // Clamp the copy to the buffer size, so dataLength 10000 copies 8000 bytes and dataLength
        // 300 copies 300.
        int copyLength = dataLength;
        if (copyLength > buffer.length) {
            copyLength = buffer.length;
        }

        int i = 0;
        for (; i < copyLength; i++) {
            buffer[i] = data[i];
        }
        // i ends equal to copyLength, so length records the sample size even when it is 0.
        length = i;

        // Bayt histogramını çıkar ve C1 kontrol baytlarını ara.
        Arrays.fill(byteHistogram, (short) 0);
        for (int j = 0; j < length; j++) {
            // Masking turns the signed Java byte into an index from 0 to 255; for example, byte
            // -61 becomes 195 instead of a negative index.
            final int bse = buffer[j] & 0x00FF;

            byteHistogram[bse] += 1;
        }
        // Reset first because the instance can be reused, and a C1 byte from an earlier sample
        // must not carry over.
        hasC1Controls = false;
        // Any single byte in 0x80..0x9F sets the flag; the scan stops at the first one found.
        for (int j = 0x80; j <= 0x9F; j += 1) {
            if (byteHistogram[j] != 0) {
                hasC1Controls = true;
                break;
            }
        }

        // Entries run in registration order, and entries with enabled false are skipped
        // completely.
        for (int j = 0; j < SUPPORTED_DECODERS.size(); j++) {
            final DetectorEntry entry = SUPPORTED_DECODERS.get(j);
            if (entry.enabled) {
                // A null result means the detector found no match; only non-null matches are
                // ranked.
                final CharsetMatch m = entry.detector.K0(this);
                if (m != null) {
                    list.add(m);
                }
            }
        }
        // Sorting ascends by confidence and the reverse puts the highest first. Because the sort
        // is stable and the reverse flips tied runs, the entry registered later wins when two
        // confidences are equal.
        Collections.sort(list);
        Collections.reverse(list);
        final CharsetMatch bestMatch[] = list.toArray(new CharsetMatch[list.size()]);
        // toArray never returns null, so only the empty case matters here.
        if (bestMatch != null && bestMatch.length != 0) {
            return bestMatch[0];
        }
        // No enabled detector produced a match, including when the sample is empty.
        return null;
    }

    /**
     * Bir algılayıcı ve etkin olup olmadığı.
     */
    public static final class DetectorEntry {

        /**
         * Used only through K0(CharsetDetector), which detect() calls when enabled is true.
         */
        public final android.support.v4.media.a_2 detector;

        public final boolean enabled;

        public DetectorEntry(final android.support.v4.media.a_2 detector, final boolean enabled) {
            this.detector = detector;
            this.enabled = enabled;
        }
    }

    static {
        // Order here decides which match wins on a tie in detect(). The last four IBM entries are
        // registered but disabled.
        final List<DetectorEntry> list = new ArrayList<>();
        list.add(new DetectorEntry(new Utf8Detector(), true));
        list.add(new DetectorEntry(new UnicodeDetector.Utf16BeDetector(), true));
        list.add(new DetectorEntry(new UnicodeDetector.Utf16LeDetector(), true));
        list.add(new DetectorEntry(new UnicodeDetector.Utf32BeDetector(), true));
        list.add(new DetectorEntry(new UnicodeDetector.Utf32LeDetector(), true));
        list.add(new DetectorEntry(new MultiByteDetector.ShiftJisDetector(), true));
        list.add(new DetectorEntry(new Iso2022Detector.Iso2022JpDetector(), true));
        list.add(new DetectorEntry(new Iso2022Detector.Iso2022CnDetector(), true));
        list.add(new DetectorEntry(new Iso2022Detector.Iso2022KrDetector(), true));
        list.add(new DetectorEntry(new MultiByteDetector.Gb18030Detector(), true));
        list.add(new DetectorEntry(new MultiByteDetector.EucDetector.EucJpDetector(), true));
        list.add(new DetectorEntry(new MultiByteDetector.EucDetector.EucKrDetector(), true));
        list.add(new DetectorEntry(new MultiByteDetector.Big5Detector(), true));
        list.add(new DetectorEntry(new SingleByteDetector.Iso8859_1Detector(), true));
        list.add(new DetectorEntry(new SingleByteDetector.Iso8859_2Detector(), true));
        list.add(new DetectorEntry(new SingleByteDetector.Iso8859_5RuDetector(), true));
        list.add(new DetectorEntry(new SingleByteDetector.Iso8859_6ArDetector(), true));
        list.add(new DetectorEntry(new SingleByteDetector.Iso8859_7ElDetector(), true));
        list.add(new DetectorEntry(new SingleByteDetector.Iso8859_8IHeDetector(), true));
        list.add(new DetectorEntry(new SingleByteDetector.Iso8859_8HeDetector(), true));
        list.add(new DetectorEntry(new SingleByteDetector.Windows1251Detector(), true));
        list.add(new DetectorEntry(new SingleByteDetector.Windows1256Detector(), true));
        list.add(new DetectorEntry(new SingleByteDetector.Koi8RDetector(), true));
        list.add(new DetectorEntry(new SingleByteDetector.Iso8859_9TrDetector(), true));
        // Bunlar varsayılan olarak devre dışı
        list.add(new DetectorEntry(new SingleByteDetector.Ibm424HeRtlDetector(), false));
        list.add(new DetectorEntry(new SingleByteDetector.Ibm424HeLtrDetector(), false));
        list.add(new DetectorEntry(new SingleByteDetector.Ibm420ArRtlDetector(), false));
        list.add(new DetectorEntry(new SingleByteDetector.Ibm420ArLtrDetector(), false));
        // Wrapped so the ordered list cannot be changed after class initialisation.
        SUPPORTED_DECODERS = Collections.unmodifiableList(list);
    }
}
