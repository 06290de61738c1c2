/*
 * Exercises MyLibraryActivity on drawings that each test first saves through the real boards, by
 * touching the drawing view and tapping the save button. Results are read in four places: the
 * shown() summary of labels and list count, the JSON list under the DrawPath preference, the
 * draw_record table of drawing_view.db, and the content resolver's insert log. Dialog steps use
 * ShadowDialog's latest dialog, so each tapIn acts on the dialog opened last.
 */
package flc.ast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.vilyever.drawingview.DrawingView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ash.fdgb.qgt.R;
import flc.ast.activity.DrawBoardActivity;
import flc.ast.activity.DrawLookActivity;
import flc.ast.activity.FreeDrawActivity;
import flc.ast.activity.MyLibraryActivity;
import flc.ast.bean.MyDrawBean;
import flc.ast.bean.MyTypeBean;
import json.JsonTypeToken;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.SPUtil;
import util.JsonUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** My library: its labels, the drawing menu and the drawing viewer, on drawings saved by both boards. */
public class MyLibraryTest extends AppTestBase {
    /**
     * Name of the default label, read from resources before each test. New drawings are stored
     * under it.
     */
    private String home;

    @Before
    public void newDrawings() {
        home = app.getString(R.string.Unclassified1);
        // What the template list does before it opens the board; save() does what the home screen's free board entry does.
        DrawBoardActivity.TempImg = R.drawable.d001;
        // Clearing the static bean stops a drawing reopened in one test from being updated by the
        // next.
        DrawBoardActivity.drawBean = null;
    }

