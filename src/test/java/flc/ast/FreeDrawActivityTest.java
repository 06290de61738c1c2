/*
 * Drives the free drawing board under Robolectric and adds free-board checks to the shared ones in
 * BoardCase. open and reopen set the board's static drawBean before each start. Picker results are
 * either handed straight back with receiveResult or produced by running SelPicActivity on an image
 * put into MediaStore. Pictures that Glide loads are awaited by polling the main looper. Saves are
 * checked through stored(): the width value tied to each mode, the picture path, the label, and
 * pixels of the stored PNG.
 */
package flc.ast;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import ash.fdgb.qgt.R;
import flc.ast.activity.FreeDrawActivity;
import flc.ast.activity.SelPicActivity;
import flc.ast.bean.MyDrawBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The free board: the shared tools (see BoardCase), its entry on the home screen, a picked picture
 * as background or reference, saving with it, and reopening.
 */
public class FreeDrawActivityTest extends BoardCase<FreeDrawActivity> {
    /**
     * Opaque green filled into every picked picture. The pixel checks compare against this exact
     * value, which holds because PNG at quality 100 is lossless.
     */
    private static final int GREEN = 0xFF00AA00;

    public FreeDrawActivityTest() {
        // Passes BoardCase the view ids it works on for this board, in the order of its
        // constructor's parameters.
        super(R.id.rvTextColor, R.id.rvShape, R.id.rvWellColor, R.id.rvWell, R.id.etText,
                R.id.stickerTextView, R.id.penColorView);
    }

    @Override
    FreeDrawActivity open() {
        // drawBean is static, so a bean left by an earlier reopen would carry over. Clearing it
        // first makes the board start a new drawing.
        FreeDrawActivity.drawBean = null;
        return start(FreeDrawActivity.class);
    }

    @Override
    FreeDrawActivity reopen(MyDrawBean bean) {
        // Here the bean reaches the board only through this static field, so it must be set before
        // start.
        FreeDrawActivity.drawBean = bean;
        return start(FreeDrawActivity.class);
    }

    private static void writeGreen(OutputStream out) throws IOException {
        // A uniformly filled 60x80 bitmap, so a pixel check gives GREEN wherever the picture is
        // sampled.
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(GREEN);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Closes the stream itself, so each caller passes a fresh stream and must not use it
        // afterwards.
        out.close();
    }

    /** A green picture file, as the picker hands one back. */
    private String picture() throws IOException {
        // Uses a fixed name in the files dir, so a second call in one test overwrites the same
        // file and returns the same path.
        File file = new File(app.getFilesDir(), "picked.png");
        writeGreen(new FileOutputStream(file));
        return file.getPath();
    }

    /** Picks an entry of the add menu; returns the picker's start intent. */
    private Intent openPicker(FreeDrawActivity board, int entry) {
        click(board, R.id.ivAddMode);
        // The add menu has to be open before an entry can be clicked, and it must close once an
        // entry is chosen.
        assertTrue(board.findViewById(R.id.flAddMode).isShown());
        click(board, entry);
        assertFalse(board.findViewById(R.id.flAddMode).isShown());
        Intent pick = nextStarted(board);
        assertEquals(SelPicActivity.class.getName(), pick.getComponent().getClassName());
        return pick;
    }

