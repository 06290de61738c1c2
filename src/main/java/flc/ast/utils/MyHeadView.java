package flc.ast.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The head editor's picture: the picked photo with the head model laid over it, both filling the
 * view, so capturing this view gives the combined image.
 */
public class MyHeadView extends RelativeLayout {
    private ImageView tfImgView;
    private ImageView modelImgView;

    public MyHeadView(Context context) {
        this(context, null);
    }

    public MyHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Added in this order, the model is drawn on top of the photo.
        tfImgView = new ImageView(context);
        // The photo fills the view and its edges are cropped rather than leaving bars, so the
        // capture has no empty margins.
        tfImgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(tfImgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        modelImgView = new ImageView(context);
        // The model keeps the default FIT_CENTER, so all of it stays visible over the photo.
        addView(modelImgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getTfImgView() {
        return tfImgView;
    }

    public ImageView getModelImgView() {
        return modelImgView;
    }
}
