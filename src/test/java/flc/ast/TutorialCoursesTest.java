/*
 * Drives the tutorial tab of HomeActivity, the category screens, search and the web page screen
 * against the resource server's course data, identifying courses by their StkResBean ids.
 * HomeActivity is held as an ActivityController so tests can pause and resume it, as when coming
 * back from another screen. Lists load six courses a page through a SmartRefreshLayout driven by
 * pull(). Favourites are stored as JSON under the COLLECTION preference and shown by each row's
 * ivCourseBot icon.
 */
package flc.ast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ash.fdgb.qgt.R;
import flc.ast.activity.CourseActivity;
import flc.ast.activity.SearchCourseActivity;
import flc.ast.bean.MyCourseBean;
import json.JsonTypeToken;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;
import util.JsonUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tutorial tab, its category screens and search, fed by the resource server's
 * stand-in (stk_res_data.json: 25 courses, ids 1001-1025, six per category, seven animals), with
 * favourites and the web page screen.
 */
public class TutorialCoursesTest extends AppTestBase {

    /**
     * Held so pause().resume() can run on the same HomeActivity that tutorials() returned.
     */
    private ActivityController<HomeActivity> home;

    /** HomeActivity with the tutorial tab picked. */
    private HomeActivity tutorials() {
        // Built through Robolectric so the controller is kept. Idling lets the first course page
        // load before the tab is tapped.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        click(home.get(), R.id.tvTab3);
        return home.get();
    }

    /** Starts the screen the given one started last, checking its class. */
    private <A extends Activity> A follow(Activity from, Class<A> cls) {
        Intent intent = nextStarted(from);
        // Fails unless the last intent from the screen names cls, then creates that screen from
        // it.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    private static List<Integer> ids(Activity a, int listId) {
        List<Integer> ids = new ArrayList<>();
        // Reads the adapter's data rather than the views, so courses scrolled off screen are
        // included.
        for (Object bean : ((StkProviderMultiAdapter<?>) ((RecyclerView) a.findViewById(listId)).getAdapter()).getData()) {
            ids.add(((StkResBean) bean).getId());
        }
        return ids;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> ids = new ArrayList<>();
        for (int id = from; id <= to; id++) ids.add(id);
        return ids;
    }

    /** A view of the row at pos, scrolled into sight. */
    private View row(Activity a, int listId, int pos, int viewId) {
        RecyclerView list = a.findViewById(listId);
        // Scrolling first gives rows past the screen a view holder.
        list.scrollToPosition(pos);
        idle();
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(viewId);
    }

    private void tap(Activity a, int listId, int pos, int viewId) {
        row(a, listId, pos, viewId).performClick();
        idle();
    }

    private boolean marked(Activity a, int listId, int pos) {
        ImageView icon = (ImageView) row(a, listId, pos, R.id.ivCourseBot);
        // A row counts as a favourite when its icon was created from ayishoucang.
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ayishoucang;
    }

