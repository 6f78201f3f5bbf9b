package app.loadmode;

/**
 * Dosyanın nasıl yükleneceğini belirtir.
 */
public enum LoadMode {
    /**
     * The file is fully loaded at once when loading.
     */
    FullLoad,
    /**
     * The file is streamed as it is being loaded.
     */
    Stream,
    /**
     * Only a chunk is loaded.
     */
    PartialLoad
}
