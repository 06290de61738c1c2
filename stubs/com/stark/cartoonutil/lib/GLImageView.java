package com.stark.cartoonutil.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the stark cartoon library's GL rendering view; written from its callers in this
 * app. No renderer here: it shows the source image as it is and keeps it for saving.
 */
public class GLImageView extends ImageView {
    private Bitmap imageSrc;

    public GLImageView(Context context) {
        super(context);
    }

    public GLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows bitmap; with fit the whole image is scaled into the view, otherwise it is shown
     * unscaled in the middle.
     */
    public void setImageSrc(Bitmap bitmap, boolean fit) {
        imageSrc = bitmap;
        setScaleType(fit ? ScaleType.FIT_CENTER : ScaleType.CENTER);
        setImageBitmap(bitmap);
    }

    public Bitmap getImageSrc() {
        return imageSrc;
    }
}
