package flc.ast;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the Robolectric tests: the app's Application handed to blankj's utilities (they
 * keep the first one they see), background work run in place, and small helpers to start screens,
 * click views, read the last toast and follow the activity a click started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // Work put on Schedulers.io() runs on the calling thread, so its result is there right
        // after the click.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDownRx() {
        // Drops the trampoline handler so it does not carry over into other tests.
        RxJavaPlugins.reset();
    }

    protected <A extends Activity> A start(Class<A> cls) {
        return start(cls, new Intent(app, cls));
    }

    protected <A extends Activity> A start(Class<A> cls, Intent intent) {
        // setup() creates, starts and resumes the screen; the idle then runs what that posted
        // before views are read.
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    protected void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted to the main looper, such as toasts and dialogs, before the
        // test checks them.
        idle();
    }

    /** The text of the last toast, or null (blankj's ToastUtils shows it in a view of its own). */
    protected String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        View view = ShadowToast.getLatestToast().getView();
        // ToastUtils puts the text in its own view's message TextView; a plain toast has no view.
        return view == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /** The activity the given one started last, or null. */
    protected Intent nextStarted(Activity activity) {
        // Each call consumes the intent it returns, so a second call gives null unless another
        // activity was started.
        return shadowOf(activity).getNextStartedActivity();
    }
}
