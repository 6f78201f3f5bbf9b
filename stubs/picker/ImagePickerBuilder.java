/** Stand-in for an image-picker library's builder (coordinate unknown, not served): opens the system picker, no crop or resize. */
package picker;

import android.app.Activity;
import android.content.Intent;

import pickersource.ImageSource;

public class ImagePickerBuilder {

    private static final int REQUEST_CODE = 2404;

    private final Activity activity;
    public ImageSource source = ImageSource.GALLERY;
    public String[] mimeTypes;
    public boolean crop;
    public int maxWidth;
    public int maxHeight;
    public float cropX;
    public float cropY;

    public ImagePickerBuilder(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeTypes != null) intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
