/*
 * Walks the saved-picture list from empty to filled and then through the viewer's save and delete.
 * The grid stays hidden with no files, lists both PNGs once they exist and the screen is resumed,
 * and opens the viewer for the tapped row. Save is pressed twice to check that only one gallery
 * insert is made. Delete removes the file and goes home, and one row is left after the next
 * resume.
 */
package flc.ast.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;

import ash.fdgb.qgt.R;
import flc.ast.AppTestBase;
import flc.ast.HomeActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PaperRecordActivityTest extends AppTestBase {

    @Test
    public void listsSavedPicturesAndTheViewerSavesOnceAndDeletes() throws Exception {
        PaperRecordActivity record = start(PaperRecordActivity.class);
        RecyclerView grid = record.findViewById(R.id.rvPaperList);
        assertEquals(View.GONE, grid.getVisibility());

        File folder = new File(app.getFilesDir(), "Paper_PATH");
        folder.mkdirs();
        File older = new File(folder, "1000.png"), newer = new File(folder, "2000.png");
        assertTrue(older.createNewFile() && newer.createNewFile());
        // The files are created after start, so only a resume makes the screen list them. idle
        // lets any posted list update run.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(record);
        idle();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());

        // The first row must open 2000.png rather than 1000.png, so the larger-named file is
        // listed first.
        grid.getChildAt(0).performClick();
        Intent started = nextStarted(record);
        assertEquals(PaperLookActivity.class.getName(), started.getComponent().getClassName());
        PaperLookActivity look = start(PaperLookActivity.class, started);
        assertEquals(newer.getPath(), ComicCameraActivityTest.shown(look.findViewById(R.id.ivShootImage)));

        click(look, R.id.llSave);
        assertEquals(app.getString(R.string.DownloadSucces), toast());
        click(look, R.id.llSave);
        assertEquals(app.getString(R.string.Downloaded), toast());
        // Inserts are counted by display name across everything the content resolver received, and
        // the second save must have added none.
        int copies = 0;
        for (ShadowContentResolver.InsertStatement s : shadowOf(app.getContentResolver()).getInsertStatements()) {
            if (newer.getName().equals(s.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME))) copies++;
        }
        assertEquals(1, copies);

        click(look, R.id.llDel);
        assertFalse(newer.exists());
        assertEquals(app.getString(R.string.DeleteSuccess), toast());
        assertEquals(HomeActivity.class.getName(), nextStarted(look).getComponent().getClassName());
        // No idle follows, so the count must already be updated when the resume call returns.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(record);
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
