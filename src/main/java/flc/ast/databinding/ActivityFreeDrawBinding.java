/*
 * Holds one final reference per view of the free drawing layout, for the screen to use directly.
 * The Impl subclass looks each view up, casts it to the declared type and passes it to the
 * constructor. The constructor hands the first three arguments to ViewDataBinding and copies every
 * view into the field of the same name. The fields are final and set only there, so the references
 * stay fixed for the binding's life. A view whose class changes in the layout needs both its field
 * type and the Impl's cast changed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;
import com.vilyever.drawingview.DrawingView;

import flc.ast.utils.MyVerticalSeekBar;

import stark.common.basic.view.container.StkRecycleView;

/**
 * View references for the free drawing screen. The fields carry the layout ids, so for example
 * penPanel holds the pen size panel and drawContainer the area saved as the picture.
 */
public abstract class ActivityFreeDrawBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout drawContainer;
    /**
     * The library's DrawingView, placed among the panels and tool buttons that this binding also
     * exposes.
     */
    @NonNull
    public final DrawingView drawingView;
    @NonNull
    public final LinearLayout eraserPanel;
    @NonNull
    public final EditText etText;
    /**
     * flAddMode and flReferImg are FrameLayouts; the ImageViews ivAddMode and ivReferImg are
     * stored in fields of their own.
     */
    @NonNull
    public final FrameLayout flAddMode;
    @NonNull
    public final FrameLayout flReferImg;
    /**
     * A plain ImageView, kept apart from drawingView.
     */
    @NonNull
    public final ImageView imgWellView;
    @NonNull
    public final ImageView ivAddMode;
    @NonNull
    public final ImageView ivColorSel;
    @NonNull
    public final ImageView ivDrawClear;
    @NonNull
    public final ImageView ivDrawNextStep;
    @NonNull
    public final ImageView ivDrawSave;
    @NonNull
    public final ImageView ivDrawUpStep;
    @NonNull
    public final ImageView ivEraser;
    @NonNull
    public final ImageView ivPen;
    @NonNull
    public final ImageView ivReferImg;
    @NonNull
    public final ImageView ivShape;
    @NonNull
    public final ImageView ivText;
    @NonNull
    public final ImageView ivWall;
    /**
     * A TextView, not an ImageView, even though its neighbours in the tool row are image buttons.
     */
    @NonNull
    public final TextView penColorView;
    @NonNull
    public final LinearLayout penPanel;
    /**
     * The four lists are StkRecycleView and arrive without adapters; the screen has to attach
     * them.
     */
    @NonNull
    public final StkRecycleView rvShape;
    @NonNull
    public final StkRecycleView rvTextColor;
    @NonNull
    public final StkRecycleView rvWell;
    @NonNull
    public final StkRecycleView rvWellColor;
    /**
     * Holds a RelativeLayout; its name gives no hint of the type.
     */
    @NonNull
    public final RelativeLayout saveTip;
    /**
     * Both size sliders use the app's own MyVerticalSeekBar, not SeekBar, so code that reads them
     * must use that type.
     */
    @NonNull
    public final MyVerticalSeekBar sbEraser;
    @NonNull
    public final MyVerticalSeekBar sbPen;
    @NonNull
    public final LinearLayout shapePanel;
    /**
     * Typed as TextStickerView from the image edit library.
     */
    @NonNull
    public final TextStickerView stickerTextView;
    @NonNull
    public final LinearLayout textPanel;
    /**
     * tvAddImgWell and tvAddReferImg are TextViews, separate from the ivWall and ivReferImg image
     * buttons.
     */
    @NonNull
    public final TextView tvAddImgWell;
    @NonNull
    public final TextView tvAddReferImg;
    @NonNull
    public final TextView tvDrawBack;
    @NonNull
    public final LinearLayout wallPanel;
    /**
     * The argument order here must match the casts in ActivityFreeDrawBindingImpl.
     */
    public ActivityFreeDrawBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout drawContainer, DrawingView drawingView, LinearLayout eraserPanel, EditText etText, FrameLayout flAddMode, FrameLayout flReferImg, ImageView imgWellView, ImageView ivAddMode, ImageView ivColorSel, ImageView ivDrawClear, ImageView ivDrawNextStep, ImageView ivDrawSave, ImageView ivDrawUpStep, ImageView ivEraser, ImageView ivPen, ImageView ivReferImg, ImageView ivShape, ImageView ivText, ImageView ivWall, TextView penColorView, LinearLayout penPanel, StkRecycleView rvShape, StkRecycleView rvTextColor, StkRecycleView rvWell, StkRecycleView rvWellColor, RelativeLayout saveTip, MyVerticalSeekBar sbEraser, MyVerticalSeekBar sbPen, LinearLayout shapePanel, TextStickerView stickerTextView, LinearLayout textPanel, TextView tvAddImgWell, TextView tvAddReferImg, TextView tvDrawBack, LinearLayout wallPanel) {
        // The view parameters run in alphabetical order of layout id, from drawContainer to
        // wallPanel, which is also the order of the Impl's casts. A view added to the layout goes
        // into the list at its alphabetical place.
        super(_bindingComponent, _root, _localFieldCount);
        this.drawContainer = drawContainer;
        this.drawingView = drawingView;
        this.eraserPanel = eraserPanel;
        this.etText = etText;
        this.flAddMode = flAddMode;
        this.flReferImg = flReferImg;
        this.imgWellView = imgWellView;
        this.ivAddMode = ivAddMode;
        this.ivColorSel = ivColorSel;
        this.ivDrawClear = ivDrawClear;
        this.ivDrawNextStep = ivDrawNextStep;
        this.ivDrawSave = ivDrawSave;
        this.ivDrawUpStep = ivDrawUpStep;
        this.ivEraser = ivEraser;
        this.ivPen = ivPen;
        this.ivReferImg = ivReferImg;
        this.ivShape = ivShape;
        this.ivText = ivText;
        this.ivWall = ivWall;
        this.penColorView = penColorView;
        this.penPanel = penPanel;
        this.rvShape = rvShape;
        this.rvTextColor = rvTextColor;
        this.rvWell = rvWell;
        this.rvWellColor = rvWellColor;
        this.saveTip = saveTip;
        this.sbEraser = sbEraser;
        this.sbPen = sbPen;
        this.shapePanel = shapePanel;
        this.stickerTextView = stickerTextView;
        this.textPanel = textPanel;
        this.tvAddImgWell = tvAddImgWell;
        this.tvAddReferImg = tvAddReferImg;
        this.tvDrawBack = tvDrawBack;
        this.wallPanel = wallPanel;
    }

}
