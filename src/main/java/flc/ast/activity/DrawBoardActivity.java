/*
 * Runs a drawing board screen where the user draws on a DrawingView with a freehand pen, an
 * eraser, shape brushes, a text sticker, a background image or colour, and a draggable reference
 * picture. Toolbar clicks go through onClickCallback, list taps through onItemClickCallback, and
 * colour picker results through applyColor, which uses styleColor to decide where the colour goes.
 * Saving captures the board as a bitmap, writes a PNG and a DrawRecord, and keeps a JSON list of
 * MyDrawBean in SPUtil under "DrawPath". The static drawBean marks a drawing that was opened or
 * already saved, and it switches saving from insert to update. Step counts held in memory and in
 * "drawing_prefs" decide whether going back asks to save and how far undo may go. initData fills
 * adapters that initView creates, so initView has to run first.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import ash.fdgb.qgt.R;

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
import flc.ast.databinding.ActivityDrawBoardBinding;

import json.JsonTypeToken;

import util.ColorHexUtil;
import util.JsonUtil;
import util.BitmapFileUtil;
import util.StorageDirUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

/**
 * One activity holds all the state for tools, selections, dialogs and saving. The static fields
 * outlive a single instance, so whatever they hold when the screen opens decides whether an
 * existing drawing is restored.
 */
public class DrawBoardActivity extends BaseAc<ActivityDrawBoardBinding> {

    /**
     * Drawable resource id of the reference picture, shown in the card and in the copy dialog.
     * initData only applies it when it is not -1. saveData and ModifyData store it in the saved
     * bean.
     */
    public static int TempImg = -1;
    /**
     * The drawing being edited. When it is non-null, initData restores it, saveDraw updates its
     * record instead of inserting a new one, and undo is limited to the checkpoint. saveData
     * assigns it after the first save of a new drawing.
     */
    public static MyDrawBean drawBean;
    private MyShapeAdapter shapeAdapter;
    private MyColorAdapter textCAdapter;

    private MyWellAdapter wellAdapter;
    private MyColorAdapter wellCAdapter;

    private PenBrush penBrush;
    /**
     * Pen and eraser widths are kept apart because both tools share the one penBrush. Opening
     * either panel reapplies its own width.
     */
    private int paintWidth = 15;
    private int eraserWidth = 15;

    /**
     * Index of the selected item in each of the four lists. Every selection change clears the item
     * at the old index before it marks the new one, so each index must stay valid for its
     * adapter's list.
     */
    private int shapePos = 0;
    private int textPos = 1;
    private int wellBPos = 0;
    private int wellCPos = 0;

    private ColorPicker mColorPicker;
    private Dialog myTipDialog;
    private Dialog myClearDialog;
    private Dialog myCopyDialog;
    /**
     * Offset between the raw touch point and the reference card's margins, recorded on ACTION_DOWN
     * so the card keeps its grip point while it is dragged.
     */
    private int xDelta;
    private int yDelta;
    /**
     * Pixel distance on either axis that turns a touch on the reference card from a tap into a
     * drag.
     */
    private static final int CLICK_THRESHOLD = 10;
    private ImageView ivCopyImg;
    /**
     * Target of the next colour picker result: 1 is the pen, 2 is the text sticker, 3 is the board
     * background. It is set just before the picker is shown.
     */
    private int styleColor = 0;
    /**
     * Background drawable resource id kept as a decimal string, so it can be stored in MyDrawBean
     * and parsed back with Integer.parseInt. Every path that removes the background image sets it
     * to empty.
     */
    private String DrawWell = "";

