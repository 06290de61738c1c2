/*
 * Starts at HomeActivity, favourites tutorial courses by tapping their row icons, and opens the
 * notes screen with the exact intent home started. The tests then drive the label list, the course
 * menu and the dialogs, which they reach through ShadowDialog.getLatestDialog or the activity's
 * myMoveDialog field. Results are read from the adapters' data, from view visibility, and from the
 * JSON stored under "COLLECTION". tap() clears the toast shadow before each click, so toast()
 * reports only what that click showed, and null when it showed none.
 */
package flc.ast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ash.fdgb.qgt.R;
import flc.ast.activity.CourseNotesActivity;
import flc.ast.bean.MyCourseBean;
import flc.ast.bean.MyTypeBean;
import json.JsonTypeToken;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;
import util.JsonUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Course notes, the favourites made in the tutorial tab filed under labels, with the
 * label dialogs and each course's menu.
 */
public class CourseNotesActivityTest extends AppTestBase {

    /**
     * The localized name of the all-courses label, set by notesWith so the asserts do not depend
     * on the language.
     */
    private String all;

    /** Makes the tutorial tab's first courses (ids 1001...) favourites, then opens the notes from home. */
    private CourseNotesActivity notesWith(int favourites) {
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.tvTab3);
        // Favourites are stored in preferences, so a second call within one test starts from the
        // courses already made favourites.
        for (int pos = 0; pos < favourites; pos++) row(home, R.id.rvCourseList, pos, R.id.ivCourseBot).performClick();
        click(home, R.id.tvCourseNotes);
        Intent intent = nextStarted(home);
        assertEquals(CourseNotesActivity.class.getName(), intent.getComponent().getClassName());
        // Starting from the intent home sent keeps any extras it carried.
        CourseNotesActivity notes = start(CourseNotesActivity.class, intent);
        all = notes.getString(R.string.AllCourse);
        return notes;
    }

    private View row(Activity a, int listId, int pos, int viewId) {
        return row((RecyclerView) a.findViewById(listId), pos, viewId);
    }

    private View row(RecyclerView list, int pos, int viewId) {
        // Scrolling and then idling gives the row a view holder. Without them an off-screen row
        // has none, and the lookup throws.
        list.scrollToPosition(pos);
        idle();
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(viewId);
    }

    private void tap(View view) {
        // Resetting first keeps a toast from an earlier tap from satisfying the next assert.
        ShadowToast.reset();
        view.performClick();
        idle();
    }

    private static List<?> data(RecyclerView list) {
        // The cast holds for the notes lists and for the move dialog's list.
        return ((StkProviderMultiAdapter<?>) list.getAdapter()).getData();
    }

    private static List<String> labels(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object bean : data(list)) names.add(((MyTypeBean) bean).getMyType());
        return names;
    }

    /** The ids of the courses listed, or none while the empty view shows. */
    private static List<String> courses(Activity notes) {
        List<String> ids = new ArrayList<>();
        if (notes.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE) return ids;
        for (Object bean : data(notes.findViewById(R.id.rvCourseList))) ids.add(((MyCourseBean) bean).id);
        return ids;
    }

    private void tapLabel(Activity notes, String name, int viewId) {
        // indexOf is -1 for a name not shown, and the row lookup then fails, so the name must be
        // listed.
        tap(row(notes, R.id.rvTypeList, labels(notes.findViewById(R.id.rvTypeList)).indexOf(name), viewId));
    }

    /** Label name shown selected, and whether its edit icon shows. */
    private String selected(Activity notes) {
        RecyclerView list = notes.findViewById(R.id.rvTypeList);
        for (int i = 0; i < data(list).size(); i++) {
            if (((MyTypeBean) data(list).get(i)).selected) {
                // For example "Later (edit)" for a chosen user label. The all-courses label shows
                // no edit icon and comes back bare. The result is null when no label is selected.
                return labels(list).get(i) + (row(list, i, R.id.ivTypeEdit).getVisibility() == View.VISIBLE ? " (edit)" : "");
            }
        }
        return null;
    }

    /** Types the name into the label dialog showing last and saves. */
    private Dialog saveLabel(String name) {
        // A rejected name leaves the same dialog open, so calling this again retypes into it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etTypeName)).setText(name);
        tap(dialog.findViewById(R.id.tvTypeSave));
        return dialog;
    }

    /** Opens the menu of the course at pos, then its move dialog. */
    private RecyclerView openMove(Activity notes, int pos) {
        tap(row(notes, R.id.rvCourseList, pos, R.id.ivCourseBot));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCourseMove));
        // The move dialog is read from the activity's field rather than as the latest dialog.
        assertTrue(((CourseNotesActivity) notes).myMoveDialog.isShowing());
        return ((CourseNotesActivity) notes).myMoveDialog.findViewById(R.id.srMoreList);
    }

    private void confirmMove(Activity notes, String toast) {
        tap(((CourseNotesActivity) notes).myMoveDialog.findViewById(R.id.tvMoreConfirm));
        assertEquals(toast, toast());
    }

    private List<String> stored() {
        List<String> filed = new ArrayList<>();
        // The default "[]" makes an empty store parse as an empty list. Each entry becomes "id
        // label", for example "1002 Later".
        List<MyCourseBean> beans = JsonUtil.fromJson(SPUtil.getString(app, "COLLECTION", "[]"), new JsonTypeToken<List<MyCourseBean>>() {
        }.getType());
        for (MyCourseBean bean : beans) filed.add(bean.id + " " + bean.courseType);
        return filed;
    }

    @Test
    public void notesListTheFavouritesOfTheSelectedLabel() {
        CourseNotesActivity notes = notesWith(0);
        assertEquals(Arrays.asList(all), labels(notes.findViewById(R.id.rvTypeList)));
        assertEquals(all, selected(notes));
        assertEquals(Arrays.asList(), courses(notes));

        // A fresh notes screen: the two courses made favourites here are filed under all-courses.
        notes = notesWith(2);
        assertEquals(Arrays.asList("1001", "1002"), courses(notes));
        tap(notes.findViewById(R.id.ivAddType));
        saveLabel("Later");
        tapLabel(notes, "Later", R.id.llTypeView);
        // A chosen user label shows its edit icon, and none of the favourites are filed under it
        // yet.
        assertEquals("Later (edit)", selected(notes));
        assertEquals(Arrays.asList(), courses(notes));
        tapLabel(notes, all, R.id.llTypeView);
        assertEquals(Arrays.asList("1001", "1002"), courses(notes));
        click(notes, R.id.tvBack);
        assertTrue(notes.isFinishing());
    }

    @Test
    public void labelsAreAddedRenamedAndDeletedWithTheirCourses() {
        CourseNotesActivity notes = notesWith(3);
        tap(notes.findViewById(R.id.ivAddType));
        // A name of a single space is rejected with a toast, and the dialog stays open for the
        // next try.
        Dialog dialog = saveLabel(" ");
        assertEquals(notes.getString(R.string.PleaseEnterName), toast());
        assertTrue(dialog.isShowing());
        saveLabel(all);
        assertEquals(notes.getString(R.string.NamingExists), toast());
        saveLabel("Shapes");
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList(all, "Shapes"), labels(notes.findViewById(R.id.rvTypeList)));
        assertEquals(all, selected(notes));

        // The all-courses label lists only courses still filed under it, so row 0 is 1001 on the
        // first pass and 1002 on the second. Row 1 of the move list is Shapes, and a move that
        // succeeds shows no toast.
        for (int i = 0; i < 2; i++) {
            tap(row(openMove(notes, 0), 1, R.id.tvMoreType));
            confirmMove(notes, null);
            tapLabel(notes, all, R.id.llTypeView);
        }
        tapLabel(notes, "Shapes", R.id.llTypeView);
        assertEquals(Arrays.asList("1001", "1002"), courses(notes));

        tapLabel(notes, "Shapes", R.id.ivTypeEdit);
        // In the edit dialog, tvTypeName leads to the name dialog, where saving renames the label.
        // The courses keep it under the new name in storage too.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvTypeName));
        saveLabel("Lines");
        assertEquals(Arrays.asList(all, "Lines"), labels(notes.findViewById(R.id.rvTypeList)));
        assertEquals("Lines (edit)", selected(notes));
        assertEquals(Arrays.asList("1001", "1002"), courses(notes));
        assertEquals(Arrays.asList("1001 Lines", "1002 Lines", "1003 " + all), stored());

        tapLabel(notes, "Lines", R.id.ivTypeEdit);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvTypeDel));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(notes.getString(R.string.DeleteTag1), ((TextView) confirm.findViewById(R.id.tvTitleName)).getText().toString());
        // Deleting the label refiles its courses under all-courses, which is selected again.
        tap(confirm.findViewById(R.id.tvDelTypeConfirm));
        assertEquals(Arrays.asList(all), labels(notes.findViewById(R.id.rvTypeList)));
        assertEquals(all, selected(notes));
        assertEquals(Arrays.asList("1001", "1002", "1003"), courses(notes));
    }

    @Test
    public void courseMenuMovesCancelsAndOpens() {
        CourseNotesActivity notes = notesWith(2);
        RecyclerView move = openMove(notes, 1);
        // The move list ends with a row of empty name, the one holding the add button. Confirming
        // before choosing a label shows a toast and moves nothing.
        assertEquals(Arrays.asList(all, ""), labels(move));
        confirmMove(notes, notes.getString(R.string.PleaseSelLabel));

        move = openMove(notes, 1);
        tap(row(move, 1, R.id.ivMoreAdd));
        saveLabel("Later");
        assertEquals(Arrays.asList(all, "Later", ""), labels(move));
        // A label added inside the move dialog shows up there at once and can be chosen straight
        // away.
        tap(row(move, 1, R.id.tvMoreType));
        confirmMove(notes, null);
        // After a move the screen switches to the target label.
        assertEquals("Later (edit)", selected(notes));
        assertEquals(Arrays.asList("1002"), courses(notes));
        assertEquals(Arrays.asList("1001 " + all, "1002 Later"), stored());

        // A label chosen for an earlier move is not taken for the next one.
        openMove(notes, 0);
        confirmMove(notes, notes.getString(R.string.PleaseSelLabel));
        assertEquals(Arrays.asList("1001 " + all, "1002 Later"), stored());

        tap(row(notes, R.id.rvCourseList, 0, R.id.ivCourseBot));
        // Cancelling the favourite from the menu removes the course from the list and from
        // storage.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancelColl));
        assertEquals(Arrays.asList(), courses(notes));
        assertEquals(Arrays.asList("1001 " + all), stored());

        tapLabel(notes, all, R.id.llTypeView);
        // Tapping a course row opens the web page screen with the course's url and title as
        // extras.
        tap(row(notes, R.id.rvCourseList, 0, R.id.llCourseView));
        Intent page = nextStarted(notes);
        assertEquals(BaseWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://res.example/course/1001.html", page.getStringExtra("url"));
        assertEquals("Holding the pencil", page.getStringExtra("title"));
    }
}