    /** Hands the picker's result for the entry back to the board. */
    private void pick(FreeDrawActivity board, int entry, String extra, String path) {
        // A null path means a cancelled pick: RESULT_CANCELED with no intent. Otherwise the path
        // goes under the extra key, which the callers give as ImgWellPath for a background and
        // ReferImgPath for a reference.
        Intent result = path == null ? null : new Intent().putExtra(extra, path);
        // receiveResult is given the very intent the board started, so openPicker runs inside this
        // call.
        shadowOf(board).receiveResult(openPicker(board, entry), path == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        idle();
    }

    /** Waits for a picture that Glide loads on its own threads. */
    private void awaitImage(ImageView view) {
        // Polls up to 1000 times, parking 10 ms and running the looper each time so Glide's
        // callback can land. That is about ten seconds before the assertion fails.
        for (int i = 0; i < 1000 && view.getDrawable() == null; i++) {
            LockSupport.parkNanos(10_000_000);
            idle();
        }
        assertNotNull(view.getDrawable());
    }

    private static int wellPixel(Activity board) {
        // Samples the top-left pixel of the bitmap set as the well view's background. The cast
        // fails if that background is not a BitmapDrawable.
        return ((BitmapDrawable) board.findViewById(R.id.imgWellView).getBackground()).getBitmap().getPixel(0, 0);
    }

    /** Grey (the text frame's colour) on the white middle band, where the text is. */
    private static boolean hasFrame(String png) {
        // Scans every column but only rows 120 to 239. A pixel counts when red, green and blue are
        // equal and below 250, so white (255,255,255) and red text are skipped while (128,128,128)
        // returns true.
        Bitmap bitmap = BitmapFactory.decodeFile(png);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 120; y < 240; y++) {
                int c = bitmap.getPixel(x, y);
                if (Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c) && Color.red(c) < 250) return true;
            }
        }
        return false;
    }

    private void typeRed(Activity board) {
        // Chooses the text tool, types three letters and picks the text colour at index 2.
        tool(board, R.id.ivText);
        type(board, "HHH");
        item(board, textColors, 2);
    }

    @Test
    public void homeEntryOpensAnEmptyBoardEvenAfterASave() {
        FreeDrawActivity board = open();
        typeRed(board);
        stroke(board, 60);
        click(board, R.id.ivDrawSave);
        // The stored picture must not contain the frame around the typed text. Width 20 is what a
        // free board without a picture stores.
        assertFalse(hasFrame(stored().get(0).getDrawRecord().getImgFilePath()));
        assertEquals(20, stored().get(0).width);

        HomeActivity home = start(HomeActivity.class);
        // The home screen's free board entry must start an empty board with neither picture view
        // shown. Its save then adds a second drawing instead of updating the first.
        click(home, R.id.tvFreeDraw);
        FreeDrawActivity fresh = start(FreeDrawActivity.class, nextStarted(home));
        assertEquals(0, steps(fresh));
        assertFalse(fresh.findViewById(R.id.flReferImg).isShown() || fresh.findViewById(R.id.imgWellView).isShown());
        stroke(fresh, 60);
        click(fresh, R.id.ivDrawSave);
        assertEquals(2, stored().size());
    }

    @Test
    public void pictureAsBackgroundComesFromThePicker() throws IOException {
        // The picker lists images from MediaStore, so read permission is granted and a green PNG
        // is inserted there first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver resolver = app.getContentResolver();
        writeGreen(resolver.openOutputStream(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image)));
        FreeDrawActivity board = open();
        Intent pick = openPicker(board, R.id.tvAddImgWell);
        // Runs the real picker on the board's intent. Tapping its first row must finish it, and
        // its own result code and intent are handed back to the board.
        SelPicActivity picker = start(SelPicActivity.class, pick);
        item(picker, R.id.rvPicList, 0);
        assertTrue(picker.isFinishing());
        shadowOf(board).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        assertTrue(board.findViewById(R.id.imgWellView).isShown());
        assertEquals(GREEN, wellPixel(board));
    }

    @Test
    public void pictureAsReferenceDragsAndATapShowsItLarge() throws IOException {
        FreeDrawActivity board = open();
        pick(board, R.id.tvAddReferImg, "ReferImgPath", picture());
        assertFalse(board.findViewById(R.id.imgWellView).isShown());
        awaitImage(board.findViewById(R.id.ivReferImg));
        // The callback receives the large view, whose centre pixel must be GREEN once the picture
        // has loaded.
        referenceDragsAndOpensLarge(board, R.id.flReferImg, big -> {
            awaitImage(big);
            assertEquals(GREEN, render(big).getPixel(big.getWidth() / 2, big.getHeight() / 2));
        });
        // Cancelling the picker changes nothing.
        pick(board, R.id.tvAddImgWell, null, null);
        assertTrue(board.findViewById(R.id.flReferImg).isShown());
        assertFalse(board.findViewById(R.id.imgWellView).isShown());
    }

    @Test
    public void saveStoresModeAndPictureAndASecondSaveUpdatesTheSameDrawing() throws IOException {
        String path = picture();
        FreeDrawActivity board = open();
        pick(board, R.id.tvAddImgWell, "ImgWellPath", path);
        stroke(board, 60);
        click(board, R.id.ivDrawSave);
        // A save shows the save tip and leaves no dialog showing.
        assertTrue(board.findViewById(R.id.saveTip).isShown());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        MyDrawBean first = stored().get(0);
        // 22 is stored for a drawing with a background picture, against 20 with none and 21 with a
        // reference. The picture path and the default label Unclassified1 are stored with it.
        assertEquals(22, first.width);
        assertEquals(path, first.path);
        assertEquals(board.getString(R.string.Unclassified1), first.date);
        String png = first.getDrawRecord().getImgFilePath();
        // The stored PNG holds both the stroke at (160, 60) and the background at (5, 300), so the
        // background is drawn into the saved image.
        assertEquals(PEN, BitmapFactory.decodeFile(png).getPixel(160, 60));
        assertEquals(GREEN, BitmapFactory.decodeFile(png).getPixel(5, 300));

        // The second save must keep the same record id and rewrite the same PNG file, which now
        // also has the stroke at y 100.
        stroke(board, 100);
        click(board, R.id.ivDrawSave);
        List<MyDrawBean> drawings = stored();
        assertEquals(1, drawings.size());
        assertEquals(first.getDrawRecord().id, drawings.get(0).getDrawRecord().id);
        assertEquals(PEN, BitmapFactory.decodeFile(png).getPixel(160, 100));

        FreeDrawActivity again = reopen(drawings.get(0));
        // Reopening brings back both strokes and the background picture.
        assertEquals(2, steps(again));
        assertTrue(again.findViewById(R.id.imgWellView).isShown());
        assertEquals(GREEN, wellPixel(again));
    }

    @Test
    public void reopenedDrawingComesBackWithItsReferenceAndUndoStopsThere() throws IOException {
        String path = picture();
        FreeDrawActivity board = open();
        pick(board, R.id.tvAddReferImg, "ReferImgPath", path);
        tool(board, R.id.ivWall);
        // Background index 3, which the reopened board must show as bj3.
        item(board, wells, 3);
        stroke(board, 60);
        click(board, R.id.ivDrawSave);

        FreeDrawActivity again = reopen(stored().get(0));
        View drawing = again.findViewById(R.id.drawingView);
        assertEquals(R.drawable.bj3, resId(drawing.getBackground()));
        assertTrue(again.findViewById(R.id.flReferImg).isShown());
        awaitImage(again.findViewById(R.id.ivReferImg));
        // One undo on the reopened drawing leaves one step.
        click(again, R.id.ivDrawUpStep);
        assertEquals(1, steps(again));

        // Saved again with text: the same entry, still in reference mode, without the text frame.
        typeRed(again);
        click(again, R.id.ivDrawSave);
        List<MyDrawBean> drawings = stored();
        assertEquals(1, drawings.size());
        // Width 21, the reference mode, survives the second save together with the picture path.
        assertEquals(21, drawings.get(0).width);
        assertEquals(path, drawings.get(0).path);
        assertFalse(hasFrame(drawings.get(0).getDrawRecord().getImgFilePath()));
    }
}
