package util;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

/**
 * Captures a view as a bitmap and writes bitmaps to files.
 */
public class BitmapFileUtil {

    public static Bitmap viewToBitmap(View view) {
        return ImageUtils.view2Bitmap(view);
    }

    /**
     * Writes the bitmap to path in the given format, creating the folders on the way.
     */
    public static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        return ImageUtils.save(bitmap, path, format);
    }
}
