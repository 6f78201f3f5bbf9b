/*
 * Maps classes to decoders through an ordered list of DecoderEntry pairs and answers lookups by
 * scanning that list.
 */
package app.registry;

import java.util.ArrayList;

import codec.Decoder;

public final class DecoderRegistry {

    /**
     * Raw list in which every element must be a DecoderEntry, since getDecoder casts each one.
     */
    public final ArrayList decoders = new ArrayList();

    /**
     * Returns the decoder of the first entry whose type equals or is a supertype of the requested
     * class, so list order decides ties: an Object entry placed ahead of a String entry answers
     * String lookups. Returns null when nothing matches or the list is empty.
     */
    public final synchronized <Z> Decoder<Z> getDecoder(Class<Z> type) {
        int i = 0;

        for (int size = this.decoders.size(); i < size; i++) {
            DecoderEntry entry = (DecoderEntry) this.decoders.get(i);
            if (entry.type.isAssignableFrom(type)) {
                return entry.decoder;
            }
        }

        return null;
    }

    public static final class DecoderEntry<T> {

        public final Class<T> type;
        public final Decoder<T> decoder;

        public DecoderEntry(Class<T> type, Decoder<T> decoder) {
            this.type = type;
            this.decoder = decoder;
        }
    }

}
