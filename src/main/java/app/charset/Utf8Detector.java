package app.charset;

/**
 * UTF-8 kodlamasını BOM'a ve geçerli/geçersiz çok baytlı dizilerin sayısına göre algılar.
 */
public final class Utf8Detector extends android.support.v4.media.a_2 {

    @Override
    public final CharsetMatch K0(final CharsetDetector det) {
        int confidence = 0;

        // Reads the full data rather than the 8000-byte buffer, so the whole input is scanned.
        final byte[] b = det.data;
        final int bLen = det.dataLength;

        boolean hasBOM = false;
        int numValid = 0;
        int numInvalid = 0;
        int trailBytes;

        // The BOM bytes also form one valid three-byte sequence and are counted in numValid.
        if (bLen >= 3 && ((b[0] & 0xFF) == 0xEF) && ((b[1] & 0xFF) == 0xBB) && ((b[2] & 0xFF) == 0xBF) ) {
            hasBOM = true;
        }

        byteLoop:
        for (int i = 0; i < det.dataLength; i++) {
            // c is sign-extended, but every mask below fits in the low byte, so the tests still
            // see the original bits.
            final int c = b[i];

            // ASCII aralığındaki baytları yok say.
            if ((c & 0x80) == 0) {
                continue;
            }

            // Başlangıç baytına göre beklenen devam baytı sayısı.
            if ((c & 0xE0) == 0xC0) {
                trailBytes = 1;
            } else if ((c & 0xF0) == 0xE0) {
                trailBytes = 2;
            } else if ((c & 0xF8) == 0xF0) {
                trailBytes = 3;
            } else {
                // Stray continuation bytes (0x80 to 0xBF) and bytes 0xF8 to 0xFF count as invalid.
                numInvalid++;
                continue;
            }

            // Devam baytlarını doğrula; veri biterse dizi sayılmaz.
            while (true) {
                i++;
                if (i >= det.dataLength) {
                    // A sequence cut off by the end of data counts as neither valid nor invalid.
                    continue byteLoop;
                }
                if ((b[i] & 0xC0) != 0x80) {
                    numInvalid++;
                    // The byte that broke the sequence is consumed and is not re-examined as a
                    // lead byte.
                    continue byteLoop;
                }
                if (--trailBytes == 0) {
                    numValid++;
                    continue byteLoop;
                }
            }
        }

        // Branches are tried in order. Example: with no BOM, 25 valid and 2 invalid give 25 > 20,
        // so confidence is 25. 25 valid and 3 invalid give 0, which means no match.
        if (hasBOM && numInvalid == 0) {
            // BOM var ve geçersiz dizi yok.
            confidence = 100;
        } else if (hasBOM && numValid > numInvalid * 10) {
            // BOM var, geçerli diziler geçersizlerden çok daha fazla.
            confidence = 80;
        } else if (numValid > 3 && numInvalid == 0) {
            // BOM yok, birden fazla geçerli dizi var ve geçersiz dizi yok.
            confidence = 100;
        } else if (numValid > 0 && numInvalid == 0) {
            // BOM yok, az sayıda geçerli dizi var ve geçersiz dizi yok.
            confidence = 80;
        } else if (numValid == 0 && numInvalid == 0) {
            // Hiç çok baytlı dizi yok; yalnızca ASCII.
            confidence = 15;
        } else if (numValid > numInvalid * 10) {
            // Geçerli diziler geçersizlerin on katından fazla.
            confidence = 25;
        } else {
            confidence = 0;
        }

        return confidence == 0 ? null : new CharsetMatch(det, this, confidence);
    }

    @Override
    public final String i0() {
        return "UTF-8";
    }
}
