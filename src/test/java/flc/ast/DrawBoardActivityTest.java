/*
 * Opens the template board by clearing the static drawBean and setting TempImg to a template
 * drawable before starting the activity. reopen() instead hands a stored bean over through
 * drawBean. The constructor passes the template layout's ids to the shared board tests. The tests
 * cover the floating template, undo and updating after a save, and what a save writes.
 */
package flc.ast;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ash.fdgb.qgt.R;
import flc.ast.activity.DrawBoardActivity;
import flc.ast.bean.MyDrawBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The template board: the shared tools (see BoardCase), the floating template, and saving.
 */
public class DrawBoardActivityTest extends BoardCase<DrawBoardActivity> {

    public DrawBoardActivityTest() {
        super(R.id.srTColorList, R.id.srShapeList, R.id.srWColorList, R.id.srWellList, R.id.etDrawText,
                R.id.txtStickerView, R.id.tvPenColorSel);
    }

    @Override
    DrawBoardActivity open() {
        DrawBoardActivity.drawBean = null;
        // The board reads its template from this static field when it starts, so it must be set
        // before start().
        DrawBoardActivity.TempImg = R.drawable.a004;
        return start(DrawBoardActivity.class);
    }

    @Override
    DrawBoardActivity reopen(MyDrawBean bean) {
        DrawBoardActivity.drawBean = bean;
        return start(DrawBoardActivity.class);
    }

    @Test
    public void templateDragsAndATapShowsItLarge() {
        DrawBoardActivity board = open();
        // The large copy must show the same template the board was opened with.
        referenceDragsAndOpensLarge(board, R.id.cvReferImg, big -> assertEquals(R.drawable.a004, resId(big.getDrawable())));
    }

    @Test
    public void afterASaveUndoStopsThereAndTheNextSaveUpdatesTheSameDrawing() {
        DrawBoardActivity board = open();
        stroke(board, 100);
        stroke(board, 200);
        click(board, R.id.ivDrawSave);
        // Undo right after a save stays at the two saved steps.
        click(board, R.id.ivDrawUpStep);
        assertEquals(2, steps(board));
        stroke(board, 300);
        click(board, R.id.tvDrawBack);
        // Saving again from the back dialog updates the same entry rather than adding one, which
        // now holds three steps.
        dialogClick(R.id.tvTipSave);
        List<MyDrawBean> drawings = stored();
        assertEquals(1, drawings.size());
        assertEquals(3, drawings.get(0).getDrawRecord().getDrawingData().getStepsToDraw().size());
    }

    @Test
    public void saveWritesThePictureARecordAndAnEntry() {
        DrawBoardActivity board = open();
        stroke(board, 60);
        tool(board, R.id.ivText);
        type(board, "HHH");
        tool(board, R.id.ivWall);
        item(board, wellColors, 9);
        click(board, R.id.ivDrawSave);
        View notice = board.findViewById(R.id.llSaveView);
        assertTrue(notice.isShown());

        List<MyDrawBean> drawings = stored();
        assertEquals(1, drawings.size());
        MyDrawBean drawing = drawings.get(0);
        // The asserts pin the values the save puts in the bean: date holds the unclassified label
        // text, width is 1, and position is the template's resource id.
        assertEquals(board.getString(R.string.Unclassified), drawing.date);
        assertEquals(1, drawing.width);
        assertEquals(R.drawable.a004, drawing.position);
        assertTrue(drawing.getDrawRecord().id > 0);
        Bitmap png = BitmapFactory.decodeFile(drawing.getDrawRecord().getImgFilePath());
        // The saved picture holds the pen line, the chosen background colour and the black text,
        // each checked in the decoded file.
        assertEquals(PEN, png.getPixel(160, 60));
        assertEquals(0xFF95ECFF, png.getPixel(5, 300));
        assertTrue(has(png, BLACK));

        // The save notice hides once the clock has run 1000 ms forward.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertFalse(notice.isShown());
        // Reopened, it comes back on its template.
        DrawBoardActivity.TempImg = -1;
        assertEquals(R.drawable.a004, icon(reopen(drawing), R.id.ivReferImg));
    }
}
