/*
 * Holds one final reference per kept view of the drawing board layout, for the screen to use
 * directly. The Impl subclass looks the views up, casts each one to the declared type and passes
 * them all to the constructor. The constructor hands the first three arguments to ViewDataBinding
 * and stores the rest. Every field is final and set only there, so the references stay fixed for
 * the binding's life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;
import com.vilyever.drawingview.DrawingView;

import flc.ast.utils.MyVerticalSeekBar;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * View references for the drawing board screen. The fields carry the layout ids. The pen colour card
 * cvPenSle and the label tvWellBJ are mapped but kept in no field.
 */
public abstract class ActivityDrawBoardBinding extends ViewDataBinding {
    /**
     * Typed as the library's StkEvent1Container. Changing this view's class in the layout means
     * changing both this type and the cast in the Impl.
     */
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final CardView cvReferImg;
    /**
     * The library's DrawingView, the canvas that the pen, eraser, shape and undo buttons sit
     * around.
     */
    @NonNull
    public final DrawingView drawingView;
    /**
     * A plain EditText; nothing here ties its text to txtStickerView.
     */
    @NonNull
    public final EditText etDrawText;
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
    @NonNull
    public final LinearLayout llEraser;
    @NonNull
    public final LinearLayout llPen;
    /**
     * Holds a RelativeLayout even though its name starts with ll.
     */
    @NonNull
    public final RelativeLayout llSaveView;
    @NonNull
    public final LinearLayout llShapeView;
    @NonNull
    public final LinearLayout llTextView;
    @NonNull
    public final LinearLayout llWellView;
    @NonNull
    public final RelativeLayout rlDrawSaveView;
    /**
     * Both size sliders use the app's own MyVerticalSeekBar, not SeekBar, so code that reads them
     * must use that type.
     */
    @NonNull
    public final MyVerticalSeekBar sbEraser;
    @NonNull
    public final MyVerticalSeekBar sbPen;
    /**
     * The four lists are StkRecycleView and arrive without adapters; the screen has to attach
     * them.
     */
    @NonNull
    public final StkRecycleView srShapeList;
    @NonNull
    public final StkRecycleView srTColorList;
    @NonNull
    public final StkRecycleView srWColorList;
    @NonNull
    public final StkRecycleView srWellList;
    @NonNull
    public final TextView tvDrawBack;
    @NonNull
    public final TextView tvPenColorSel;
    /**
     * Typed as TextStickerView from the image edit library.
     */
    @NonNull
    public final TextStickerView txtStickerView;
    /**
     * The argument order here must match the casts in ActivityDrawBoardBindingImpl.
     */
    public ActivityDrawBoardBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, CardView cvPenSle, CardView cvReferImg, DrawingView drawingView, EditText etDrawText, ImageView ivColorSel, ImageView ivDrawClear, ImageView ivDrawNextStep, ImageView ivDrawSave, ImageView ivDrawUpStep, ImageView ivEraser, ImageView ivPen, ImageView ivReferImg, ImageView ivShape, ImageView ivText, ImageView ivWall, LinearLayout llEraser, LinearLayout llPen, RelativeLayout llSaveView, LinearLayout llShapeView, LinearLayout llTextView, LinearLayout llWellView, RelativeLayout rlDrawSaveView, MyVerticalSeekBar sbEraser, MyVerticalSeekBar sbPen, StkRecycleView srShapeList, StkRecycleView srTColorList, StkRecycleView srWColorList, StkRecycleView srWellList, TextView tvDrawBack, TextView tvPenColorSel, TextView tvWellBJ, TextStickerView txtStickerView) {
        // cvPenSle and tvWellBJ stay in the parameter list even though nothing stores them,
        // because removing them would shift every later argument away from the Impl's casts. The
        // parameters run in alphabetical order of layout id, so cvPenSle comes between container
        // and cvReferImg.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cvReferImg = cvReferImg;
        this.drawingView = drawingView;
        this.etDrawText = etDrawText;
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
        this.llEraser = llEraser;
        this.llPen = llPen;
        this.llSaveView = llSaveView;
        this.llShapeView = llShapeView;
        this.llTextView = llTextView;
        this.llWellView = llWellView;
        this.rlDrawSaveView = rlDrawSaveView;
        this.sbEraser = sbEraser;
        this.sbPen = sbPen;
        this.srShapeList = srShapeList;
        this.srTColorList = srTColorList;
        this.srWColorList = srWColorList;
        this.srWellList = srWellList;
        this.tvDrawBack = tvDrawBack;
        this.tvPenColorSel = tvPenColorSel;
        this.txtStickerView = txtStickerView;
    }

}
