package app.charset;

/**
 * Ayrı ISO-2022 kodlamalarını tespit eden algılayıcıların üst sınıfı.
 */
public abstract class Iso2022Detector extends android.support.v4.media.a_2 {

    /**
     * Veri bloğunu kaçış dizilerine göre puanlar.
     *
     * @param dataLength Veri dizisindeki geçerli bayt sayısı
     * @param data Tespitin yapılacağı veri dizisi
     * @param sequences Kodlamaya ait kaçış dizileri
     * @return Verinin puanı
     */
    public static int scoreIso2022(final int dataLength, final byte [] data,
            final byte [][] sequences) {

        int score = 0;
        int hits = 0;
        int misses = 0;
        int shifts = 0;

        encodingLoop:
        for (int i = 0; i < dataLength; i += 1) {
            // ch keeps the signed byte. 0x0E, 0x0F and 0x1B are all below 0x80, so the comparisons
            // are unaffected.
            int ch = data[i];
            if (data[i] == 0x1b) {
                sequenceLoop:
                for (int s = 0; s < sequences.length; s += 1) {
                    final byte [] seq = sequences[s];

                    // A sequence longer than the bytes left cannot match and is skipped.
                    if (dataLength - i < seq.length) {
                        continue;
                    }
                    // Starts at 1 because data[i] is already known to be ESC, the first byte of
                    // every sequence.
                    for (int j = 1; j < seq.length; j += 1) {
                        if (seq[j] != data[i + j]) {
                            continue sequenceLoop;
                        }
                    }
                    hits += 1;
                    // Together with the loop increment, this skips the whole matched sequence so
                    // its bytes are not scanned again.
                    i += seq.length - 1;
                    continue encodingLoop;
                }
                // An ESC that matches none of the sequences counts against the encoding.
                misses += 1;
            }
            // Shift-out and shift-in bytes add to the evidence total, not to hits.
            if (ch == 0x0e || ch == 0x0f) {
                shifts += 1;
            }
        }
        // No recognised sequence means no match. This also keeps the division below from dividing
        // by zero.
        if (hits == 0) {
            return 0;
        }

        // Tanınan ve tanınmayan kaçış dizilerinin oranına göre puan
        score = (100 * hits - 100 * misses) / (hits + misses);

        // Kaçış ve kaydırma sayısı azsa puanı düşür
        final int totalEscapeSequences = hits + shifts;

        // Example: 3 hits, 1 miss and no shifts give (300 - 100) / 4 = 50, then 50 - 2 * 10 = 30.
        if (totalEscapeSequences < 5) {
            score -= (5 - totalEscapeSequences) * 10;
        }
        if (score < 0) {
            score = 0;
        }

        // The result stays within 0 to 100. Reaching 100 needs no misses and at least five hits
        // plus shifts.
        return score;
    }

    /**
     * ISO-2022-CN kodlamasına ait kaçış dizilerini arar.
     */
    public static final class Iso2022CnDetector extends Iso2022Detector {

        /**
         * Every entry must begin with ESC (0x1b), because scoreIso2022 compares only the bytes
         * after it.
         */
        public final byte[][] sequences = {
                {0x1b, 0x24, 0x29, 0x41},    // ESC $ ) A      GB2312 (GB)
                {0x1b, 0x24, 0x29, 0x47},    // ESC $ ) G      CNS-11643 Düzlem 1
                {0x1b, 0x24, 0x2a, 0x48},    // ESC $ * H      CNS-11643 Düzlem 2
                {0x1b, 0x24, 0x29, 0x45},    // ESC $ ) E      ISO-IR-165
                {0x1b, 0x24, 0x2b, 0x49},    // ESC $ + I
                {0x1b, 0x24, 0x2b, 0x4a},    // ESC $ + J
                {0x1b, 0x24, 0x2b, 0x4b},    // ESC $ + K
                {0x1b, 0x24, 0x2b, 0x4c},    // ESC $ + L
                {0x1b, 0x24, 0x2b, 0x4d},    // ESC $ + M
                {0x1b, 0x4e},        // ESC N
                {0x1b, 0x4f},        // ESC O
        };

        @Override
        public final CharsetMatch K0(final CharsetDetector det) {
            // Reads the capped buffer, so only the first 8000 bytes are scored.
            final byte [] data = det.buffer;
            final int dataLength = det.length;

            int score = scoreIso2022(dataLength, data, sequences);

            // A zero score reports no match rather than a zero-confidence match.
            if (score == 0) {
                return null;
            }
            return new CharsetMatch(det, this, score);

        }

        @Override
        public final String i0() {
            return "ISO-2022-CN";
        }
    }

    /**
     * ISO-2022-KR kodlamasına ait kaçış dizisini arar.
     */
    public static final class Iso2022KrDetector extends Iso2022Detector {

        public final byte[][] sequences = {
                {0x1b, 0x24, 0x29, 0x43},        // ESC $ ) C      KS C 5601
        };

        @Override
        public final CharsetMatch K0(final CharsetDetector det) {
            final byte [] data = det.buffer;
            final int dataLength = det.length;

            final int score = scoreIso2022(dataLength, data, sequences);
            if (score == 0) {
                return null;
            }
            return new CharsetMatch(det, this, score);
        }

        @Override
        public final String i0() {
            return "ISO-2022-KR";
        }
    }

    /**
     * ISO-2022-JP kodlamasına ait kaçış dizilerini arar.
     */
    public static final class Iso2022JpDetector extends Iso2022Detector {

        public final byte[][] sequences = {
                {0x1b, 0x24, 0x28, 0x43},    // ESC $ ( C      KS C 5601
                {0x1b, 0x24, 0x28, 0x44},    // ESC $ ( D      JIS X 0212-1990
                {0x1b, 0x24, 0x40},        // ESC $ @        JIS C 6226-1978
                {0x1b, 0x24, 0x41},        // ESC $ A        GB 2312-80
                {0x1b, 0x24, 0x42},        // ESC $ B        JIS X 0208-1983
                {0x1b, 0x26, 0x40},        // ESC & @
                {0x1b, 0x28, 0x42},        // ESC ( B        ASCII
                {0x1b, 0x28, 0x48},        // ESC ( H
                {0x1b, 0x28, 0x49},        // ESC ( I        Yarı genişlik Katakana
                {0x1b, 0x28, 0x4a},        // ESC ( J        JIS-Roman
                {0x1b, 0x2e, 0x41},        // ESC . A        ISO 8859-1 Latin-1
                {0x1b, 0x2e, 0x46},        // ESC . F        ISO 8859-7 Latin/Greek
        };

        @Override
        public final CharsetMatch K0(final CharsetDetector det) {
            final byte [] data = det.buffer;
            final int dataLength = det.length;

            final int score = scoreIso2022(dataLength, data, sequences);
            if (score == 0) {
                return null;
            }
            return new CharsetMatch(det, this, score);
        }

        @Override
        public final String i0() {
            return "ISO-2022-JP";
        }
    }
}