    /** Drives the list's refresh layout: pull to refresh, or load more. */
    private void pull(Activity a, int layoutId, boolean more) {
        SmartRefreshLayout layout = a.findViewById(layoutId);
        // autoRefresh or autoLoadMore must report that it started. The looper is then advanced two
        // seconds so work posted with a delay runs.
        assertTrue(more ? layout.autoLoadMore() : layout.autoRefresh());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private List<MyCourseBean> favourites() {
        // Reads "[]" when nothing is stored yet, giving an empty list.
        return JsonUtil.fromJson(SPUtil.getString(app, "COLLECTION", "[]"), new JsonTypeToken<List<MyCourseBean>>() {
        }.getType());
    }

    private static <T extends View> List<T> views(View root, Class<T> cls, List<T> found) {
        // Depth-first walk that collects root and every descendant of type cls, in child order.
        if (cls.isInstance(root)) found.add(cls.cast(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            views(((ViewGroup) root).getChildAt(i), cls, found);
        }
        return found;
    }

    /** A tap on the row opens the web page screen on the course's url under its name. */
    private void assertOpensPage(Activity a, int listId, int pos, int id, String name) {
        tap(a, listId, pos, R.id.llCourseView);
        View page = follow(a, BaseWebviewActivity.class).getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        for (TextView view : views(page, TextView.class, new ArrayList<>())) texts.add(view.getText().toString());
        assertTrue(texts.contains(name));
        // The first WebView in the page; its last loaded url must be the course's page with the
        // given id.
        WebView web = views(page, WebView.class, new ArrayList<>()).get(0);
        assertEquals("https://res.example/course/" + id + ".html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void tutorialTabPagesAllCourses() {
        HomeActivity a = tutorials();
        assertEquals(range(1001, 1006), ids(a, R.id.rvCourseList));
        pull(a, R.id.refreshLayout, true);
        // One load-more appends the next six courses.
        assertEquals(range(1001, 1012), ids(a, R.id.rvCourseList));
        // Back from another screen: the list is reloaded, each course once.
        home.pause().resume();
        idle();
        List<Integer> shown = ids(a, R.id.rvCourseList);
        assertEquals(shown.size(), shown.stream().distinct().count());
        assertEquals(1001, (int) shown.get(0));
        // Five more loads leave exactly 1001 to 1025.
        for (int i = 0; i < 5; i++) pull(a, R.id.refreshLayout, true);
        assertEquals(range(1001, 1025), ids(a, R.id.rvCourseList));
        pull(a, R.id.refreshLayout, false);
        // Refresh goes back to the first page only.
        assertEquals(range(1001, 1006), ids(a, R.id.rvCourseList));
    }

    @Test
    public void categoryButtonsOpenTheirTagsUnderTheirNames() {
        HomeActivity a = tutorials();
        int[] buttons = {R.id.ivTutorial1, R.id.ivTutorial2, R.id.ivTutorial3, R.id.ivTutorial4};
        String[] names = {"Cartoon figures", "Sketching", "Animals", "Colouring"};
        // Each category lists six consecutive ids from its first one, for example Animals 1019 to
        // 1024. The button's content description must equal the screen's title.
        int[] first = {1007, 1001, 1019, 1013};
        for (int i = 0; i < 4; i++) {
            click(a, buttons[i]);
            CourseActivity course = follow(a, CourseActivity.class);
            assertEquals(names[i], ((TextView) course.findViewById(R.id.tvBack)).getText().toString());
            assertEquals(names[i], a.findViewById(buttons[i]).getContentDescription().toString());
            assertEquals(range(first[i], first[i] + 5), ids(course, R.id.rvCourseList));
        }
    }

    @Test
    public void courseScreenPagesItsTag() {
        HomeActivity a = tutorials();
        click(a, R.id.ivTutorial3);
        CourseActivity course = follow(a, CourseActivity.class);
        pull(course, R.id.refresh1, true);
        // Animals has seven courses, so the first load-more adds only 1025 and the second adds
        // nothing.
        assertEquals(range(1019, 1025), ids(course, R.id.rvCourseList));
        pull(course, R.id.refresh1, true);
        assertEquals(range(1019, 1025), ids(course, R.id.rvCourseList));
        pull(course, R.id.refresh1, false);
        // Refresh goes back to the first six.
        assertEquals(range(1019, 1024), ids(course, R.id.rvCourseList));
        click(course, R.id.tvBack);
        assertTrue(course.isFinishing());
    }

    @Test
    public void favouriteIsStoredAndMarkedInEveryList() {
        HomeActivity a = tutorials();
        tap(a, R.id.rvCourseList, 0, R.id.ivCourseBot);
        assertTrue(marked(a, R.id.rvCourseList, 0));
        MyCourseBean saved = favourites().get(0);
        // The stored favourite keeps the course's id, image url, page url, title and time, plus
        // the AllCourse type of the list it was tapped in.
        assertEquals(Arrays.asList("1001", "https://res.example/thumb/1001.jpg", "https://res.example/course/1001.html",
                "Holding the pencil", "2023-06-28T09:00:00", a.getString(R.string.AllCourse)),
                Arrays.asList(saved.id, saved.imgUrl, saved.url, saved.title, saved.time, saved.courseType));

        click(a, R.id.ivTutorial2);
        CourseActivity sketching = follow(a, CourseActivity.class);
        // Course 1001 is also first in Sketching, so it shows as marked there, and unmarking it
        // there empties the store.
        assertTrue(marked(sketching, R.id.rvCourseList, 0));
        assertFalse(marked(sketching, R.id.rvCourseList, 1));
        tap(sketching, R.id.rvCourseList, 0, R.id.ivCourseBot);
        assertFalse(marked(sketching, R.id.rvCourseList, 0));
        assertTrue(favourites().isEmpty());

        click(a, R.id.ivTutorial1);
        CourseActivity cartoons = follow(a, CourseActivity.class);
        tap(cartoons, R.id.rvCourseList, 0, R.id.ivCourseBot);
        assertEquals("1007", favourites().get(0).id);
        home.pause().resume();
        idle();
        // After resume the home list reloads its first page. 1007 sits at position 6 once the
        // second page is loaded.
        assertFalse(marked(a, R.id.rvCourseList, 0));
        pull(a, R.id.refreshLayout, true);
        assertTrue(marked(a, R.id.rvCourseList, 6));
        assertFalse(marked(a, R.id.rvCourseList, 7));
    }

    @Test
    public void searchListsCoursesByKeyword() {
        HomeActivity a = tutorials();
        tap(a, R.id.rvCourseList, 0, R.id.ivCourseBot);
        click(a, R.id.llSearchCourse);
        SearchCourseActivity search = follow(a, SearchCourseActivity.class);
        EditText box = search.findViewById(R.id.etSearchName);
        View empty = search.findViewById(R.id.llSearchEmpty);
        View result = search.findViewById(R.id.llSearchResult);

        box.setText("Cartoon");
        idle();
        assertEquals(Arrays.asList(1007, 1008, 1010, 1011, 1012, 1016, 1020), ids(search, R.id.rvSearchList));
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(empty.getVisibility(), result.getVisibility()));
        tap(search, R.id.rvSearchList, 2, R.id.ivCourseBot);
        // 1010 is added after 1001, so it is second in the stored list.
        assertEquals("1010", favourites().get(1).id);

        box.setText("  ");
        idle();
        assertEquals(search.getString(R.string.PleaseEnterKey), toast());
        // A blank keyword shows the PleaseEnterKey toast and the empty view; a keyword with no
        // match shows the empty view too.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), Arrays.asList(empty.getVisibility(), result.getVisibility()));
        box.setText("zebra");
        idle();
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), Arrays.asList(empty.getVisibility(), result.getVisibility()));

        box.setText("pencil");
        idle();
        assertEquals(Arrays.asList(1001, 1023), ids(search, R.id.rvSearchList));
        assertTrue(marked(search, R.id.rvSearchList, 0));
        assertFalse(marked(search, R.id.rvSearchList, 1));
        tap(search, R.id.rvSearchList, 0, R.id.ivCourseBot);
        // Unmarking 1001 from the search results leaves 1010 as the only favourite.
        assertEquals("1010", favourites().get(0).id);
        assertEquals(1, favourites().size());

        // Typed, then cleared before the answer came: the late answer shows nothing.
        box.setText("Cartoon");
        box.setText("");
        idle();
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), Arrays.asList(empty.getVisibility(), result.getVisibility()));
    }

    @Test
    public void tapOnCourseOpensItsPage() {
        HomeActivity a = tutorials();
        // Position 1 of the tab list is course 1002.
        assertOpensPage(a, R.id.rvCourseList, 1, 1002, "Straight lines and circles");
        click(a, R.id.ivTutorial4);
        CourseActivity course = follow(a, CourseActivity.class);
        assertOpensPage(course, R.id.rvCourseList, 0, 1013, "Colour wheel basics");
        click(a, R.id.llSearchCourse);
        SearchCourseActivity search = follow(a, SearchCourseActivity.class);
        ((EditText) search.findViewById(R.id.etSearchName)).setText("goldfish");
        idle();
        // Search results open the page the same way as the other lists.
        assertOpensPage(search, R.id.rvSearchList, 0, 1022, "A goldfish");
    }
}
