/*
 * Runs picture to comic from the home button through the picker into PicComicActivity, then
 * exercises both modes and their saves. setUpGl reports OpenGL ES 2 on the shadow device before
 * each test. Mode labels are touched at a fraction of their width, and assertModeOne checks which
 * of the two panel sets is visible. Save work finishes off the main thread, so awaitMain
 * repeatedly idles the main looper. The edge-line test routes RxJava's io scheduler onto one
 * thread it controls, so it can watch that thread block and then interrupt it.
 */
package flc.ast.head;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.FileUtils;
import com.stark.cartoonutil.lib.GLImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ash.fdgb.qgt.R;
import flc.ast.HomeActivity;
import flc.ast.activity.PicComicActivity;
import flc.ast.activity.SelPicActivity;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picture to comic, from the big-head tab's button through the picker to the cartoon
 * and edge-line modes and their saves.
 */
public class PicComicTest extends PicturesTestBase {

    @Before
    public void setUpGl() {
        // The device's GPU: GPUImageView refuses to start without OpenGL ES 2.
        ConfigurationInfo gl = new ConfigurationInfo();
        // 0x20000 encodes version 2.0, with the major version in the upper 16 bits and the minor
        // in the lower.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
    }

    @Test
    public void buttonPickOpensCartoonModeWithThePicture() throws Exception {
        grantPictures();
        addPicture("old.png", 30, 20, 1);
        addPicture("new.png", 60, 40, 2);
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.tvTab2);
        click(home, R.id.ivPicComic);
        Intent started = nextStarted(home);
        assertEquals(SelPicActivity.class.getName(), started.getComponent().getClassName());
        SelPicActivity picker = start(SelPicActivity.class, started);
        // Row 0 is new.png, the 60x40 picture the comic screen must load.
        tap(row(picker.findViewById(R.id.rvPicList), 0));

        PicComicActivity comic = start(PicComicActivity.class, nextStarted(picker));
        GLImageView cartoon = comic.findViewById(R.id.glImgView);
        assertEquals("60x40", cartoon.getImageSrc().getWidth() + "x" + cartoon.getImageSrc().getHeight());
        // The cartoon view's drawable must show that same source bitmap.
        assertEquals(cartoon.getImageSrc(), ((BitmapDrawable) cartoon.getDrawable()).getBitmap());
        // The latest dialog must already be closed once the screen is up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertModeOne(comic, true);
    }

    @Test
    public void modeLabelsSwitchToEdgeLinesAndBack() throws Exception {
        PicComicActivity comic = startComic();
        // A touch on the left quarter of label one keeps mode one, and a touch on the right
        // quarter switches to mode two.
        touch(comic.findViewById(R.id.tvMode1), 0.25f);
        assertModeOne(comic, true);
        touch(comic.findViewById(R.id.tvMode1), 0.75f);
        assertModeOne(comic, false);
        GPUImageView edges = comic.findViewById(R.id.gpuImgView);
        assertTrue(edges.getFilter() instanceof GPUImageSobelEdgeDetectionFilter);
        ((SeekBar) comic.findViewById(R.id.sbStrength)).setProgress(60);

        // Label two behaves the same way: its right half keeps mode two and its left half returns
        // to mode one.
        touch(comic.findViewById(R.id.tvMode2), 0.75f);
        assertModeOne(comic, false);
        touch(comic.findViewById(R.id.tvMode2), 0.25f);
        assertModeOne(comic, true);
    }

    @Test
    public void cartoonSaveWritesPngClosesDialogAndShowsNotice() throws Exception {
        PicComicActivity comic = startComic();
        click(comic, R.id.ivPicSave);
        Dialog saving = ShadowDialog.getLatestDialog();
        // The dialog is closed by work posted back to the main thread, so the main looper runs
        // until that happens.
        awaitMain(() -> !saving.isShowing());
        // The saved file keeps the source's 60x40 size.
        assertEquals(1, savedHeads(60, 40).size());
        View notice = comic.findViewById(R.id.llSaveView);
        assertEquals(View.VISIBLE, notice.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, notice.getVisibility());
    }

    /**
     * The edge-line save captures a frame from the GL thread, which draws nothing here: the
     * capture waits for it with the dialog up; interrupting the wait is a failed capture.
     */
    @Test
    public void edgeLineSaveWaitsForTheGlFrameAndAFailedCaptureSaysSo() throws Exception {
        // The factory records the single thread the executor creates, so the test can read its
        // state and interrupt it.
        AtomicReference<Thread> worker = new AtomicReference<>();
        ExecutorService io = Executors.newSingleThreadExecutor(r -> {
            worker.set(new Thread(r));
            return worker.get();
        });
        // From here on, io scheduler work runs on that recorded thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        PicComicActivity comic = startComic();
        touch(comic.findViewById(R.id.tvMode1), 0.75f);
        click(comic, R.id.ivPicSave);
        // WAITING means the save is parked waiting for the frame, neither finished nor failed.
        awaitMain(() -> worker.get() != null && worker.get().getState() == Thread.State.WAITING);
        Dialog saving = ShadowDialog.getLatestDialog();
        assertTrue(saving.isShowing());

        // Interrupting the wait takes the failure path: a save_failure toast, no file written, and
        // the notice kept hidden.
        worker.get().interrupt();
        awaitMain(() -> !saving.isShowing());
        assertEquals(comic.getString(R.string.save_failure), toast());
        assertTrue(FileUtils.listFilesInDir(savedHeadsDir()).isEmpty());
        assertEquals(View.GONE, comic.findViewById(R.id.llSaveView).getVisibility());
        // The executor is shut down so its thread can end with the test.
        io.shutdown();
    }

    private PicComicActivity startComic() throws Exception {
        // The path is set before start because the screen reads it when it is created.
        PicComicActivity.imgPath = addPicture("photo.png", 60, 40, 1);
        return start(PicComicActivity.class);
    }

    /** Taps the label at the given fraction of its width (left half: mode one, right half: mode two). */
    private void touch(View label, float fraction) {
        long now = SystemClock.uptimeMillis();
        // x is the given fraction of the width and y is the vertical middle. For example, a
        // 200-pixel label tapped at 0.75 gets x = 150.
        float x = label.getWidth() * fraction;
        float y = label.getHeight() / 2f;
        // A DOWN and an UP are sent at the same point 50 ms apart, and idle follows so the
        // listener's effect is visible.
        label.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        label.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private void assertModeOne(PicComicActivity comic, boolean one) {
        // Each id must be visible exactly when its mode is the one expected: mode one shows
        // llMode1 and the GL view, and mode two shows llMode2, the GPUImage view and the
        // brightness panel.
        int[] modeOne = {R.id.llMode1, R.id.llGlImgView};
        int[] modeTwo = {R.id.llMode2, R.id.llGpuImgView, R.id.llBrightness};
        for (int id : modeOne) {
            assertEquals(one, comic.findViewById(id).getVisibility() == View.VISIBLE);
        }
        for (int id : modeTwo) {
            assertEquals(!one, comic.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }

    /** Runs the main thread's tasks until the condition holds (work on other threads posts to it). */
    private void awaitMain(BooleanSupplier condition) throws InterruptedException {
        // This allows up to 1000 rounds of a 10 ms sleep plus idle, roughly ten seconds, before
        // the final assert fails.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
