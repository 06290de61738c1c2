/*
 * Holds one final reference per view of the comic camera layout. Each reference is filled once in
 * the constructor from the views that the Impl subclass looked up, so screens reach views as
 * fields instead of searching for them. The constructor hands the component, root and local field
 * count to ViewDataBinding unchanged and then copies each view argument into its field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * View references for the comic camera screen. The field names differ from two layout ids: ivImage
 * holds ivImgRecord (the last picture's thumbnail) and llBrightness holds myBrightness.
 */
public abstract class ActivityComicCameraBinding extends ViewDataBinding {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivBrightness;
    @NonNull
    public final ImageView ivComic;
    @NonNull
    public final ImageView ivFlashLamp;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivInvert;
    /**
     * Holds a RelativeLayout even though its name starts with iv.
     */
    @NonNull
    public final RelativeLayout ivPaperRecord;
    @NonNull
    public final ImageView ivShot;
    @NonNull
    public final LinearLayout llBrightness;
    @NonNull
    public final SeekBar sbBrightness;
    @NonNull
    public final TextView tvBack;
    /**
     * The argument order here must match the casts in ActivityComicCameraBindingImpl.
     */
    public ActivityComicCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraView cameraView, StkEvent1Container container, ImageView ivBrightness, ImageView ivComic, ImageView ivFlashLamp, ImageView ivImgRecord, ImageView ivInvert, RelativeLayout ivPaperRecord, ImageView ivShot, LinearLayout myBrightness, SeekBar sbBrightness, TextView tvBack) {
        // The view arguments run in alphabetical order of layout id. That is why ivImgRecord sits
        // between ivFlashLamp and ivInvert, and myBrightness between ivShot and sbBrightness.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.container = container;
        this.ivBrightness = ivBrightness;
        this.ivComic = ivComic;
        this.ivFlashLamp = ivFlashLamp;
        // This field is the one place where ivImgRecord can be reached.
        this.ivImage = ivImgRecord;
        this.ivInvert = ivInvert;
        this.ivPaperRecord = ivPaperRecord;
        this.ivShot = ivShot;
        this.llBrightness = myBrightness;
        this.sbBrightness = sbBrightness;
        this.tvBack = tvBack;
    }

}
