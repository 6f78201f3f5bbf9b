/** Stand-in for an image-picker library's image source (coordinate unknown, not served). */
package pickersource;

public enum ImageSource {
    GALLERY
}
