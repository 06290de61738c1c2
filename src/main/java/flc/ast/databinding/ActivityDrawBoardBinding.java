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
 * View references for the drawing board screen. The fields carry short names in layout id order,
 * for example a is the container, c the drawingView and E the txtStickerView. The pen colour card
 * cvPenSle and the label tvWellBJ are mapped but kept in no field.
 */
public abstract class ActivityDrawBoardBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container a;
    @NonNull
    public final CardView b;
    @NonNull
    public final DrawingView c;
    @NonNull
    public final EditText d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final ImageView f;
    @NonNull
    public final ImageView g;
    @NonNull
    public final ImageView h;
    @NonNull
    public final ImageView i;
    @NonNull
    public final ImageView j;
    @NonNull
    public final ImageView k;
    @NonNull
    public final ImageView l;
    @NonNull
    public final ImageView m;
    @NonNull
    public final ImageView n;
    @NonNull
    public final ImageView o;
    @NonNull
    public final LinearLayout p;
    @NonNull
    public final LinearLayout q;
    @NonNull
    public final RelativeLayout r;
    @NonNull
    public final LinearLayout s;
    @NonNull
    public final LinearLayout t;
    @NonNull
    public final LinearLayout u;
    @NonNull
    public final RelativeLayout v;
    @NonNull
    public final MyVerticalSeekBar w;
    @NonNull
    public final MyVerticalSeekBar x;
    @NonNull
    public final StkRecycleView y;
    @NonNull
    public final StkRecycleView z;
    @NonNull
    public final StkRecycleView A;
    @NonNull
    public final StkRecycleView B;
    @NonNull
    public final TextView C;
    @NonNull
    public final TextView D;
    @NonNull
    public final TextStickerView E;
    /**
     * The argument order here must match the casts in ActivityDrawBoardBindingImpl.
     */
    public ActivityDrawBoardBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, CardView cvPenSle, CardView cvReferImg, DrawingView drawingView, EditText etDrawText, ImageView ivColorSel, ImageView ivDrawClear, ImageView ivDrawNextStep, ImageView ivDrawSave, ImageView ivDrawUpStep, ImageView ivEraser, ImageView ivPen, ImageView ivReferImg, ImageView ivShape, ImageView ivText, ImageView ivWall, LinearLayout llEraser, LinearLayout llPen, RelativeLayout llSaveView, LinearLayout llShapeView, LinearLayout llTextView, LinearLayout llWellView, RelativeLayout rlDrawSaveView, MyVerticalSeekBar sbEraser, MyVerticalSeekBar sbPen, StkRecycleView srShapeList, StkRecycleView srTColorList, StkRecycleView srWColorList, StkRecycleView srWellList, TextView tvDrawBack, TextView tvPenColorSel, TextView tvWellBJ, TextStickerView txtStickerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = container;
        this.b = cvReferImg;
        this.c = drawingView;
        this.d = etDrawText;
        this.e = ivColorSel;
        this.f = ivDrawClear;
        this.g = ivDrawNextStep;
        this.h = ivDrawSave;
        this.i = ivDrawUpStep;
        this.j = ivEraser;
        this.k = ivPen;
        this.l = ivReferImg;
        this.m = ivShape;
        this.n = ivText;
        this.o = ivWall;
        this.p = llEraser;
        this.q = llPen;
        this.r = llSaveView;
        this.s = llShapeView;
        this.t = llTextView;
        this.u = llWellView;
        this.v = rlDrawSaveView;
        this.w = sbEraser;
        this.x = sbPen;
        this.y = srShapeList;
        this.z = srTColorList;
        this.A = srWColorList;
        this.B = srWellList;
        this.C = tvDrawBack;
        this.D = tvPenColorSel;
        this.E = txtStickerView;
    }

}