    /**
     * Step count of the drawing at its last save or load. The back button compares the live count
     * against it.
     */
    private int savedStepCount = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_draw_board;
    }

    /**
     * Every toolbar button and dialog button is routed to onClickCallback through this activity,
     * and the four adapters are routed to onItemClickCallback. The three dialogs and the picker
     * are built once here and then only shown or dismissed.
     */
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.tvDrawBack.setOnClickListener(this);
        mDataBinding.ivDrawClear.setOnClickListener(this);
        mDataBinding.ivDrawSave.setOnClickListener(this);
        mDataBinding.ivDrawUpStep.setOnClickListener(this);
        mDataBinding.ivDrawNextStep.setOnClickListener(this);
        mDataBinding.ivColorSel.setOnClickListener(this);

        //画笔
        mDataBinding.ivPen.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mDataBinding.ivText.setOnClickListener(this);
        mDataBinding.ivShape.setOnClickListener(this);
        mDataBinding.ivWall.setOnClickListener(this);

        //颜色
        mDataBinding.srTColorList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        textCAdapter = new MyColorAdapter();
        mDataBinding.srTColorList.setAdapter(textCAdapter);
        textCAdapter.setOnItemClickListener(this);

        //形状
        mDataBinding.srShapeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        shapeAdapter = new MyShapeAdapter();
        mDataBinding.srShapeList.setAdapter(shapeAdapter);
        shapeAdapter.setOnItemClickListener(this);

        //样式颜色

        mDataBinding.srWColorList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        wellCAdapter = new MyColorAdapter();
        mDataBinding.srWColorList.setAdapter(wellCAdapter);
        wellCAdapter.setOnItemClickListener(this);

        //背景

        mDataBinding.srWellList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        wellAdapter = new MyWellAdapter();
        mDataBinding.srWellList.setAdapter(wellAdapter);
        wellAdapter.setOnItemClickListener(this);

        showColorPicker();

        TipDialog();

        ClearDialog();

        CopyDialog();

        // The card holding the reference picture gets the drag-or-tap handler instead of a click
        // listener, because it has to tell a move from a tap.
        mDataBinding.cvReferImg.setOnTouchListener(MoreImg);


    }

    /**
     * True when the board holds more steps than at the last save or load. Example: a drawing saved
     * with 4 steps and then given one more stroke has 5 > 4, so back shows the tip dialog. A new
     * board starts at 0, so a single stroke is enough.
     */
    private boolean hasNewDrawingAfterSave() {
        return mDataBinding.drawingView.getDrawingData().getStepsToDraw().size() > savedStepCount;
    }

    /**
     * Returns 0 when no checkpoint was ever stored, which leaves undo unrestricted.
     */
    private int loadCheckpointStepCount() {
        return getSharedPreferences("drawing_prefs", MODE_PRIVATE).getInt("Step_count", 0);
    }

    /**
     * The write goes through apply(), so it is written to disk asynchronously. A read in this
     * process sees the new value at once.
     */
    private void saveCheckpointStepCount(int count) {
        getSharedPreferences("drawing_prefs", MODE_PRIVATE).edit().putInt("Step_count", count).apply();
    }

    @Override
    public void initData() {

        // An opened drawing is redrawn from its stored DrawingData, and its current step count
        // becomes both the stored checkpoint and the in-memory count. Undo then cannot remove
        // loaded steps, and back does not ask to save until something new is drawn.
        if (drawBean != null) {
            TempImg = drawBean.position;
            DrawWell = drawBean.title;
            mDataBinding.drawingView.refreshWithDrawingData(drawBean.getDrawRecord().getDrawingData());
            if (!DrawWell.isEmpty()) mDataBinding.drawingView.setBackgroundResource(Integer.parseInt(DrawWell));
            int currentStepCount = mDataBinding.drawingView.getDrawingData().getStepsToDraw().size();
            saveCheckpointStepCount(currentStepCount);
            savedStepCount = currentStepCount;
        }
        // The reference card gets its picture here. The same id is reused when the card is tapped.
        if (TempImg != -1) mDataBinding.ivReferImg.setImageResource(TempImg);

        InitPen(); //画笔设置

        InitColor(); //颜色设置

    }

    //初始化画笔
    private void InitPen() {
        // The single pen brush serves the pen, the eraser (through setIsEraser) and the "no shape"
        // entry of the shape list.
        penBrush = PenBrush.defaultBrush();
        //画笔颜色
        penBrush.setColor(Color.parseColor("#333333"));
        //画笔大小
        penBrush.setSize(15);
        //画笔形状
        mDataBinding.drawingView.setBrush(penBrush);

        //画笔
        mDataBinding.sbPen.setMax(50);
        // Progress 5 matches the width of 15 set above, since 5 + 5 * 2 = 15. The listener is
        // attached only after this call, so it does not run for this initial value.
        mDataBinding.sbPen.setProgress(5);
        mDataBinding.sbPen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress 0..50 to widths 5..105, so each step of the bar adds 2 px.
                // Example: progress 10 gives 25.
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
        //橡皮擦
        mDataBinding.sbEraser.setMax(50);
        mDataBinding.sbEraser.setProgress(5);
        mDataBinding.sbEraser.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                eraserWidth = 5 + progress * 2;
                // This changes the same brush as the pen bar, so moving the eraser bar also
                // resizes pen strokes until the pen panel is reopened and paintWidth is reapplied.
                penBrush.setSize(eraserWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //文字 字体
        mDataBinding.txtStickerView.setShowHelpBox(true);
        mDataBinding.txtStickerView.setTextColor(Color.parseColor("#000000"));
        mDataBinding.etDrawText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole field is copied to the sticker after every edit, so the sticker always
                // shows the current text, including an empty one.
                String text = mDataBinding.etDrawText.getText().toString();
                mDataBinding.txtStickerView.setText(text);

            }
        });

        // The drawing view reports undo and redo availability here, and the icons and enabled
        // state follow it. For an opened drawing the undo button is then forced off whenever the
        // step count is at or below the checkpoint, matching the floor in undoDraw.
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo) {
                // do change ui
                mDataBinding.ivDrawUpStep.setEnabled(canUndo);
                mDataBinding.ivDrawNextStep.setEnabled(canRedo);

                if (canUndo) {
                    // 可以撤销
                    mDataBinding.ivDrawUpStep.setImageResource(R.drawable.icon_ch1);
                } else {
                    // 不能撤销
                    mDataBinding.ivDrawUpStep.setImageResource(R.drawable.icon_ch12);
                }

                if (canRedo) {
                    // 可以重做
                    mDataBinding.ivDrawNextStep.setImageResource(R.drawable.icon_ch2);
                } else {
                    // 不能重做
                    mDataBinding.ivDrawNextStep.setImageResource(R.drawable.icon_ch2a);
                }

                if (drawBean != null) {
                    int checkpointStep = loadCheckpointStepCount();
                    int currentStep = mDataBinding.drawingView.getDrawingData().getStepsToDraw().size();
                    if (currentStep <= checkpointStep) {
                        mDataBinding.ivDrawUpStep.setImageResource(R.drawable.icon_ch12);
                        mDataBinding.ivDrawUpStep.setEnabled(false);
                    }
                }
            }
        });
    }

    //初始化颜色
    private void InitColor() {
        // Index 0 of each colour list is the picker slot. Its entry is never parsed as a colour,
        // because a tap on position 0 opens the picker instead. The loop bound of 18 matches the
        // array length.
        List<ColorBean> textColorList = new ArrayList<>();
        String[] strColor1 = {"", "#333333", "#F44236", "#FB6400", "#F7B501", "#6ED400", "#44D7B5", "#D495FF", "#95A4FF", "#95ECFF", "#95FF9D", "#FFDF95", "#FF5454", "#FF54D8", "#7E54FF", "#54FFE6", "#90FF54", "#FFAC54"};
        for (int i = 0; i < 18; i++) {
            textColorList.add(new ColorBean(strColor1[i], Boolean.FALSE));
        }
        // The text list starts with index 1 marked, and textPos is set to the same index so the
        // first change clears the right item.
        textColorList.get(1).selected = Boolean.TRUE;
        textPos = 1;
        textCAdapter.setList(textColorList);

        List<ColorBean> wellColorList = new ArrayList<>();
        String[] strColor = {"", "#333333", "#F44236", "#FB6400", "#F7B501", "#6ED400", "#44D7B5", "#D495FF", "#95A4FF", "#95ECFF", "#95FF9D", "#FFDF95", "#FF5454", "#FF54D8", "#7E54FF", "#54FFE6", "#90FF54", "#FFAC54"};
        for (int i = 0; i < 18; i++) {
            wellColorList.add(new ColorBean(strColor[i], Boolean.FALSE));
        }

        // No background colour is marked at start. wellCPos keeps its initial value of 0.
        wellCAdapter.setList(wellColorList);

        List<MyShapeBean> textFList = new ArrayList<>();
        // The first shape entry has no brush. onItemClickCallback treats a null brush as a return
        // to the freehand pen.
        textFList.add(new MyShapeBean(R.drawable.amoren, null, true));
        textFList.add(new MyShapeBean(R.drawable.azhenfangx2, RectangleBrush.defaultBrush(), false));
        textFList.add(new MyShapeBean(R.drawable.asanjiaox2, IsoscelesTriangleBrush.defaultBrush(), false));
        textFList.add(new MyShapeBean(R.drawable.ayuanx2, CircleBrush.defaultBrush(), false));
        textFList.add(new MyShapeBean(R.drawable.aduobianx2, EllipseBrush.defaultBrush(), false));
        textFList.add(new MyShapeBean(R.drawable.asanjiaox_2, RoundedRectangleBrush.defaultBrush(), false));
        textFList.add(new MyShapeBean(R.drawable.ayuanx_2, RightAngledTriangleBrush.defaultBrush(), false));
        textFList.add(new MyShapeBean(R.drawable.azhixian, LineBrush.defaultBrush(), false));

        shapePos = 0;
        shapeAdapter.setList(textFList);

        List<MyWellBean> wellList = new ArrayList<>();
        // Index 0 is the "no background" entry. Tapping it removes the background instead of
        // loading a drawable.
        wellList.add(new MyWellBean(R.drawable.awu, true));
        wellList.add(new MyWellBean(R.drawable.bj1, false));
        wellList.add(new MyWellBean(R.drawable.bj2, false));
        wellList.add(new MyWellBean(R.drawable.bj3, false));
        wellList.add(new MyWellBean(R.drawable.bj4, false));
        wellList.add(new MyWellBean(R.drawable.bj5, false));
        wellList.add(new MyWellBean(R.drawable.bj6, false));
        wellList.add(new MyWellBean(R.drawable.bj7, false));
        wellList.add(new MyWellBean(R.drawable.bj8, false));
        wellList.add(new MyWellBean(R.drawable.bj9, false));
        wellBPos = 0;
        wellAdapter.setList(wellList);

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvDrawBack:
                // Back leaves straight away unless there are unsaved steps, in which case the tip
                // dialog offers to save or discard.
                if (hasNewDrawingAfterSave()) {
                    myTipDialog.show();
                } else {
                    startActivity(HomeActivity.class);
                }
                break;

            case R.id.ivDrawUpStep:
                undoDraw();
                break;

            case R.id.ivDrawNextStep:
                mDataBinding.drawingView.redo();
                break;

            // The save confirmation overlay is shown for one second. The save itself continues in
            // the background independently of it.
            case R.id.ivDrawSave:
                saveDraw();
                mDataBinding.llSaveView.setVisibility(View.VISIBLE);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDataBinding.llSaveView.setVisibility(View.GONE);
                    }
                }, 1000);
                break;

            case R.id.ivDrawClear:
                myClearDialog.show();
                break;

            case R.id.tvTipCancel:
                myTipDialog.dismiss();
                startActivity(HomeActivity.class);
                break;

            // The home screen is started after a fixed 300 ms delay on a new Handler, not from the
            // save's completion callback.
            case R.id.tvTipSave:
                myTipDialog.dismiss();
                saveDraw();
                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(HomeActivity.class);
                    }
                }, 300);

                break;

            // ClearView closes every tool panel and sets the pen as the active brush, so the
            // picked colour lands on the brush that is now in use.
            case R.id.ivColorSel:
                ClearView();
                styleColor = 1;
                mColorPicker.show();
                break;

            case R.id.ivPen:
                //画笔
                if (mDataBinding.llPen.getVisibility() == View.GONE) {
                    penBrush.setSize(paintWidth);
                    ClearView();
                    mDataBinding.llPen.setVisibility(View.VISIBLE);
                    mDataBinding.ivPen.setImageResource(R.drawable.ahuabiyix);
                } else {
                    mDataBinding.llPen.setVisibility(View.GONE);
                    mDataBinding.ivPen.setImageResource(R.drawable.ahuabi);
                }

                break;

            case R.id.ivEraser:
                //橡皮
                if (mDataBinding.llEraser.getVisibility() == View.GONE) {
                    // setIsEraser(true) has to come after ClearView, because ClearView switches
                    // eraser mode off again.
                    penBrush.setSize(eraserWidth);
                    ClearView();
                    mDataBinding.llEraser.setVisibility(View.VISIBLE);
                    mDataBinding.ivEraser.setImageResource(R.drawable.axiangpyix);
                    // 设置橡皮擦模式
                    penBrush.setIsEraser(true);
                } else {
                    penBrush.setIsEraser(false);
                    mDataBinding.llEraser.setVisibility(View.GONE);
                    mDataBinding.ivEraser.setImageResource(R.drawable.axiangpi);
                }
                break;

            case R.id.ivText:
                //文字
                if (mDataBinding.llTextView.getVisibility() == View.GONE) {
                    ClearView();
                    mDataBinding.llTextView.setVisibility(View.VISIBLE);
                    mDataBinding.ivText.setImageResource(R.drawable.awenziyix);
                } else {
                    mDataBinding.llTextView.setVisibility(View.GONE);
                    mDataBinding.ivText.setImageResource(R.drawable.awenzi);
                }


                break;

            case R.id.ivShape:
                //形状
                if (mDataBinding.llShapeView.getVisibility() == View.GONE) {
                    ClearView();
                    mDataBinding.llShapeView.setVisibility(View.VISIBLE);
                    mDataBinding.ivShape.setImageResource(R.drawable.axingzhuangyix);

                } else {
                    mDataBinding.llShapeView.setVisibility(View.GONE);
                    mDataBinding.ivShape.setImageResource(R.drawable.axingzhuang);
                }

                break;

            case R.id.ivWall:
                //背景
                if (mDataBinding.llWellView.getVisibility() == View.GONE) {
                    ClearView();
                    mDataBinding.llWellView.setVisibility(View.VISIBLE);
                    mDataBinding.ivWall.setImageResource(R.drawable.abeijingyix);

                } else {
                    mDataBinding.llWellView.setVisibility(View.GONE);
                    mDataBinding.ivWall.setImageResource(R.drawable.abeij);
                }

                break;

            case R.id.tvClearCancel:
                myClearDialog.dismiss();
                break;

            // Clearing empties the drawing and also resets the background. The picker slot colour,
            // the colour selection and the image selection all go back to index 0, the background
            // is removed and DrawWell is emptied. The image list's index 0 entry ends up marked.
            case R.id.tvClearConfirm:
                mDataBinding.drawingView.clear();

                wellCAdapter.transparentColor = "#00000000";
                wellAdapter.getItem(wellBPos).selected = false;
                wellAdapter.notifyItemChanged(wellBPos);
                wellBPos = 0;
                wellAdapter.getItem(0).selected = true;
                wellAdapter.notifyItemChanged(wellBPos);
                wellCAdapter.getItem(wellCPos).selected = Boolean.FALSE;
                wellCAdapter.notifyItemChanged(wellCPos);
                wellCPos = 0;
                mDataBinding.drawingView.setBackground(null);
                DrawWell = "";

                myClearDialog.dismiss();
                break;

            // Tapping the enlarged picture closes the copy dialog and puts the small reference
            // card back, which the tap handler had hidden.
            case R.id.ivCopyImg:
                myCopyDialog.dismiss();
                mDataBinding.cvReferImg.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Each list keeps a single selection. The old item is cleared and redrawn, then the new one is
     * marked and redrawn.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        if (adapter == shapeAdapter) {
            shapeAdapter.getItem(shapePos).selected = false;
            shapeAdapter.notifyItemChanged(shapePos);
            shapePos = position;
            shapeAdapter.getItem(position).selected = true;
            shapeAdapter.notifyItemChanged(position);
            // A null brush, which is the first entry, restores the pen. Any other entry makes its
            // shape brush active.
            if (shapeAdapter.getItem(position).brush == null) {
                mDataBinding.drawingView.setBrush(penBrush);
            } else {
                mDataBinding.drawingView.setBrush(shapeAdapter.getItem(position).brush);
            }

        } else if (adapter == textCAdapter) {

            // Position 0 opens the picker with target 2, and applyColor then marks slot 0 itself.
            // Any other position parses that entry's colour string straight onto the sticker.
            if (position != 0) {
                textCAdapter.getItem(textPos).selected = Boolean.FALSE;
                textCAdapter.notifyItemChanged(textPos);
                textPos = position;
                textCAdapter.getItem(position).selected = Boolean.TRUE;
                textCAdapter.notifyItemChanged(position);
                mDataBinding.txtStickerView.setTextColor(Color.parseColor(textCAdapter.getItem(position).colorBJ));
            } else {
                //颜色选择器
                styleColor = 2;
                mColorPicker.show();
            }

        } else if (adapter == wellCAdapter) {

            // A background colour and a background image are exclusive. Picking a colour clears
            // the image highlight and removes the image before any colour is applied.
            wellAdapter.getItem(wellBPos).selected = false;
            wellAdapter.notifyItemChanged(wellBPos);
            mDataBinding.drawingView.setBackground(null);
            DrawWell = "";

            if (position != 0) {

                wellCAdapter.getItem(wellCPos).selected = Boolean.FALSE;
                wellCAdapter.notifyItemChanged(wellCPos);
                wellCPos = position;
                wellCAdapter.getItem(position).selected = Boolean.TRUE;
                wellCAdapter.notifyItemChanged(position);
                mDataBinding.drawingView.setBackgroundColor(Color.TRANSPARENT, Color.parseColor(wellCAdapter.getItem(position).colorBJ));
            } else {
                //颜色选择器
                styleColor = 3;
                mColorPicker.show();
            }

        } else if (adapter == wellAdapter) {

            // The reverse also holds: picking an image resets the picker slot colour and the
            // colour selection, and clears the background colour to transparent before it loads
            // the image.
            wellCAdapter.transparentColor = "#00000000";
            wellCAdapter.getItem(wellCPos).selected = Boolean.FALSE;
            wellCAdapter.notifyItemChanged(wellCPos);
            wellCPos = 0;
            wellAdapter.getItem(wellBPos).selected = false;
            wellAdapter.notifyItemChanged(wellBPos);
            wellBPos = position;
            wellAdapter.getItem(position).selected = true;
            wellAdapter.notifyItemChanged(position);
            mDataBinding.drawingView.setBackgroundColor(Color.TRANSPARENT, Color.TRANSPARENT);
            if (position == 0) {
                mDataBinding.drawingView.setBackground(null);
                DrawWell = "";
            } else {
                // The resource id is kept as a string for saving. Example: id 2131165300 becomes
                // "2131165300", which initData later parses back with Integer.parseInt.
                DrawWell = wellAdapter.getItem(position).getWellImg() + "";
                mDataBinding.drawingView.setBackgroundResource(Integer.parseInt("" + wellAdapter.getItem(position).getWellImg()));
            }
        }

    }

    /**
     * The picked colour is turned into a hex string and parsed back before use. For text and
     * background it is also stored as the adapter's transparentColor, and slot 0 becomes the
     * selected item, so a later list tap clears slot 0 properly.
     */
    private void applyColor(int colorInt) {
        switch (styleColor) {
            case 1:
                mDataBinding.tvPenColorSel.setBackgroundColor(Color.parseColor(ColorHexUtil.toHexString(colorInt)));
                penBrush.setColor(Color.parseColor(ColorHexUtil.toHexString(colorInt)));
                break;

            case 2:
                textCAdapter.getItem(textPos).selected = Boolean.FALSE;
                textCAdapter.notifyItemChanged(textPos);
                textPos = 0;
                textCAdapter.transparentColor = ColorHexUtil.toHexString(colorInt);
                textCAdapter.getItem(0).selected = Boolean.TRUE;
                textCAdapter.notifyItemChanged(0);
                mDataBinding.txtStickerView.setTextColor(Color.parseColor(ColorHexUtil.toHexString(colorInt)));
                break;

            case 3:
                wellCAdapter.getItem(wellCPos).selected = Boolean.FALSE;
                wellCAdapter.notifyItemChanged(wellCPos);
                wellCPos = 0;
                wellCAdapter.transparentColor = ColorHexUtil.toHexString(colorInt);
                wellCAdapter.getItem(0).selected = Boolean.TRUE;
                wellCAdapter.notifyItemChanged(0);
                mDataBinding.drawingView.setBackgroundColor(Color.TRANSPARENT, Color.parseColor(ColorHexUtil.toHexString(colorInt)));
                break;
        }
    }

    /**
     * One picker instance serves all three targets. Each result is routed by styleColor at the
     * moment it arrives.
     */
    private void showColorPicker() {
        mColorPicker = new ColorPicker(this);
        mColorPicker.setListener(colorInt -> applyColor(colorInt));
    }

    private void TipDialog() {

        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip_back, null);
        myTipDialog.setContentView(inflate);
        myTipDialog.setCancelable(true);
        Window dialogWindow = myTipDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog takes 80% of the screen width. Example: on a 1080 px wide display it is 864
        // px wide.
        lp.width = (int) (metrics.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);

        TextView tvTipCancel = inflate.findViewById(R.id.tvTipCancel);
        TextView tvTipSave = inflate.findViewById(R.id.tvTipSave);
        tvTipCancel.setOnClickListener(this);
        tvTipSave.setOnClickListener(this);

    }

    private void ClearDialog() {

        myClearDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_my_clear, null);
        myClearDialog.setContentView(inflate);
        // This dialog cannot be cancelled, so it closes only through its cancel or confirm button.
        myClearDialog.setCancelable(false);
        Window dialogWindow = myClearDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (metrics.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);

        TextView tvClearCancel = inflate.findViewById(R.id.tvClearCancel);
        TextView tvClearConfirm = inflate.findViewById(R.id.tvClearConfirm);
        tvClearCancel.setOnClickListener(this);
        tvClearConfirm.setOnClickListener(this);

    }

    /**
     * Closes all tool panels, resets their icons to the unselected state, and makes the pen the
     * active brush with eraser mode off. Every tool opening, the colour button and a tap on the
     * reference card go through it.
     */
    private void ClearView() {
        mDataBinding.ivPen.setImageResource(R.drawable.ahuabi);
        mDataBinding.ivEraser.setImageResource(R.drawable.axiangpi);
        mDataBinding.ivText.setImageResource(R.drawable.awenzi);
        mDataBinding.ivShape.setImageResource(R.drawable.axingzhuang);
        mDataBinding.ivWall.setImageResource(R.drawable.abeij);
        mDataBinding.llPen.setVisibility(View.GONE);
        mDataBinding.llEraser.setVisibility(View.GONE);
        mDataBinding.llTextView.setVisibility(View.GONE);
        mDataBinding.llShapeView.setVisibility(View.GONE);
        mDataBinding.llWellView.setVisibility(View.GONE);

        mDataBinding.drawingView.setBrush(penBrush);
        penBrush.setIsEraser(false);

    }

    private void CopyDialog() {
        myCopyDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_my_copy, null);
        myCopyDialog.setContentView(dialogView);
        myCopyDialog.setCancelable(false);

        Window dialogWindow = myCopyDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The copy dialog spans the full screen width so the reference picture is shown large.
        lp.width = metrics.widthPixels;
        dialogWindow.setAttributes(lp);

        ivCopyImg = dialogView.findViewById(R.id.ivCopyImg);
        ivCopyImg.setOnClickListener(this);

    }

    /**
     * Drags the reference card inside its parent by changing its RelativeLayout margins. A touch
     * counts as a tap only if it never moves more than CLICK_THRESHOLD px on either axis. A tap
     * hides the card and shows the picture in the copy dialog instead.
     */
    public View.OnTouchListener MoreImg = new View.OnTouchListener() {
        float downX, downY;
        boolean isClick;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            final int X = (int) event.getRawX();
            final int Y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    isClick = true;
                    RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    // Storing the touch point minus the current margins lets each move place the
                    // card at the touch point minus this same offset, so the card does not jump to
                    // the finger.
                    xDelta = X - lParams.leftMargin;
                    yDelta = Y - lParams.topMargin;
                    break;
                case MotionEvent.ACTION_UP:
                    if (isClick) {
                        mDataBinding.cvReferImg.setVisibility(View.GONE);
                        // Any tap also resets the tool panels through ClearView before the dialog
                        // appears.
                        ivCopyImg.setImageResource(TempImg);
                        ClearView();
                        myCopyDialog.show();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float cdownX = Math.abs(event.getRawX() - downX);
                    float cdownY = Math.abs(event.getRawY() - downY);
                    // Once a drag passes the threshold, the touch stays a drag even if the finger
                    // returns near where it started.
                    if (cdownX > CLICK_THRESHOLD || cdownY > CLICK_THRESHOLD) {
                        isClick = false;
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    int margX = X - xDelta;
                    int margY = Y - yDelta;

                    // The margins are clamped so the card stays fully inside its parent. Example:
                    // with parent width 1000, card width 300 and a computed margX of 800, the
                    // right edge would be 1100, so margX becomes 700. Negative margins become 0.
                    if (margX < 0) margX = 0;
                    if (margY < 0) margY = 0;
                    if (margX + view.getWidth() > ((ViewGroup) view.getParent()).getWidth()) {
                        margX = ((ViewGroup) view.getParent()).getWidth() - view.getWidth();
                    }
                    if (margY + view.getHeight() > ((ViewGroup) view.getParent()).getHeight()) {
                        margY = ((ViewGroup) view.getParent()).getHeight() - view.getHeight();
                    }
                    layoutParams.leftMargin = margX;
                    layoutParams.topMargin = margY;

                    view.setLayoutParams(layoutParams);
                    break;
            }
            // Returning true for every event keeps MOVE and UP events coming to this handler after
            // DOWN.
            return true;
        }
    };

    /**
     * Undo is blocked once the step count reaches the checkpoint saved in preferences, but only
     * while an opened or saved drawing (drawBean) is being edited. Steps loaded with the drawing
     * or already saved cannot be undone. A drawing not saved yet has no such floor.
     */
    public boolean undoDraw() {
        if (drawBean != null) {
            int checkpointStep = loadCheckpointStepCount();
            int currentStep = mDataBinding.drawingView.getDrawingData().getStepsToDraw().size();
            if (currentStep <= checkpointStep) {
                // Only the icon is changed here, since the state delegate already disables the
                // button at this floor.
                mDataBinding.ivDrawUpStep.setImageResource(R.drawable.icon_ch12);
                return false;
            }
        }
        return mDataBinding.drawingView.undo();
    }

    /**
     * Adds a new entry to the saved list and makes it the current drawBean, so later saves of this
     * board update it instead of inserting again. A stored list that is empty, or that cannot be
     * read back into a list, is replaced by a list with just the new entry. Otherwise the new
     * entry is appended at the end.
     */
    private void saveData(DrawRecord record) {
        List<MyDrawBean> drawalist = new ArrayList<>();
        drawalist.add(new MyDrawBean(record, TempImg, "", DrawWell, getString(R.string.Unclassified), 1));
        drawBean = drawalist.get(0);

        String dataAlbum = SPUtil.getString(mContext, "DrawPath", "");
        if (!TextUtils.isEmpty(dataAlbum)) {
            List<MyDrawBean> mylib = JsonUtil.fromJson(dataAlbum, new JsonTypeToken<List<MyDrawBean>>() {
            }.getType());
            if (mylib != null && mylib.size() > 0) {
                mylib.addAll(drawalist);
                dataAlbum = JsonUtil.toJson(mylib);
            } else {
                dataAlbum = JsonUtil.toJson(drawalist);
            }
        } else {
            dataAlbum = JsonUtil.toJson(drawalist);
        }

        SPUtil.putString(mContext, "DrawPath", dataAlbum);
    }

    private void addDrawRecord(Bitmap bitmap, DrawingData drawingData) {
        DrawRecord record = new DrawRecord();

        // The current time in milliseconds names both the record and the PNG file, and the file
        // goes into StorageDirUtil's base directory.
        String fileName = System.currentTimeMillis() + "";
        record.name = fileName;

        String filePath = StorageDirUtil.getBaseDir() + File.separator + fileName + getString(R.string.png1);

        BitmapFileUtil.save(bitmap, filePath, Bitmap.CompressFormat.PNG);

        record.setImgFilePath(filePath);
        record.setDrawingData(drawingData);
        // The PNG is written before the record is inserted, so the stored path already points at a
        // written file.
        DrawRecordDbUtil.insert(record);

        saveData(record);
    }

    /**
     * An update reuses the record's existing PNG path, so the old picture file is overwritten in
     * place and the list entry can be found again by that path.
     */
    private void updateDrawRecord(DrawRecord record, Bitmap bitmap, DrawingData drawingData) {
        String fileName = record.getImgFilePath();

        BitmapFileUtil.save(bitmap, fileName, Bitmap.CompressFormat.PNG);

        record.setDrawingData(drawingData);
        DrawRecordDbUtil.update(record);

        ModifyData(record);
    }

    private void ModifyData(DrawRecord record) {
        List<MyDrawBean> drawalist = new ArrayList<>();
        // The date of the current drawBean is carried over, so editing keeps the entry's original
        // value in that field.
        drawalist.add(new MyDrawBean(record, TempImg, "", DrawWell, drawBean.date, 1));

        String dataAlbum = SPUtil.getString(mContext, "DrawPath", "");
        // When nothing is stored under "DrawPath", no entry is written.
        if (!TextUtils.isEmpty(dataAlbum)) {
            List<MyDrawBean> mylib = JsonUtil.fromJson(dataAlbum, new JsonTypeToken<List<MyDrawBean>>() {
            }.getType());
            if (mylib != null && mylib.size() > 0) {
                // Removing at index i shifts the next entry down into slot i, so i steps back to
                // look at it too.
                for (int i = 0; i < mylib.size(); i++) {
                    if (mylib.get(i).getDrawRecord().getImgFilePath().equals(record.getImgFilePath())) {
                        mylib.remove(i--);
                    }
                }
                // All entries with the same image path are removed and one fresh entry is
                // appended, so an edited drawing moves to the end of the list.
                mylib.addAll(drawalist);
            }
            dataAlbum = JsonUtil.toJson(mylib);
            SPUtil.putString(mContext, "DrawPath", dataAlbum);
        }
    }

    /**
     * The views are read on the main thread: the picture (with the text help box hidden for the
     * capture only) and the drawing. The background callback writes a new record when no drawing
     * was opened or saved yet, otherwise an update of that one. Afterwards the saved step count is
     * moved to the saved drawing's step count, both in memory and in preferences, so the back
     * button stops asking to save and undo can no longer go below what was saved.
     */
    private void saveDraw() {
        // The text sticker's help box is hidden only for the capture and shown again right after,
        // so the saved picture has no box while the screen still does.
        mDataBinding.txtStickerView.setShowHelpBox(false);
        Bitmap bitmap = BitmapFileUtil.viewToBitmap(mDataBinding.rlDrawSaveView);
        mDataBinding.txtStickerView.setShowHelpBox(true);
        DrawingData drawingData = mDataBinding.drawingView.getDrawingData();
        // The step count is read on the main thread before the background work starts, so steps
        // drawn while saving do not count as saved.
        int currentStepCount = drawingData.getStepsToDraw().size();
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                if (drawBean == null) {
                    addDrawRecord(bitmap, drawingData);
                } else {
                    updateDrawRecord(drawBean.getDrawRecord(), bitmap, drawingData);
                }
                // The stored checkpoint is written from the background callback, while the
                // in-memory count changes in accept. Both get the same value captured before the
                // save.
                saveCheckpointStepCount(currentStepCount);
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean result) {
                savedStepCount = currentStepCount;
                dismissDialog();
            }
        });
    }

}
