/*
 * Groups transcoder entries into buckets named by strings and remembers the order in which names
 * were first requested. getTranscoders creates or returns a bucket, and findTranscoders walks the
 * buckets in that order to collect target classes reachable from a source type. Both methods are
 * synchronized on the registry.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import codec.Transcoder;

public final class TranscoderRegistry {

    /**
     * Names in first-use order; this order drives the iteration in findTranscoders.
     */
    public final ArrayList names = new ArrayList();
    public final HashMap transcodersByName = new HashMap();

    /**
     * Returns the live bucket list, not a copy, so callers add entries to it directly. A first
     * call for name "a" appends "a" to names and stores a new empty list.
     */
    public final synchronized List<TranscoderEntry<?, ?>> getTranscoders(String transcodeClass) {
        if (!names.contains(transcodeClass)) {
            names.add(transcodeClass);
        }

        List entries = (List) transcodersByName.get(transcodeClass);
        if (entries == null) {
            entries = new ArrayList();
            transcodersByName.put(transcodeClass, entries);
        }

        return entries;

    }

    public static final class TranscoderEntry<T, R> {

        public final Class<T> sourceClass;
        public final Class<R> targetClass;
        public final Transcoder<T, R> transcoder;

        public TranscoderEntry(Class<T> sourceClass, Class<R> targetClass, Transcoder<T, R> transcoder) {
            this.sourceClass = sourceClass;
            this.targetClass = targetClass;
            this.transcoder = transcoder;
        }
    }

    /**
     * Collects distinct target classes. An entry counts when its source class accepts sourceType
     * and targetType accepts its target. With entry (Object, String), source Integer and target
     * CharSequence, both checks pass, and String is added once however many buckets hold it.
     */
    public final synchronized ArrayList findTranscoders(Class sourceType, Class targetType) {

        ArrayList result = new ArrayList();
        Iterator nameIterator = this.names.iterator();
        while (true) {
            List entries;
            do {
                if (!nameIterator.hasNext()) {

                    return result;
                }

                String key = (String) nameIterator.next();
                // A name without a bucket is skipped by looping again.
                entries = (List) this.transcodersByName.get(key);
            } while (entries == null);

            Iterator entryIterator = entries.iterator();
            while (entryIterator.hasNext()) {
                TranscoderEntry entry = (TranscoderEntry) entryIterator.next();
                if (entry.sourceClass.isAssignableFrom(sourceType) && targetType.isAssignableFrom(entry.targetClass) && !result.contains(entry.targetClass)) {
                    result.add(entry.targetClass);
                }
            }
        }

    }

}
