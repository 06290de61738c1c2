/*
 * Checks the home screen. Its tab pages are fragments tagged "1" to "3", and the tab buttons
 * switch which one is not hidden. Each of the four entry buttons starts its own screen, and that
 * screen is then created from the intent to prove it opens.
 */
package flc.ast;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;

import ash.fdgb.qgt.R;
import flc.ast.activity.CourseNotesActivity;
import flc.ast.activity.FreeDrawActivity;
import flc.ast.activity.MyHeadActivity;
import flc.ast.activity.MyLibraryActivity;
import flc.ast.fragment.BigHeadFragment;
import flc.ast.fragment.PaintCopyFragment;
import flc.ast.fragment.TutorialFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeActivityTest extends AppTestBase {

    /** The tab page (tagged with its page type) that is shown; the other pages are hidden. */
    private Fragment visiblePage(HomeActivity home) {
        // Looks up the pages by tag and asserts that at most one is not hidden. If none is shown
        // it returns null, which fails the instanceof checks.
        Fragment shown = null;
        for (int type = 1; type <= 3; type++) {
            Fragment page = home.getSupportFragmentManager().findFragmentByTag(String.valueOf(type));
            if (page != null && !page.isHidden()) {
                assertEquals(null, shown);
                shown = page;
            }
        }
        return shown;
    }

    @Test
    public void startsOnTemplatesAndEachTabShowsItsPage() {
        HomeActivity home = start(HomeActivity.class);
        assertTrue(visiblePage(home) instanceof PaintCopyFragment);
        click(home, R.id.tvTab2);
        assertTrue(visiblePage(home) instanceof BigHeadFragment);
        click(home, R.id.tvTab3);
        assertTrue(visiblePage(home) instanceof TutorialFragment);
        click(home, R.id.tvTab1);
        assertTrue(visiblePage(home) instanceof PaintCopyFragment);
    }

    @Test
    public void entriesOpenTheirScreens() {
        HomeActivity home = start(HomeActivity.class);
        int[] ids = {R.id.tvFreeDraw, R.id.tvMyLibrary, R.id.tvCourseNotes, R.id.tvMyHead};
        Class<?>[] screens = {FreeDrawActivity.class, MyLibraryActivity.class, CourseNotesActivity.class, MyHeadActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // Each entry is matched with the screen at the same index of screens.
            click(home, ids[i]);
            Intent started = nextStarted(home);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Creating the screen from the intent home sent proves it starts.
            start(screens[i].asSubclass(android.app.Activity.class), started);
        }
    }
}
