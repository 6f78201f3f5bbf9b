package storage;

/**
 * Where downloads are saved and how their file names are built.
 */
public interface StorageProvider {
    String getDefaultDirectory();

    String cleanFileName(String name);

    String buildFileName(String name, String extension);
}
