/*
 * Each test opens a board through the subclass's open(), then drives it with a few helpers.
 * touch() builds a gesture as DOWN, MOVE… and UP events and dispatches them to a view. tool(),
 * item(), pickColour() and dialogClick() tap the tool bar, list rows and the latest dialog. Every
 * helper then idles the main looper, so posted work has run before the next check. Results are
 * read back by rendering a view into a bitmap and scanning it with has() or framed(), by counting
 * the DrawingView's steps, and by comparing drawables by the resource id they were made from.
 */
package flc.ast;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.vilyever.drawingview.DrawingView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import ash.fdgb.qgt.R;
import flc.ast.activity.DrawBoardActivity;
import flc.ast.activity.FreeDrawActivity;
import flc.ast.bean.MyDrawBean;
import json.JsonTypeToken;
import stark.common.basic.utils.SPUtil;
import util.JsonUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tools the template board and the free board share, tried on each board as a user would:
 * touches on the drawing view, taps on the tool bar, the panels' lists and the colour picker;
 * what is drawn is read from the pixels. A subclass opens its board and names the views whose ids
 * differ between the two layouts. Not a test class of its own.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class BoardCase<A extends Activity> extends AppTestBase {
    /**
     * Colours are full ARGB ints compared against pixels read from bitmaps. RED and PICKED differ
     * by one in the green channel, so a pixel check can tell a list colour from the picker's
     * swatch. PEN is the colour a stroke gets before any colour is chosen, and BLACK is what the
     * shape brushes draw in.
     */
    static final int PEN = 0xFF333333, RED = 0xFFF44236, PICKED = 0xFFF44336, BLACK = 0xFF000000;
    /**
     * Ids of the views that differ between the two layouts: textColors, shapes, wellColors and
     * wells are RecyclerViews handed to item(), editText is the text input, sticker is the text
     * sticker, and penColor is the view whose background shows the pen colour.
     */
    final int textColors, shapes, wellColors, wells, editText, sticker, penColor;

    BoardCase(int textColors, int shapes, int wellColors, int wells, int editText, int sticker, int penColor) {
        this.textColors = textColors;
        this.shapes = shapes;
        this.wellColors = wellColors;
        this.wells = wells;
        this.editText = editText;
        this.sticker = sticker;
        this.penColor = penColor;
    }

    /** An empty board, opened as its entry opens it. */
    abstract A open();

    /** A stored drawing, reopened the way My library hands it on. */
    abstract A reopen(MyDrawBean bean);

    /**
     * The boards read these static fields when they start, and static fields outlive the activity.
     * Resetting them keeps a template or a reopened drawing set in one test from reaching the
     * next.
     */
    @After
    public void forgetOpenedDrawings() {
        DrawBoardActivity.drawBean = null;
        DrawBoardActivity.TempImg = -1;
        FreeDrawActivity.drawBean = null;
    }

    /** One touch through the given x, y pairs, dispatched to the view. */
    void touch(View view, float... xy) {
        // All events share one down time, and each event time adds the pair's offset (0, 2, 4…),
        // so the events keep their order.
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is DOWN, the last is UP and any pairs between are MOVE. For example,
            // touch(v, 20,20, 70,90, 70,90) sends DOWN(20,20), MOVE(70,90), UP(70,90). A single
            // pair sends only DOWN.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time + i, action, xy[i], xy[i + 1], 0);
            view.dispatchTouchEvent(event);
            // Recycling after dispatch hands the event back to MotionEvent's pool.
            event.recycle();
        }
        idle();
    }

    void stroke(Activity board, int y) {
        // A horizontal line at height y from x 20 to 300, so a pixel check at (160, y) lands in
        // the middle of the stroke.
        touch(board.findViewById(R.id.drawingView), 20, y, 160, y, 300, y);
    }

    static Bitmap render(View view) {
        // View.draw paints the background too, which is why the background test can read the board
        // colour at a corner.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Scans the half-open rectangle [left, right) × [top, bottom). Only an exact ARGB match
     * counts, alpha included, so a blended edge pixel never matches and a hit needs solid stroke
     * or text.
     */
    static boolean has(Bitmap bitmap, int color, int left, int top, int right, int bottom) {
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                if (bitmap.getPixel(x, y) == color) return true;
            }
        }
        return false;
    }

    static boolean has(Bitmap bitmap, int color) {
        return has(bitmap, color, 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /** Whether the text sticker shows its help box: grey, unlike the text's colour. */
    static boolean framed(View sticker) {
        // Any visible pixel whose red, green and blue are equal counts as grey. Black or white
        // text would count as well, so this only means something once the text has a non-grey
        // colour, as in the test that calls it.
        Bitmap bitmap = render(sticker);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int c = bitmap.getPixel(x, y);
                if (Color.alpha(c) > 0 && Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c)) return true;
            }
        }
        return false;
    }

    /** Taps a tool of the tool bar (the colour lists' items share one of its ids). */
    void tool(Activity board, int id) {
        // Looking the id up under llDrawTools first keeps findViewById from returning a
        // colour-list item that carries the same id.
        board.findViewById(R.id.llDrawTools).findViewById(id).performClick();
        idle();
    }

    void item(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolling and then idling lets the row be laid out. findViewHolderForAdapterPosition
        // returns null for a row that has no view yet.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Taps a swatch of the colour picker that is showing. */
    void pickColour(int swatch) {
        // The swatches are the children of the first child of the first child of the dialog's
        // content, in their shown order. Swatch 6 is the one the tests expect to yield PICKED.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(swatch).performClick();
        idle();
    }

    void dialogClick(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asserting the dialog is showing makes a click meant for a dismissed dialog fail the test
        // rather than pass unnoticed.
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        idle();
    }

    static int steps(Activity board) {
        // The number of steps the drawing view will draw. The tests read undo as a drop and redo
        // as a rise in this count.
        return ((DrawingView) board.findViewById(R.id.drawingView)).getDrawingData().getStepsToDraw().size();
    }

    static int resId(Drawable drawable) {
        // Robolectric's shadow remembers the resource a drawable was created from, so icons and
        // backgrounds are compared by resource rather than by pixels.
        return shadowOf(drawable).getCreatedFromResId();
    }

    static int icon(Activity board, int id) {
        return resId(((ImageView) board.findViewById(id)).getDrawable());
    }

    void type(Activity board, String text) {
        ((EditText) board.findViewById(editText)).setText(text);
        idle();
    }

    void assertLeftForHome(Activity board) {
        // nextStarted consumes the started intent, so a second call only sees an activity started
        // after this one. With nothing started it is null, and this line throws.
        assertEquals(HomeActivity.class.getName(), nextStarted(board).getComponent().getClassName());
    }

    /** The drawings stored under "DrawPath", read as My library reads them. */
    List<MyDrawBean> stored() {
        // With nothing stored the text is empty, which Gson reads as null, so callers use this
        // only after a save.
        return JsonUtil.fromJson(SPUtil.getString(app, "DrawPath", ""), new JsonTypeToken<List<MyDrawBean>>() {
        }.getType());
    }

    /**
     * The reference picture moves with a drag; a tap hides it and shows it large in the copy
     * dialog (checked by large), and a tap there puts it back.
     */
    void referenceDragsAndOpensLarge(Activity board, int referId, Consumer<ImageView> large) {
        View refer = board.findViewById(referId);
        // DOWN at (20,20), then MOVE and UP at (70,90): the picture moves by 50 across and 70 down
        // from its starting margin of 12.
        touch(refer, 20, 20, 70, 90, 70, 90);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) refer.getLayoutParams();
        assertEquals(12 + 50, params.leftMargin);
        assertEquals(12 + 70, params.topMargin);
        assertTrue(refer.isShown());
        // A move of only 2 and 1 pixels stays within the touch slop, so the gesture counts as a
        // tap rather than a drag.
        touch(refer, 30, 30, 32, 31);
        assertFalse(refer.isShown());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView big = dialog.findViewById(R.id.ivCopyImg);
        large.accept(big);
        big.performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(refer.isShown());
    }

    @Test
    public void penEraserAndShapesDraw() {
        A board = open();
        View drawing = board.findViewById(R.id.drawingView);
        tool(board, R.id.ivPen);
        SeekBar penBar = board.findViewById(R.id.sbPen);
        // Dragging the bar's thumb from y 120 to 110 changes its progress.
        touch(penBar, 18, 120, 18, 110);
        // The asserts read the stroke width as 5 plus twice the progress. For example, progress 10
        // gives width 25 and half 12 (integer division), so y 110 must be painted and y 114 clear.
        int half = (5 + penBar.getProgress() * 2) / 2;
        stroke(board, 100);
        Bitmap bitmap = render(drawing);
        assertEquals(PEN, bitmap.getPixel(160, 100 + half - 2));
        // 0 is a fully transparent pixel: nothing drawn there.
        assertEquals(0, bitmap.getPixel(160, 100 + half + 2));

        tool(board, R.id.ivEraser);
        SeekBar eraserBar = board.findViewById(R.id.sbEraser);
        touch(eraserBar, 18, 200, 18, 190);
        int eraserHalf = (5 + eraserBar.getProgress() * 2) / 2;
        // A vertical eraser line at x 100 crosses the pen line at (100, 100). Two pixels inside
        // its half-width are cleared, and two outside still show the pen.
        touch(drawing, 100, 40, 100, 100, 100, 160);
        bitmap = render(drawing);
        assertEquals(0, bitmap.getPixel(100 + eraserHalf - 2, 100));
        assertEquals(PEN, bitmap.getPixel(100 + eraserHalf + 2, 100));

        tool(board, R.id.ivColorSel);
        pickColour(6);
        assertEquals(PICKED, ((ColorDrawable) board.findViewById(penColor).getBackground()).getColor());
        stroke(board, 200);
        assertEquals(PICKED, render(drawing).getPixel(160, 200));

        // Each shape brush draws in its own black, unlike the pen.
        tool(board, R.id.ivShape);
        // Positions 1 to 7 of the shape list are each drawn in a 40-pixel box starting at x = 10 +
        // (i - 1) × 43: x 10 to 50 for the first, 268 to 308 for the seventh. The search box adds
        // 3 pixels around it. One gesture must add exactly one step.
        for (int i = 1; i <= 7; i++) {
            item(board, shapes, i);
            int x = 10 + (i - 1) * 43, before = steps(board);
            touch(drawing, x, 260, x + 40, 300);
            assertEquals(before + 1, steps(board));
            assertTrue("shape " + i, has(render(drawing), BLACK, x - 3, 257, x + 43, 303));
        }
    }

    @Test
    public void textShowsTypedTextInTheChosenColour() {
        A board = open();
        tool(board, R.id.ivText);
        assertTrue(board.findViewById(editText).isShown());
        type(board, "HHH");
        View text = board.findViewById(sticker);
        assertTrue(has(render(text), BLACK));
        // Row 2 of the text colour list gives RED. Row 0 opens the picker instead, as the
        // following pickColour shows.
        item(board, textColors, 2);
        assertTrue(has(render(text), RED));
        item(board, textColors, 0);
        pickColour(6);
        Bitmap bitmap = render(text);
        assertTrue(has(bitmap, PICKED) && !has(bitmap, RED));
        // The help box, left out of the saved picture, is back on screen after the save.
        assertTrue(framed(text));
        click(board, R.id.ivDrawSave);
        assertTrue(framed(text));
    }

    @Test
    public void backgroundPictureAndColourClearEachOther() {
        A board = open();
        View drawing = board.findViewById(R.id.drawingView);
        tool(board, R.id.ivWall);
        // Row 2 of the background colours fills the board with RED. Row 1 of the picture list then
        // covers it with bj1.
        item(board, wellColors, 2);
        assertEquals(RED, render(drawing).getPixel(5, 5));
        item(board, wells, 1);
        assertEquals(R.drawable.bj1, resId(drawing.getBackground()));
        assertNotEquals(RED, render(drawing).getPixel(5, 5));
        // Picking a colour removes the background picture, and row 0 of the picture list removes
        // both picture and colour, leaving the corner transparent.
        item(board, wellColors, 0);
        pickColour(6);
        assertNull(drawing.getBackground());
        assertEquals(PICKED, render(drawing).getPixel(5, 5));
        item(board, wells, 0);
        assertNull(drawing.getBackground());
        assertEquals(0, render(drawing).getPixel(5, 5));
    }

    @Test
    public void undoRedoShowWhetherTheyCanAndClearAsksFirst() {
        A board = open();
        // icon_ch12 shows there is nothing to undo and icon_ch1 that there is. icon_ch2a shows
        // nothing to redo and icon_ch2 that redo is possible.
        assertEquals(R.drawable.icon_ch12, icon(board, R.id.ivDrawUpStep));
        stroke(board, 100);
        stroke(board, 200);
        assertEquals(R.drawable.icon_ch1, icon(board, R.id.ivDrawUpStep));
        assertEquals(R.drawable.icon_ch2a, icon(board, R.id.ivDrawNextStep));
        click(board, R.id.ivDrawUpStep);
        assertEquals(1, steps(board));
        assertEquals(0, render(board.findViewById(R.id.drawingView)).getPixel(160, 200));
        assertEquals(R.drawable.icon_ch2, icon(board, R.id.ivDrawNextStep));
        click(board, R.id.ivDrawNextStep);
        assertEquals(2, steps(board));
        assertEquals(R.drawable.icon_ch2a, icon(board, R.id.ivDrawNextStep));

        tool(board, R.id.ivWall);
        item(board, wells, 1);
        click(board, R.id.ivDrawClear);
        // Cancel in the clear dialog keeps both steps. Confirm removes the steps and the
        // background picture, and undo goes back to unavailable.
        dialogClick(R.id.tvClearCancel);
        assertEquals(2, steps(board));
        click(board, R.id.ivDrawClear);
        dialogClick(R.id.tvClearConfirm);
        assertEquals(0, steps(board));
        assertNull(board.findViewById(R.id.drawingView).getBackground());
        assertEquals(R.drawable.icon_ch12, icon(board, R.id.ivDrawUpStep));
    }

    @Test
    public void backAsksToSaveOnlyWhenStepsWereDrawnSinceTheSave() {
        A board = open();
        // With no steps drawn, back leaves at once. After a stroke it shows the save question and
        // starts nothing until a button is tapped.
        click(board, R.id.tvDrawBack);
        assertLeftForHome(board);
        stroke(board, 100);
        click(board, R.id.tvDrawBack);
        assertNull(nextStarted(board));
        dialogClick(R.id.tvTipCancel);
        assertLeftForHome(board);
        // Cancel leaves without storing anything under "DrawPath".
        assertEquals("", SPUtil.getString(app, "DrawPath", ""));

        click(board, R.id.tvDrawBack);
        dialogClick(R.id.tvTipSave);
        // The save path leaves only after a delay, so the clock is run 300 ms forward before the
        // intent is checked.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertLeftForHome(board);
        assertEquals(1, stored().size());
        // Nothing has been drawn since the save, so back leaves without asking.
        click(board, R.id.tvDrawBack);
        assertLeftForHome(board);
    }

    @Test
    public void undoOfAReopenedDrawingStopsAtWhatWasSaved() {
        A board = open();
        tool(board, R.id.ivWall);
        item(board, wells, 2);
        stroke(board, 100);
        stroke(board, 200);
        click(board, R.id.ivDrawSave);

        A again = reopen(stored().get(0));
        View drawing = again.findViewById(R.id.drawingView);
        // The reopened drawing brings back both strokes and the bj2 background. Its saved steps
        // count as the start, so undo is unavailable and leaves the count at 2.
        assertEquals(2, steps(again));
        assertEquals(PEN, render(drawing).getPixel(160, 200));
        assertEquals(R.drawable.bj2, resId(drawing.getBackground()));
        assertEquals(R.drawable.icon_ch12, icon(again, R.id.ivDrawUpStep));
        click(again, R.id.ivDrawUpStep);
        assertEquals(2, steps(again));
        stroke(again, 300);
        assertEquals(R.drawable.icon_ch1, icon(again, R.id.ivDrawUpStep));
        // Two undos after one new stroke stop at the two saved steps.
        click(again, R.id.ivDrawUpStep);
        click(again, R.id.ivDrawUpStep);
        assertEquals(2, steps(again));
        assertEquals(R.drawable.icon_ch12, icon(again, R.id.ivDrawUpStep));
        // Back at the saved step count, leaving asks nothing.
        click(again, R.id.tvDrawBack);
        assertLeftForHome(again);
    }
}
