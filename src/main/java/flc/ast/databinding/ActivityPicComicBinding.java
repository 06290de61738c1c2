/*
 * Holds final references to the views of the picture-to-comic layout, filled once by the
 * constructor and then read by the screen's code. A concrete subclass finds the views, casts each
 * one and passes them in a fixed parameter order, while the base ViewDataBinding keeps the root
 * view and binding component. Nothing here is reassigned, so a view swapped into the layout at run
 * time is not reflected in these fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.cartoonutil.lib.GLImageView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * View references for the picture-to-comic screen: the cartoon view and the edge-line view, each in its
 * own panel, the mode labels and the strength slider.
 */
public abstract class ActivityPicComicBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final GLImageView glImgView;
    @NonNull
    public final GPUImageView gpuImgView;
    @NonNull
    public final ImageView ivPicSave;
    @NonNull
    public final LinearLayout llBrightness;
    @NonNull
    public final LinearLayout llGlImgView;
    @NonNull
    public final LinearLayout llGpuImgView;
    @NonNull
    public final LinearLayout llMode1;
    @NonNull
    public final LinearLayout llMode2;
    /**
     * Declared as a TextView despite its ll prefix, so code using it gets TextView methods, not
     * LinearLayout ones.
     */
    @NonNull
    public final TextView llSaveView;
    @NonNull
    public final SeekBar sbStrength;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvMode1;
    @NonNull
    public final TextView tvMode2;
    /**
     * The argument order here must match the casts in ActivityPicComicBindingImpl.
     */
    public ActivityPicComicBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, GLImageView glImgView, GPUImageView gpuImgView, ImageView ivPicSave, LinearLayout llBrightness, LinearLayout llGlImgView, LinearLayout llGpuImgView, LinearLayout llMode1, LinearLayout llMode2, TextView llSaveView, SeekBar sbStrength, TextView tvBack, TextView tvMode1, TextView tvMode2) {
        // Must run before the assignments, as Java requires; the subclass passes 0 as the local
        // field count because this layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.glImgView = glImgView;
        this.gpuImgView = gpuImgView;
        this.ivPicSave = ivPicSave;
        this.llBrightness = llBrightness;
        this.llGlImgView = llGlImgView;
        this.llGpuImgView = llGpuImgView;
        this.llMode1 = llMode1;
        this.llMode2 = llMode2;
        this.llSaveView = llSaveView;
        this.sbStrength = sbStrength;
        this.tvBack = tvBack;
        this.tvMode1 = tvMode1;
        this.tvMode2 = tvMode2;
    }

}