    /** Draws a stroke on a new drawing and saves it with the board's own button; pick is a free board's picture menu entry. */
    private void save(Class<? extends Activity> board, int pick, String extra) {
        // Cleared on every call, so each save makes a new free board drawing instead of updating
        // the previous one.
        FreeDrawActivity.drawBean = null;
        Activity a = start(board);
        View v = a.findViewById(R.id.drawingView);
        // A down at (10,10) and an up at (60,60) make one stroke, so each saved drawing has
        // exactly one step.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 60, 0));
        if (pick != 0) {
            // Writes a blank 20x20 PNG and returns its path under the extra key as the picker's
            // result, without running the picker.
            String picture = new File(app.getFilesDir(), "picked.png").getPath();
            ImageUtils.save(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), picture, Bitmap.CompressFormat.PNG);
            click(a, pick);
            shadowOf(a).receiveResult(nextStarted(a), Activity.RESULT_OK, new Intent().putExtra(extra, picture));
        }
        click(a, R.id.ivDrawSave);
    }

    private List<MyDrawBean> stored() {
        // Parses the DrawPath preference into the list of saved drawings, which tests use to check
        // labels and counts after each action.
        return JsonUtil.fromJson(SPUtil.getString(app, "DrawPath", ""), new JsonTypeToken<List<MyDrawBean>>() {
        }.getType());
    }

    private void tap(View v) {
        v.performClick();
        idle();
    }

    private Dialog dialog() {
        // Robolectric's most recently created dialog, whether or not it is still showing.
        return ShadowDialog.getLatestDialog();
    }

    private void tapIn(int id) {
        tap(dialog().findViewById(id));
    }

    /** Types a label name into the open label dialog and saves it. */
    private void name(String name) {
        ((EditText) dialog().findViewById(R.id.etTypeName)).setText(name);
        tapIn(R.id.tvTypeSave);
    }

    /** blankj's toast shows its text in a view of its own. */
    /** The view of the row holding the named label (or the drawing at index) in the list. */
    private View row(RecyclerView list, Object key, int id) {
        // An Integer key is used as the adapter position; any other key is matched against each
        // MyTypeBean's label. With [home, Trips], the key "Trips" gives i = 1. A label not found
        // leaves i at -1, and the null view holder then throws.
        List<?> data = ((StkProviderMultiAdapter<?>) list.getAdapter()).getValidData();
        int i = key instanceof Integer ? (Integer) key : -1;
        for (int j = 0; i < 0 && j < data.size(); j++) {
            if (((MyTypeBean) data.get(j)).getMyType().equals(key)) i = j;
        }
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    private View label(MyLibraryActivity lib, String name, int id) {
        return row(lib.findViewById(R.id.rvTypeList), name, id);
    }

    /** Opens the menu of the listed drawing at index and taps one of its actions. */
    private void menu(MyLibraryActivity lib, int index, int action) {
        tap(row(lib.findViewById(R.id.rvDrawList), index, R.id.ivDrawBot));
        tapIn(action);
    }

    /** The labels, the selected one marked with a star, and the drawings listed (none when the empty view shows). */
    private String shown(MyLibraryActivity lib) {
        // Renders text such as "[*X, Trips] 2": labels in list order with the selected one
        // starred, then the drawing count, or 0 when llEmpty shows.
        List<String> labels = new ArrayList<>();
        RecyclerView types = lib.findViewById(R.id.rvTypeList);
        for (Object o : ((StkProviderMultiAdapter<?>) types.getAdapter()).getValidData()) {
            labels.add((((MyTypeBean) o).selected ? "*" : "") + ((MyTypeBean) o).getMyType());
        }
        boolean empty = lib.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE;
        // The empty view and the drawing list must never be visible together or hidden together.
        assertEquals(empty, lib.findViewById(R.id.rvDrawList).getVisibility() != View.VISIBLE);
        return labels + " " + (empty ? 0 : lib.drawAdapter.getItemCount());
    }

    private long records(MyDrawBean bean) {
        // Counts draw_record rows with the drawing's record id; 0 means the record was deleted.
        String db = app.getDatabasePath("drawing_view.db").getPath();
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db, null, SQLiteDatabase.OPEN_READONLY)) {
            return DatabaseUtils.queryNumEntries(d, "draw_record", "id = ?", new String[]{"" + bean.getDrawRecord().id});
        }
    }

    /** Pictures put in the gallery under the file name of the drawing's picture (a failed copy takes its entry out again). */
    private int inGallery(MyDrawBean bean) {
        int n = 0;
        String name = new File(bean.getDrawRecord().getImgFilePath()).getName();
        ShadowContentResolver gallery = shadowOf(app.getContentResolver());
        // Asserts first that no gallery insert was deleted, then counts inserts whose DISPLAY_NAME
        // is the file name of the drawing's PNG.
        assertEquals(0, gallery.getDeletedUris().size());
        for (ShadowContentResolver.InsertStatement s : gallery.getInsertStatements()) {
            if (name.equals(s.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME))) n++;
        }
        return n;
    }

    @Test
    public void opensOnTheDefaultLabelAndListsTheTappedLabelsDrawings() {
        MyLibraryActivity lib = start(MyLibraryActivity.class);
        assertEquals("[*" + home + "] 0", shown(lib));
        // Finishing the library means the next start builds it again and rereads the saved
        // drawings.
        lib.finish();
        save(DrawBoardActivity.class, 0, null);
        save(FreeDrawActivity.class, 0, null);
        lib = start(MyLibraryActivity.class);
        assertEquals("[*" + home + "] 2", shown(lib));
        tap(lib.findViewById(R.id.ivAddType));
        name("Trips");
        // Tapping a label selects it and lists only its drawings, so the new label shows 0 and the
        // default shows both.
        tap(label(lib, "Trips", R.id.llTypeView));
        assertEquals("[" + home + ", *Trips] 0", shown(lib));
        tap(label(lib, home, R.id.llTypeView));
        assertEquals("[*" + home + ", Trips] 2", shown(lib));
    }

    @Test
    public void labelsAreAddedOnceRenamedAndDeletedWithTheirDrawings() {
        save(FreeDrawActivity.class, 0, null);
        MyLibraryActivity lib = start(MyLibraryActivity.class);
        tap(lib.findViewById(R.id.ivAddType));
        name(" ");
        // A blank name and an existing name are each refused with their own toast; only the third
        // name is added.
        assertEquals(app.getString(R.string.PleaseEnterName), toast());
        name(home);
        assertEquals(app.getString(R.string.NamingExists), toast());
        name("Trips");
        assertEquals("[*" + home + ", Trips] 1", shown(lib));
        // Moving the drawing to Trips also selects Trips in the library.
        menu(lib, 0, R.id.tvDrawMove);
        tap(row(dialog().findViewById(R.id.srMoreList), "Trips", R.id.tvMoreType));
        tapIn(R.id.tvMoreConfirm);
        assertEquals("[" + home + ", *Trips] 1", shown(lib));

        tap(label(lib, "Trips", R.id.ivTypeEdit));
        tapIn(R.id.tvTypeName);
        name("Travel");
        assertEquals("[" + home + ", *Travel] 1", shown(lib));
        // The drawing's date field holds its label name, so a rename changes the stored drawing
        // too.
        assertEquals("Travel", stored().get(0).date);

        tap(label(lib, "Travel", R.id.ivTypeEdit));
        tapIn(R.id.tvTypeDel);
        tapIn(R.id.tvDelTypeConfirm);
        // Deleting a label that still has a drawing moves that drawing back under the default
        // label, and the drawing stays listed.
        assertEquals("[*" + home + "] 1", shown(lib));
        assertEquals(home, stored().get(0).date);
    }

    @Test
    public void continueDrawingReopensEachDrawingInTheBoardThatMadeIt() {
        save(DrawBoardActivity.class, 0, null);
        save(FreeDrawActivity.class, 0, null);
        save(FreeDrawActivity.class, R.id.tvAddReferImg, "ReferImgPath");
        save(FreeDrawActivity.class, R.id.tvAddImgWell, "ImgWellPath");
        MyLibraryActivity lib = start(MyLibraryActivity.class);
        // In save order, the template board stores 1, the plain free board 20, the free board with
        // a reference 21 and with a background 22. The list keeps that order.
        int[] widths = {1, 20, 21, 22};
        for (int i = 0; i < 4; i++) {
            assertEquals(widths[i], lib.drawAdapter.getItem(i).width);
            menu(lib, i, R.id.tvDrawGo);
            Class<? extends Activity> board = i == 0 ? DrawBoardActivity.class : FreeDrawActivity.class;
            Intent opened = nextStarted(lib);
            assertEquals(board.getName(), opened.getComponent().getClassName());
            Activity a = start(board, opened);
            // Each reopened board holds the single stroke that save() drew.
            assertEquals(1, ((DrawingView) a.findViewById(R.id.drawingView)).getDrawingData().getStepsToDraw().size());
            if (i > 1) {
                // Index 2 must show its reference frame and index 3 its background view.
                assertEquals(View.VISIBLE, a.findViewById(i == 2 ? R.id.flReferImg : R.id.imgWellView).getVisibility());
            }
        }
    }

    @Test
    public void drawingMenuSavesToAlbumMovesAndDeletes() {
        save(DrawBoardActivity.class, 0, null);
        save(FreeDrawActivity.class, 0, null);
        MyLibraryActivity lib = start(MyLibraryActivity.class);
        MyDrawBean first = lib.drawAdapter.getItem(0);
        menu(lib, 0, R.id.tvDrawAlbum);
        // Saving to the album inserts exactly one gallery image named like the drawing's PNG.
        assertEquals(1, inGallery(first));
        assertEquals(app.getString(R.string.save_success), toast());

        menu(lib, 0, R.id.tvDrawMove);
        tapIn(R.id.tvMoreConfirm);
        // Confirming a move with no label chosen is refused and leaves both drawings under the
        // default label.
        assertEquals(app.getString(R.string.PleaseSelLabel), toast());
        assertEquals("[*" + home + "] 2", shown(lib));
        menu(lib, 0, R.id.tvDrawMove);
        Dialog move = dialog();
        RecyclerView targets = move.findViewById(R.id.srMoreList);
        // The add row of the move list opens the label dialog. The new label then appears in the
        // move list and can be chosen.
        tap(row(targets, "", R.id.ivMoreAdd));
        name("Trips");
        tap(row(targets, "Trips", R.id.tvMoreType));
        tap(move.findViewById(R.id.tvMoreConfirm));
        assertEquals("[" + home + ", *Trips] 1", shown(lib));
        assertEquals("Trips", stored().get(0).date);
        // The next move starts with nothing chosen again.
        tap(label(lib, home, R.id.llTypeView));
        MyDrawBean second = lib.drawAdapter.getItem(0);
        menu(lib, 0, R.id.tvDrawMove);
        tapIn(R.id.tvMoreConfirm);
        // The second drawing stays under the default label, and Trips keeps the first.
        assertEquals("[*" + home + ", Trips] 1", shown(lib));

        menu(lib, 0, R.id.tvDrawDel);
        // Deleting removes the drawing from the list, the preference and its draw_record row,
        // while the moved drawing keeps its row.
        assertEquals("[*" + home + ", Trips] 0", shown(lib));
        assertEquals(1, stored().size());
        assertEquals(0, records(second));
        assertEquals(1, records(first));
    }

    @Test
    public void aTappedDrawingOpensInTheViewerThatSavesItOnceAndDeletesIt() throws InterruptedException {
        save(FreeDrawActivity.class, 0, null);
        save(DrawBoardActivity.class, 0, null);
        MyLibraryActivity lib = start(MyLibraryActivity.class);
        MyDrawBean first = lib.drawAdapter.getItem(0);
        // Tapping the row body rather than its menu icon opens the viewer.
        tap(row(lib.findViewById(R.id.rvDrawList), 0, R.id.llDrawView));
        DrawLookActivity look = start(DrawLookActivity.class, nextStarted(lib));
        ImageView picture = look.findViewById(R.id.ivLookImg);
        // Glide decodes the picture on its own threads: wait for it in real time.
        for (int i = 0; i < 500 && picture.getDrawable() == null; i++) {
            // Waits up to 500 times 20 ms, about ten seconds.
            Thread.sleep(20);
            idle();
        }
        assertNotNull(picture.getDrawable());

        click(look, R.id.llSave);
        assertEquals(app.getString(R.string.DownloadSucces), toast());
        click(look, R.id.llSave);
        // A second save answers Downloaded and adds no second gallery image.
        assertEquals(app.getString(R.string.Downloaded), toast());
        assertEquals(1, inGallery(first));

        click(look, R.id.llDel);
        // Deleting from the viewer starts HomeActivity and removes the drawing from both the
        // preference and the database.
        assertEquals(HomeActivity.class.getName(), nextStarted(look).getComponent().getClassName());
        assertEquals(1, stored().size());
        assertEquals(0, records(first));
        lib = start(MyLibraryActivity.class);
        assertEquals("[*" + home + "] 1", shown(lib));
    }
}
