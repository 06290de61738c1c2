package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

/**
 * Captures a view as a bitmap and writes bitmaps to files.
 */
public class BitmapFileUtil {

    /**
     * The view drawn at its laid-out size (not through the drawing cache, whose bitmap the view
     * recycles again).
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap to path in the given format, creating the folders on the way.
     */
    public static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        return ImageUtils.save(bitmap, path, format);
    }
}
