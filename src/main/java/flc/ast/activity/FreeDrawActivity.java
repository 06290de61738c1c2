/*
 * Hosts a free-drawing screen built on a DrawingView. It offers one shared pen/eraser brush, shape
 * brushes, a text sticker that follows etText, background colors or images, and an optional
 * reference or underlay picture. When the static MyDrawBean is set, the screen restores a saved
 * drawing's steps, background resource and picture mode; otherwise the first save creates a new
 * record. Each of the five tool panels opens only after ClearView has closed the others. Adapter
 * taps and one shared ColorPicker, routed by styleColor, change the brush, the text and the
 * background. Saving captures the container as a bitmap, writes it with a DrawRecord in the
 * background, and appends or replaces a MyDrawBean in a JSON list stored in SPUtil under DrawPath.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ash.fdgb.qgt.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.colorpicker.lib.ColorPicker;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.CircleBrush;
import com.vilyever.drawingview.brush.drawing.EllipseBrush;
import com.vilyever.drawingview.brush.drawing.IsoscelesTriangleBrush;
import com.vilyever.drawingview.brush.drawing.LineBrush;
import com.vilyever.drawingview.brush.drawing.PenBrush;
import com.vilyever.drawingview.brush.drawing.RectangleBrush;
import com.vilyever.drawingview.brush.drawing.RightAngledTriangleBrush;
import com.vilyever.drawingview.brush.drawing.RoundedRectangleBrush;
import com.vilyever.drawingview.db.DrawRecord;
import com.vilyever.drawingview.db.DrawRecordDbUtil;
import com.vilyever.drawingview.model.DrawingData;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.MyColorAdapter;
import flc.ast.adapter.MyShapeAdapter;
import flc.ast.adapter.MyWellAdapter;
import flc.ast.bean.ColorBean;
import flc.ast.bean.MyDrawBean;
import flc.ast.bean.MyShapeBean;
import flc.ast.bean.MyWellBean;
import flc.ast.databinding.ActivityFreeDrawBinding;

import util.ColorHexUtil;
import util.JsonUtil;
import util.BitmapFileUtil;
import util.StorageDirUtil;

import json.JsonTypeToken;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

public class FreeDrawActivity extends BaseAc<ActivityFreeDrawBinding> {

    /**
     * Path of the picture used by the current mode: the reference image in mode 21 or the underlay
     * image in mode 22. It is saved into the MyDrawBean and read back from drawBean.path.
     */
    private String FreeTemp = "";
    /**
     * Picture mode stored with the drawing and read back from drawBean.width. 20 shows no picture,
     * 21 shows the draggable reference image, and 22 sets the image as imgWellView's background.
     * Set by initData and onActivityResult.
     */
    private int FreeNum = 20;
    /**
     * Static, so it is read in initData after being set from outside and outlives this activity.
     * When null, the screen starts blank and the first save inserts a new record; saveData then
     * points it at the new bean, so later saves update that record.
     */
    public static MyDrawBean drawBean;
    private Dialog myTipDialog, myClearDialog, myCopyDialog;
    /**
     * Pen and eraser share penBrush, so each keeps its own width here, and that width is put back
     * on the brush when its panel opens.
     */
    private int paintWidth = 15;
    private int eraserWidth = 15;
    /**
     * One brush for freehand drawing and, with setIsEraser(true), for erasing. ClearView and the
     * first shape entry both put this brush back on the view.
     */
    private PenBrush penBrush;
    /**
     * Positions of the selected item in each list. The next tap uses them to deselect the old item
     * and refresh only the two changed rows.
     */
    private int shapePos = 0;
    private int textPos = 1;
    private int wellBPos = 0;
    private int wellCPos = 0;
    /**
     * One picker serves pen color, text color and background color. styleColor, set just before
     * each show, tells applyPickedColor which of them to change.
     */
    private ColorPicker mColorPicker;
    private MyShapeAdapter shapeAdapter;
    private MyColorAdapter textCAdapter;
    private MyWellAdapter wellAdapter;
    private MyColorAdapter wellCAdapter;
    // 1 pen color, 2 text color, 3 background color
    private int styleColor = 0;
    /**
     * Background image as a drawable resource id in decimal text, or empty when there is none. It
     * is stored in the MyDrawBean, and initData parses it back from drawBean.title with
     * Integer.parseInt.
     */
    private String DrawWell = "";

    /**
     * Step count at the last load or finished save, kept in memory. hasNewDrawingAfterSave
     * compares the current count with it to decide whether leaving asks to save.
     */
    private int savedStepCount = 0;
    /**
     * Preference file and key for the persisted checkpoint. A single key serves whichever drawing
     * is open, and initData and saveDraw overwrite it.
     */
    private static final String PREF_NAME = "drawing_prefs";
    private static final String KEY_STEP_COUNT = "Step_count";
    /**
     * Returns 0 when the checkpoint was never written. With 0 as the floor, undo is blocked only
     * when there are no steps at all.
     */
    private int loadCheckpointStepCount() {
        SharedPreferences prefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        return prefs.getInt(KEY_STEP_COUNT, 0);
    }
    /**
     * apply() writes to disk asynchronously but updates the in-memory preferences at once, so a
     * later loadCheckpointStepCount in the same process sees the new count.
     */
    private void saveCheckpointStepCount(int stepCount) {
        SharedPreferences prefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_STEP_COUNT, stepCount);
        editor.apply();
    }
    /**
     * Only counts are compared. For example, a drawing saved at 8 steps that gets two more strokes
     * has 10 > 8, so leaving shows the tip dialog; at 8 or fewer steps it leaves directly.
     */
    private boolean hasNewDrawingAfterSave() {
        int currentStepCount = mDataBinding.drawingView.getDrawingData().getStepsToDraw().size();
        return currentStepCount > savedStepCount;
    }
    @Override
    public int onCreate() {
        return R.layout.activity_free_draw;
    }
    @Override
    public void initData() {
        // Both picture holders start hidden; only the mode of a loaded drawing shows one of them.
        mDataBinding.flReferImg.setVisibility(View.GONE);
        mDataBinding.imgWellView.setVisibility(View.GONE);
        if (drawBean != null) {
            DrawWell = drawBean.title;
            // The steps are loaded before they are counted, so the checkpoint equals the loaded
            // step count.
            mDataBinding.drawingView.refreshWithDrawingData(drawBean.getDrawRecord().getDrawingData());
            if (!DrawWell.isEmpty()){
                mDataBinding.drawingView.setBackgroundResource(Integer.parseInt(DrawWell));
            }
            // Loading sets the undo floor. A drawing reopened with 12 steps stores 12, so undo
            // stops at 12 and the back prompt appears only once a 13th step exists.
            int totalSteps = mDataBinding.drawingView.getDrawingData().getStepsToDraw().size();
            saveCheckpointStepCount(totalSteps);
            savedStepCount = totalSteps;
            // Any width other than 20, 21 or 22 leaves FreeNum at 20 and FreeTemp empty.
            switch (drawBean.width) {
                case 20:
                    FreeNum = 20;
                    FreeTemp = "";
                    break;
                case 21:
                    mDataBinding.flReferImg.setVisibility(View.VISIBLE);
                    FreeNum = 21;
                    // The reference image is loaded twice: into the small draggable holder and
                    // into the full-width copy dialog shown on tap.
                    Glide.with(mContext).load(drawBean.path).into(mDataBinding.ivReferImg);
                    Glide.with(mContext).load(drawBean.path).into(ivCopyImg);
                    FreeTemp = drawBean.path;
                    break;
                case 22:
                    mDataBinding.imgWellView.setVisibility(View.VISIBLE);
                    // Mode 22 decodes the file directly and sets it as imgWellView's background
                    // rather than loading it through Glide.
                    Bitmap bitmap = BitmapFactory.decodeFile(drawBean.path);
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    mDataBinding.imgWellView.setBackground(drawable);
                    FreeTemp = drawBean.path;
                    FreeNum = 22;
                    break;
            }
        }
        InitPen();
        InitColor();
    }

    /**
     * Fills the four lists. The text and background color lists get separate ColorBean objects
     * from the same table, so their selection flags stay independent. In both lists, position 0
     * opens the color picker in onItemClickCallback instead of applying a listed color.
     */
    private void InitColor() {
        String[] color = {"", "#333333", "#F44236", "#FB6400", "#F7B501", "#6ED400", "#44D7B5", "#D495FF", "#95A4FF", "#95ECFF", "#95FF9D", "#FFDF95", "#FF5454", "#FF54D8", "#7E54FF", "#54FFE6", "#90FF54", "#FFAC54"};
        List<ColorBean> textColorBeans = new ArrayList<>();
        // The loop bound of 18 equals the table's length, so changing the table means changing
        // both loops.
        for (int i = 0; i < 18; i++) {
            textColorBeans.add(new ColorBean(color[i], false));
        }
        // Text color starts at index 1 to match textPos. The background color list starts with
        // nothing selected and wellCPos at 0.
        textColorBeans.get(1).setSelected(true);
        textPos = 1;
        textCAdapter.setList(textColorBeans);
        List<ColorBean> wellColorBeans = new ArrayList<>();
        for (int i = 0; i < 18; i++) {
            wellColorBeans.add(new ColorBean(color[i], false));
        }
        wellCAdapter.setList(wellColorBeans);
        List<MyShapeBean> shapeBeans = new ArrayList<>();
        // The first shape entry has no brush, which onItemClickCallback treats as the freehand
        // pen. It starts selected, matching shapePos 0.
        shapeBeans.add(new MyShapeBean(R.drawable.amoren, null, true));
        shapeBeans.add(new MyShapeBean(R.drawable.azhenfangx2, RectangleBrush.defaultBrush(), false));
        shapeBeans.add(new MyShapeBean(R.drawable.asanjiaox2, IsoscelesTriangleBrush.defaultBrush(), false));
        shapeBeans.add(new MyShapeBean(R.drawable.ayuanx2, CircleBrush.defaultBrush(), false));
        shapeBeans.add(new MyShapeBean(R.drawable.aduobianx2, EllipseBrush.defaultBrush(), false));
        shapeBeans.add(new MyShapeBean(R.drawable.asanjiaox_2, RoundedRectangleBrush.defaultBrush(), false));
        shapeBeans.add(new MyShapeBean(R.drawable.ayuanx_2, RightAngledTriangleBrush.defaultBrush(), false));
        shapeBeans.add(new MyShapeBean(R.drawable.azhixian, LineBrush.defaultBrush(), false));
        shapePos = 0;
        shapeAdapter.setList(shapeBeans);
        List<MyWellBean> wellBeans = new ArrayList<>();
        // The first background entry is preselected and stands for no background image, since
        // selecting position 0 clears the background.
        wellBeans.add(new MyWellBean(R.drawable.awu, true));
        wellBeans.add(new MyWellBean(R.drawable.bj1, false));
        wellBeans.add(new MyWellBean(R.drawable.bj2, false));
        wellBeans.add(new MyWellBean(R.drawable.bj3, false));
        wellBeans.add(new MyWellBean(R.drawable.bj4, false));
        wellBeans.add(new MyWellBean(R.drawable.bj5, false));
        wellBeans.add(new MyWellBean(R.drawable.bj6, false));
        wellBeans.add(new MyWellBean(R.drawable.bj7, false));
        wellBeans.add(new MyWellBean(R.drawable.bj8, false));
        wellBeans.add(new MyWellBean(R.drawable.bj9, false));
        wellBPos = 0;
        wellAdapter.setList(wellBeans);
    }

    @Override
    public void initView() {
        mDataBinding.tvDrawBack.setOnClickListener(this);
        mDataBinding.ivDrawClear.setOnClickListener(this);

        mDataBinding.ivDrawSave.setOnClickListener(this);
        mDataBinding.ivAddMode.setOnClickListener(this);
        mDataBinding.tvAddImgWell.setOnClickListener(this);
        mDataBinding.tvAddReferImg.setOnClickListener(this);

        mDataBinding.ivDrawUpStep.setOnClickListener(this);
        mDataBinding.ivDrawNextStep.setOnClickListener(this);
        mDataBinding.ivColorSel.setOnClickListener(this);
        mDataBinding.ivPen.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mDataBinding.ivText.setOnClickListener(this);
        mDataBinding.ivShape.setOnClickListener(this);
        mDataBinding.ivWall.setOnClickListener(this);

        // Each RecyclerView is a horizontal strip. All four adapters share this activity as
        // item-click listener, and onItemClickCallback tells them apart by reference.
        mDataBinding.rvTextColor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        textCAdapter = new MyColorAdapter();
        mDataBinding.rvTextColor.setAdapter(textCAdapter);
        textCAdapter.setOnItemClickListener(this);
////////////ColorAdapter
        mDataBinding.rvShape.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        shapeAdapter = new MyShapeAdapter();
        mDataBinding.rvShape.setAdapter(shapeAdapter);
        shapeAdapter.setOnItemClickListener(this);
////////////ShapeAdapter
        mDataBinding.rvWellColor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        wellCAdapter = new MyColorAdapter();
        mDataBinding.rvWellColor.setAdapter(wellCAdapter);
        wellCAdapter.setOnItemClickListener(this);
////////////WellColor

        mDataBinding.rvWell.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        wellAdapter = new MyWellAdapter();
        mDataBinding.rvWell.setAdapter(wellAdapter);
        wellAdapter.setOnItemClickListener(this);
////////////wellAdapter
        showColorPicker();
        TipDialog();
        ClearDialog();
        CopyDialog();
        // Only the reference holder gets the drag listener; the underlay view does not move.
        mDataBinding.flReferImg.setOnTouchListener(MoreImg);
    }
    /**
     * Offset between the finger's raw screen position and the holder's margins at touch-down.
     * MoreImg uses it so the holder keeps its grab point while dragging.
     */
    private int xDelta, yDelta;
    /**
     * Distance in raw screen pixels that the finger may travel on either axis and still count as a
     * tap.
     */
    private static final int CLICK_THRESHOLD = 10;
    /**
     * Drags flReferImg inside its parent by moving its RelativeLayout margins, and turns a tap
     * into opening the full-size copy dialog. Returning true for every event keeps the later MOVE
     * and UP events coming to this listener.
     */
    public View.OnTouchListener MoreImg = new View.OnTouchListener() {

        private float downX;
        private float downY;
        private boolean isClick;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final int x = (int) event.getRawX();
            final int y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    isClick = true;
                    RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    // Touching at raw x 300 with leftMargin 100 gives xDelta 200; moving to 350
                    // then sets leftMargin to 150.
                    xDelta = x - lParams.leftMargin;
                    yDelta = y - lParams.topMargin;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Once the finger passes the threshold, the gesture stays a drag even if the
                    // finger comes back, because isClick is only reset on ACTION_DOWN.
                    if (Math.abs(event.getRawX() - downX) > CLICK_THRESHOLD || Math.abs(event.getRawY() - downY) > CLICK_THRESHOLD) {
                        isClick = false;
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    int newLeft = x - xDelta;
                    int newTop = y - yDelta;
                    // Clamps the holder to its parent's bounds. With parent width 1080 and holder
                    // width 400, newLeft 800 becomes 680, and negative values become 0. The right
                    // and bottom checks run last, so when the holder is larger than the parent
                    // they win and the margin goes negative.
                    if (newLeft < 0) newLeft = 0;
                    if (newTop < 0) newTop = 0;
                    if (newLeft + v.getWidth() > ((ViewGroup) v.getParent()).getWidth()) {
                        newLeft = ((ViewGroup) v.getParent()).getWidth() - v.getWidth();
                    }
                    if (newTop + v.getHeight() > ((ViewGroup) v.getParent()).getHeight()) {
                        newTop = ((ViewGroup) v.getParent()).getHeight() - v.getHeight();
                    }
                    layoutParams.leftMargin = newLeft;
                    layoutParams.topMargin = newTop;
                    v.setLayoutParams(layoutParams);
                    break;
                // A tap hides the small holder, closes the tool panels and shows the copy dialog.
                // Clicking the dialog's image brings the holder back.
                case MotionEvent.ACTION_UP:
                    if (isClick) {
                        mDataBinding.flReferImg.setVisibility(View.GONE);
                        ClearView();
                        myCopyDialog.show();
                    }
                    break;
            }
            return true;
        }
    };
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // The dialog closes first, then the save begins. HomeActivity is started 300 ms later
            // through a Handler, not from saveDraw's completion callback.
            case R.id.tvTipSave:
                myTipDialog.dismiss();
                saveDraw();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(HomeActivity.class);
                    }
                }, 300);
                break;
            case R.id.tvTipCancel:
                myTipDialog.dismiss();
                startActivity(HomeActivity.class);
                break;
            // Same rule as onBackPressed: prompt only when steps exist beyond the last save.
            case R.id.tvDrawBack:
                if (hasNewDrawingAfterSave()) {
                    myTipDialog.show();
                } else {
                    startActivity(HomeActivity.class);
                }
                break;
            case R.id.ivDrawSave:
                // saveTip shows for one second; the delayed runnable hides it whether or not the
                // background save has finished.
                saveDraw();
                mDataBinding.saveTip.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDataBinding.saveTip.setVisibility(View.GONE);
                    }
                }, 1000);
                break;

            case R.id.ivDrawUpStep:
                // Undo goes through undoDraw so the checkpoint floor applies; redo goes straight
                // to the view.
                undoDraw();
                break;
            case R.id.ivDrawNextStep:
                mDataBinding.drawingView.redo();
                break;

            case R.id.ivDrawClear:
                myClearDialog.show();
                break;
            case R.id.tvClearConfirm:
                // Confirming wipes the canvas, resets both background selectors to position 0,
                // resets the custom color swatch value, and removes the background image.
                mDataBinding.drawingView.clear();
                wellCAdapter.transparentColor = "#00000000";
                // Each old row is deselected and refreshed before its position field is
                // overwritten; otherwise the old row would never be redrawn.
                wellAdapter.getItem(wellBPos).setSelected(false);
                wellAdapter.notifyItemChanged(wellBPos);
                wellBPos = 0;
                wellAdapter.getItem(0).setSelected(true);
                wellAdapter.notifyItemChanged(wellBPos);
                wellCAdapter.getItem(wellCPos).setSelected(false);
                wellCAdapter.notifyItemChanged(wellCPos);
                wellCPos = 0;
                mDataBinding.drawingView.setBackground(null);
                DrawWell = "";
                myClearDialog.dismiss();
                break;
            case R.id.tvClearCancel:
                myClearDialog.dismiss();
                break;

            // The add menu toggles on its own and is not closed by ClearView.
            case R.id.ivAddMode:
                if (mDataBinding.flAddMode.getVisibility() == View.GONE) {
                    mDataBinding.flAddMode.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.flAddMode.setVisibility(View.GONE);
                }
                break;

            case R.id.tvAddImgWell:
                mDataBinding.flAddMode.setVisibility(View.GONE);
                // SelPicActivity reads a static kind. 31 pairs with request 1002 (underlay) and 32
                // with request 1003 (reference image) in onActivityResult.
                SelPicActivity.kind = 31;
                startActivityForResult(new Intent(FreeDrawActivity.this, SelPicActivity.class), 1002);
                break;
            case R.id.tvAddReferImg:
                mDataBinding.flAddMode.setVisibility(View.GONE);
                SelPicActivity.kind = 32;
                startActivityForResult(new Intent(FreeDrawActivity.this, SelPicActivity.class), 1003);
                break;
            case R.id.ivPen:
                if (mDataBinding.penPanel.getVisibility() == View.GONE) {
                    // Opening the pen panel puts paintWidth back on the shared brush. ClearView
                    // then switches the view to penBrush with erasing off.
                    penBrush.setSize(paintWidth);
                    ClearView();
                    mDataBinding.penPanel.setVisibility(View.VISIBLE);
                    mDataBinding.ivPen.setImageResource(R.drawable.ahuabiyix);
                } else {
                    mDataBinding.penPanel.setVisibility(View.GONE);
                    mDataBinding.ivPen.setImageResource(R.drawable.ahuabi);
                }
                break;
            case R.id.ivEraser:
                if (mDataBinding.eraserPanel.getVisibility() == View.GONE) {
                    // setIsEraser(true) must come after ClearView, which turns erasing off.
                    // Closing the panel turns erasing off again so the next stroke draws.
                    penBrush.setSize(eraserWidth);
                    ClearView();
                    mDataBinding.eraserPanel.setVisibility(View.VISIBLE);
                    mDataBinding.ivEraser.setImageResource(R.drawable.axiangpyix);
                    penBrush.setIsEraser(true);
                } else {
                    penBrush.setIsEraser(false);
                    mDataBinding.eraserPanel.setVisibility(View.GONE);
                    mDataBinding.ivEraser.setImageResource(R.drawable.axiangpi);
                }
                break;
            case R.id.ivText:
                // The text, shape and background panels use the same toggle: ClearView first, so
                // this is the only open panel, then swap the button icon. A second tap closes the
                // panel.
                if (mDataBinding.textPanel.getVisibility() == View.GONE) {
                    ClearView();
                    mDataBinding.textPanel.setVisibility(View.VISIBLE);
                    mDataBinding.ivText.setImageResource(R.drawable.awenziyix);
                } else {
                    mDataBinding.textPanel.setVisibility(View.GONE);
                    mDataBinding.ivText.setImageResource(R.drawable.awenzi);
                }
                break;
            case R.id.ivShape:
                if (mDataBinding.shapePanel.getVisibility() == View.GONE) {
                    // ClearView resets the brush to penBrush, so opening this panel leaves
                    // freehand drawing active until a shape entry is tapped.
                    ClearView();
                    mDataBinding.shapePanel.setVisibility(View.VISIBLE);
                    mDataBinding.ivShape.setImageResource(R.drawable.axingzhuangyix);
                } else {
                    mDataBinding.shapePanel.setVisibility(View.GONE);
                    mDataBinding.ivShape.setImageResource(R.drawable.axingzhuang);
                }

                break;
            case R.id.ivWall:
                if (mDataBinding.wallPanel.getVisibility() == View.GONE) {
                    ClearView();
                    mDataBinding.wallPanel.setVisibility(View.VISIBLE);
                    mDataBinding.ivWall.setImageResource(R.drawable.abeijingyix);
                } else {
                    mDataBinding.wallPanel.setVisibility(View.GONE);
                    mDataBinding.ivWall.setImageResource(R.drawable.abeij);
                }
                break;
            case R.id.ivColorSel:
                // styleColor 1 routes the picked color to the pen brush and its swatch.
                ClearView();
                styleColor = 1;
                mColorPicker.show();
                break;
            // Tapping the full-size image closes the dialog and shows the draggable holder again.
            case R.id.ivCopyImg:
                myCopyDialog.dismiss();
                mDataBinding.flReferImg.setVisibility(View.VISIBLE);
                break;

        }
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == shapeAdapter) {
            shapeAdapter.getItem(shapePos).setSelected(false);
            shapeAdapter.notifyItemChanged(shapePos);
            shapePos = position;
            shapeAdapter.getItem(position).setSelected(true);
            shapeAdapter.notifyItemChanged(position);
            // A null brush (the first shape entry) means freehand drawing with penBrush.
            if (shapeAdapter.getItem(position).getBrush() == null) {
                mDataBinding.drawingView.setBrush(penBrush);
            } else {
                mDataBinding.drawingView.setBrush(shapeAdapter.getItem(position).getBrush());
            }
        } else if (adapter == textCAdapter) {
            // Position 0 opens the picker instead; that selection is made later in
            // applyPickedColor.
            if (position != 0) {
                textCAdapter.getItem(textPos).setSelected(false);
                textCAdapter.notifyItemChanged(textPos);
                textPos = position;
                textCAdapter.getItem(position).setSelected(true);
                textCAdapter.notifyItemChanged(position);
                mDataBinding.stickerTextView.setTextColor(Color.parseColor(textCAdapter.getItem(position).getColorBJ()));
            } else {
                styleColor = 2;
                mColorPicker.show();
            }
        } else if (adapter == wellCAdapter) {
            // Any background color tap first drops the image background and its selection flag, so
            // the color replaces any image.
            wellAdapter.getItem(wellBPos).setSelected(false);
            wellAdapter.notifyItemChanged(wellBPos);
            mDataBinding.drawingView.setBackground(null);
            DrawWell = "";
            if (position != 0) {
                wellCAdapter.getItem(wellCPos).setSelected(false);
                wellCAdapter.notifyItemChanged(wellCPos);
                wellCPos = position;
                wellCAdapter.getItem(position).setSelected(true);
                wellCAdapter.notifyItemChanged(position);
                mDataBinding.drawingView.setBackgroundColor(0, Color.parseColor(wellCAdapter.getItem(position).getColorBJ()));
            } else {
                styleColor = 3;
                mColorPicker.show();
            }
        } else if (adapter == wellAdapter) {
            // Picking an image resets the color list to position 0 with a transparent swatch and
            // clears the background color before the image is set.
            wellCAdapter.transparentColor = "#00000000";
            wellCAdapter.getItem(wellCPos).setSelected(false);
            wellCAdapter.notifyItemChanged(wellCPos);
            wellCPos = 0;
            wellAdapter.getItem(wellBPos).setSelected(false);
            wellAdapter.notifyItemChanged(wellBPos);
            wellBPos = position;
            wellAdapter.getItem(position).setSelected(true);
            wellAdapter.notifyItemChanged(position);
            mDataBinding.drawingView.setBackgroundColor(0, Color.TRANSPARENT);
            if (position != 0) {
                // The resource id round-trips through text. DrawWell keeps the same text so
                // initData can parse it back.
                mDataBinding.drawingView.setBackgroundResource(Integer.parseInt("" + wellAdapter.getItem(position).getWellImg()));
                DrawWell = wellAdapter.getItem(position).getWellImg() + "";
            } else {
                mDataBinding.drawingView.setBackground(null);
                DrawWell = "";
            }
        }
    }

    /**
     * Creates the shared brush and hooks up the seek bars, the text input and the undo/redo state
     * listener. The starting width of 15 matches the seek bars' starting progress of 5.
     */
    private void InitPen() {
        //画笔颜色
        penBrush = PenBrush.defaultBrush();
        penBrush.setColor(Color.parseColor("#333333"));
        penBrush.setSize(15);
        mDataBinding.drawingView.setBrush(penBrush);
        //画笔seek
        mDataBinding.sbPen.setMax(50);
        mDataBinding.sbPen.setProgress(5);
        mDataBinding.sbPen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Width is 5 + 2 × progress: progress 0 gives 5, the starting 5 gives 15, and the
                // maximum 50 gives 105.
                paintWidth = 5 + progress * 2;
                penBrush.setSize(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //橡皮seek
        mDataBinding.sbEraser.setMax(50);
        mDataBinding.sbEraser.setProgress(5);
        mDataBinding.sbEraser.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                eraserWidth = 5 + progress * 2;
                // The eraser slider also writes straight into penBrush, since pen and eraser share
                // one brush.
                penBrush.setSize(eraserWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //显示helpBox
        mDataBinding.stickerTextView.setShowHelpBox(true);
        mDataBinding.stickerTextView.setTextColor(Color.parseColor("#000000"));
        mDataBinding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The sticker text mirrors etText after each edit, including when the field is
                // emptied.
                String textT = mDataBinding.etText.getText().toString();
                mDataBinding.stickerTextView.setText(textT);
            }
        });

        //撤销状态监听器
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo) {
                mDataBinding.ivDrawUpStep.setEnabled(canUndo);
                mDataBinding.ivDrawNextStep.setEnabled(canRedo);
                if (canUndo) {
                    mDataBinding.ivDrawUpStep.setImageResource(R.drawable.icon_ch1);
                } else {
                    mDataBinding.ivDrawUpStep.setImageResource(R.drawable.icon_ch12);
                }
                // 设置重做按钮的图标
                if (canRedo) {
                    mDataBinding.ivDrawNextStep.setImageResource(R.drawable.icon_ch2);
                } else {
                    mDataBinding.ivDrawNextStep.setImageResource(R.drawable.icon_ch2a);
                }
                // When drawBean is set, undo is forced off once the step count is at or below the
                // checkpoint, overriding canUndo. With 12 saved steps and 12 current steps, the
                // button stays disabled.
                if (drawBean != null){
                    int checkpointStepCount = loadCheckpointStepCount();
                    int currentStepCount = mDataBinding.drawingView.getDrawingData().getStepsToDraw().size();
                    if (currentStepCount <= checkpointStepCount) {
                        mDataBinding.ivDrawUpStep.setImageResource(R.drawable.icon_ch12);
                        mDataBinding.ivDrawUpStep.setEnabled(false);
                    }
                }
            }
        });

    }

    /**
     * Builds the clear confirmation once. Back cannot dismiss it, its width is 80% of the screen,
     * and both buttons report to onClickCallback.
     */
    private void ClearDialog() {
        myClearDialog = new Dialog(mContext, R.style.DialogStyle);
        // 设置页面
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_my_clear, null);
        myClearDialog.setContentView(view);
        // 设置参数
        myClearDialog.setCancelable(false); // 设置是否可以通过点击Back键取消
        Window window = myClearDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = this.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.80);  // 宽度为屏幕宽度的80%
        window.setAttributes(lp);
        TextView tvClearCancel, tvClearConfirm;
        tvClearCancel = view.findViewById(R.id.tvClearCancel);
        tvClearConfirm = view.findViewById(R.id.tvClearConfirm);
        tvClearCancel.setOnClickListener(this);
        tvClearConfirm.setOnClickListener(this);
    }
    /**
     * Closes all five tool panels, resets their icons, puts penBrush back on the view and turns
     * erasing off. Callers that open a panel or need the eraser must set their state after this
     * call.
     */
    private void ClearView() {
        mDataBinding.ivPen.setImageResource(R.drawable.ahuabi);
        mDataBinding.ivEraser.setImageResource(R.drawable.axiangpi);
        mDataBinding.ivText.setImageResource(R.drawable.awenzi);
        mDataBinding.ivShape.setImageResource(R.drawable.axingzhuang);
        mDataBinding.ivWall.setImageResource(R.drawable.abeij);
        mDataBinding.penPanel.setVisibility(View.GONE);
        mDataBinding.eraserPanel.setVisibility(View.GONE);
        mDataBinding.textPanel.setVisibility(View.GONE);
        mDataBinding.shapePanel.setVisibility(View.GONE);
        mDataBinding.wallPanel.setVisibility(View.GONE);

        mDataBinding.drawingView.setBrush(penBrush);
        penBrush.setIsEraser(false);
    }

    /**
     * Back prompt that Back can dismiss without a choice. Its buttons either save then leave, or
     * leave.
     */
    private void TipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        // 设置页面
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip_back, null);
        myTipDialog.setContentView(view);
        // 设置参数
        myTipDialog.setCancelable(true); // 设置是否可以通过点击Back键取消
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = this.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.80);  // 宽度为屏幕宽度的80%
        window.setAttributes(lp);
        TextView tvTipCancel, tvTipSave;
        tvTipCancel = view.findViewById(R.id.tvTipCancel);
        tvTipSave = view.findViewById(R.id.tvTipSave);
        tvTipCancel.setOnClickListener(this);
        tvTipSave.setOnClickListener(this);
    }

    /**
     * Image inside the copy dialog. CopyDialog assigns it, and initData and onActivityResult load
     * into it, so CopyDialog must run first.
     */
    private ImageView ivCopyImg;

    /**
     * Full-width dialog showing the reference image larger. Back cannot close it; only a tap on
     * the image does.
     */
    private void CopyDialog() {
        myCopyDialog = new Dialog(mContext, R.style.DialogStyle);
        // 设置页面
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_my_copy, null);
        myCopyDialog.setContentView(view);
        // 设置参数
        myCopyDialog.setCancelable(false); // 设置是否可以通过点击Back键取消
        Window window = myCopyDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = this.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels );  // 宽度为屏幕宽度
        window.setAttributes(lp);

        ivCopyImg = view.findViewById(R.id.ivCopyImg);
        ivCopyImg.setOnClickListener(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1002) {
            mDataBinding.flReferImg.setVisibility(View.GONE);
            mDataBinding.imgWellView.setVisibility(View.VISIBLE);
            String imgPath = data.getStringExtra("ImgWellPath");
            // The underlay is decoded from the file and set as imgWellView's background.
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            mDataBinding.imgWellView.setBackground(drawable);
            FreeTemp = imgPath;
            FreeNum = 22;
        } else if (resultCode == RESULT_OK && requestCode == 1003) {
            mDataBinding.flReferImg.setVisibility(View.VISIBLE);
            mDataBinding.imgWellView.setVisibility(View.GONE);
            String imgPath = data.getStringExtra("ReferImgPath");
            Glide.with(mContext).load(imgPath).into(mDataBinding.ivReferImg);
            Glide.with(mContext).load(imgPath).into(ivCopyImg);

            FreeTemp = imgPath;
            FreeNum = 21;
        }
    }

    @Override
    public void onBackPressed() {
        if (hasNewDrawingAfterSave()) {
            myTipDialog.show();
        } else startActivity(HomeActivity.class);
    }

    /**
     * The views are read on the main thread: the picture (with the text help box hidden for the
     * capture only) and the drawing. Saving them happens on a background thread from RxUtil. The
     * checkpoint and savedStepCount are updated only after the record is written, so the back
     * prompt stays active until then.
     */
    private void saveDraw() {
        showDialog(getString(R.string.saving));
        mDataBinding.stickerTextView.setShowHelpBox(false);
        Bitmap bitmap = BitmapFileUtil.viewToBitmap(mDataBinding.drawContainer);
        mDataBinding.stickerTextView.setShowHelpBox(true);
        DrawingData drawingData = mDataBinding.drawingView.getDrawingData();
        // 保存当前步骤数
        int currentStepCount = drawingData.getStepsToDraw().size();
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Inserts on the first save of a new drawing. saveData then sets drawBean, so
                // later saves take the update branch.
                if (drawBean == null) {
                    addDrawRecord(bitmap, drawingData);
                } else {
                    updateDrawRecord(drawBean.getDrawRecord(), bitmap, drawingData);
                }

                // Written on the background thread; the in-memory savedStepCount is updated only
                // in accept.
                saveCheckpointStepCount(currentStepCount);

                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                savedStepCount = currentStepCount;
                dismissDialog();
            }
        });
    }

    /**
     * The record name is the current time in milliseconds, and that name is also the image file
     * name.
     */
    private void addDrawRecord(Bitmap bitmap, DrawingData drawingData) {
        DrawRecord record = new DrawRecord();
        record.name = System.currentTimeMillis() + "";
        String path = StorageDirUtil.getBaseDir() + File.separator + record.name + getString(R.string.png1);
        // The image is written before the record is inserted, so the stored path names an existing
        // file.
        BitmapFileUtil.save(bitmap, path, Bitmap.CompressFormat.PNG);
        record.setImgFilePath(path);
        record.setDrawingData(drawingData);
        DrawRecordDbUtil.insert(record);
        // Also appends a bean for this record to the DrawPath JSON list.
        saveData(record);
    }

    /**
     * Overwrites the PNG at the record's existing path. The image path stays the same, which lets
     * ModifyData find the old bean by it.
     */
    private void updateDrawRecord(DrawRecord drawRecord, Bitmap bitmap, DrawingData drawingData) {
        BitmapFileUtil.save(bitmap, drawRecord.getImgFilePath(), Bitmap.CompressFormat.PNG);
        drawRecord.setDrawingData(drawingData);
        DrawRecordDbUtil.update(drawRecord);
        ModifyData(drawRecord);
    }

    private void saveData(DrawRecord drawRecord) {
        // Appends the new bean to the DrawPath list. If the stored text is empty, or parses to
        // null or an empty list, the saved list is just this bean.
        List<MyDrawBean> myDrawBeanList = new ArrayList<>();
        MyDrawBean myDrawBean = new MyDrawBean(drawRecord, -1, FreeTemp, DrawWell, getString(R.string.Unclassified1), FreeNum);
        myDrawBeanList.add(myDrawBean);
        // drawBean now refers to the saved bean, which switches later saves to updateDrawRecord.
        drawBean = myDrawBean;
        List<MyDrawBean> myDrawBeanListOld;
        String drawPathList = SPUtil.getString(mContext, "DrawPath", "");
        String jsonString;
        if (!TextUtils.isEmpty(drawPathList)
                && (myDrawBeanListOld = JsonUtil.fromJson(drawPathList, new JsonTypeToken<List<MyDrawBean>>() {
        }.getType())) != null && myDrawBeanListOld.size() > 0) {
            myDrawBeanListOld.addAll(myDrawBeanList);
            jsonString = JsonUtil.toJson(myDrawBeanListOld);
        } else jsonString = JsonUtil.toJson(myDrawBeanList);
        SPUtil.putString(mContext, "DrawPath", jsonString);
    }
    private void ModifyData(DrawRecord record) {
        // Replaces every stored bean with the same image path and appends the new one at the end,
        // so an edited drawing moves to the end of the list. It passes drawBean.date where
        // saveData passes the Unclassified1 string.
        List<MyDrawBean> myDrawBeanList = new ArrayList<>();
        MyDrawBean myDrawBean = new MyDrawBean(record, -1, FreeTemp, DrawWell, drawBean.date, FreeNum);
        myDrawBeanList.add(myDrawBean);
        List<MyDrawBean> myDrawBeanListOld;
        String drawPathList = SPUtil.getString(mContext, "DrawPath", "");
        // Nothing is written when no list is stored yet.
        if (!TextUtils.isEmpty(drawPathList)) {
            myDrawBeanListOld = JsonUtil.fromJson(drawPathList, new JsonTypeToken<List<MyDrawBean>>() {
            }.getType());
            if (myDrawBeanListOld != null && myDrawBeanListOld.size() > 0) {
                // Removing shifts the next element into index i, so i steps back to look at it too.
                for (int i = 0; i < myDrawBeanListOld.size(); i++) {
                    if (myDrawBeanListOld.get(i).getDrawRecord().getImgFilePath().equals(record.getImgFilePath())) {
                        myDrawBeanListOld.remove(i--);
                    }
                }
                myDrawBeanListOld.addAll(myDrawBeanList);
            }
            String jsonString = JsonUtil.toJson(myDrawBeanListOld);
            SPUtil.putString(mContext, "DrawPath", jsonString);
        }
    }

    /**
     * Builds the shared picker once; every pick goes to applyPickedColor.
     */
    private void showColorPicker() {
        mColorPicker = new ColorPicker(this);
        mColorPicker.setListener(color -> applyPickedColor(color));
    }

    /**
     * styleColor 0 ignores the pick. For 2 and 3, the custom color is stored as the adapter's
     * transparentColor and position 0 is selected, so the list shows it.
     */
    private void applyPickedColor(int color) {
        switch (styleColor) {
            case 0:
                break;
            case 1:
                // The int color is converted to hex and parsed back before use.
                mDataBinding.penColorView.setBackgroundColor(Color.parseColor(ColorHexUtil.toHexString(color)));
                penBrush.setColor(Color.parseColor(ColorHexUtil.toHexString(color)));
                break;
            case 2:
                textCAdapter.getItem(textPos).setSelected(false);
                textCAdapter.notifyItemChanged(textPos);
                textPos = 0;
                textCAdapter.transparentColor = ColorHexUtil.toHexString(color);
                textCAdapter.getItem(0).setSelected(true);
                textCAdapter.notifyItemChanged(0);
                mDataBinding.stickerTextView.setTextColor(Color.parseColor(ColorHexUtil.toHexString(color)));
                break;
            case 3:
                wellCAdapter.getItem(wellCPos).setSelected(false);
                wellCAdapter.notifyItemChanged(wellCPos);
                wellCPos = 0;
                wellCAdapter.transparentColor = ColorHexUtil.toHexString(color);
                wellCAdapter.getItem(0).setSelected(true);
                wellCAdapter.notifyItemChanged(0);
                mDataBinding.drawingView.setBackgroundColor(0, Color.parseColor(ColorHexUtil.toHexString(color)));
                break;
        }
    }

    /**
     * Blocks undo below the checkpoint whenever drawBean is set. With checkpoint 12 and 15 current
     * steps, three undos are allowed; at 12 it returns false and sets the disabled icon. A new
     * unsaved drawing has no floor.
     */
    public boolean undoDraw() {
        if (drawBean != null){
            int checkpointStepCount = loadCheckpointStepCount();
            int currentStepCount = mDataBinding.drawingView.getDrawingData().getStepsToDraw().size();
            if (currentStepCount <= checkpointStepCount) {
                mDataBinding.ivDrawUpStep.setImageResource(R.drawable.icon_ch12);
                return false;
            }
        }

        return mDataBinding.drawingView.undo();
    }
}
