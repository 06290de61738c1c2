/*
 * Drives the comic camera screen under Robolectric's camera shadow. openCamera registers two
 * shadow cameras, each with a low-quality camcorder profile and flash modes, and then reaches the
 * screen from the home tab; both tests call it before they touch the view. The first test walks
 * the permission dialog and request, then toggles each control and checks the CameraView setting
 * and the button icon. The second plants older PNGs, delivers a JPEG result through the view's
 * callbacks, and follows the saved file into the viewer and back to the thumbnail. settle runs
 * after each action so that work queued on the camera handlers and the main looper has finished
 * before any assertion.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.filter.NoFilter;
import com.otaliastudios.cameraview.internal.WorkerHandler;
import com.otaliastudios.cameraview.size.Size;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ash.fdgb.qgt.R;
import flc.ast.AppTestBase;
import flc.ast.HomeActivity;
import stark.common.basic.utils.DensityUtil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The comic camera on Robolectric's camera shadow (a back camera with a torch and a front one).
 * The camera opens, but its preview needs a GL surface that Robolectric never creates, so the
 * engine never reaches the state in which it takes a picture: the picture is handed to the
 * view's engine callback as the camera's picture recorder would hand it.
 */
public class ComicCameraActivityTest extends AppTestBase {

    /**
     * Set by openCamera and null until a test calls it. The same holds for the view below.
     */
    private ComicCameraActivity camera;
    private CameraView view;

    /** Opens the camera screen from the big-head tab's camera button. */
    private void openCamera() throws Exception {
        // Ids 0 and 1 become cameras whose facing equals the id, which with the CameraInfo
        // constants makes 0 the back camera and 1 the front one. Each camera needs a profile and
        // flash modes before the view opens it.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
            ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile
                    .createProfile(10, CamcorderProfile.QUALITY_LOW, 2, 2, 1000000, 30, 640, 480, 3, 96000, 44100, 1));
            // The parameters are reached through an opened device, which is released again before
            // the screen opens it.
            Camera device = Camera.open(id);
            // Off and torch are the two flash states the first test toggles between.
            shadowOf(device.getParameters()).setSupportedFlashModes("off", "torch");
            device.release();
        }
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.tvTab2);
        click(home, R.id.ivComicCamera);
        // The screen is started with the intent the tab button produced, so any extras on that
        // intent reach it.
        Intent intent = nextStarted(home);
        assertEquals(ComicCameraActivity.class.getName(), intent.getComponent().getClassName());
        camera = start(ComicCameraActivity.class, intent);
        view = camera.findViewById(R.id.cameraView);
    }

    /** Lets the camera threads and the main thread finish what they were given. */
    private void settle() throws Exception {
        // There are ten rounds because work on one thread can post more work to another. Each
        // round waits until a no-op posted to the engine handler and to the no-argument handler
        // has run, then idles the main looper.
        for (int i = 0; i < 10; i++) {
            for (WorkerHandler worker : new WorkerHandler[]{WorkerHandler.get("CameraViewEngine"), WorkerHandler.get()}) {
                CountDownLatch done = new CountDownLatch(1);
                // A handler runs its posts in order, so once the count-down has run, everything
                // posted before it has run too.
                worker.post(done::countDown);
                // A handler that is stuck for ten seconds fails the test instead of hanging it.
                assertTrue(done.await(10, TimeUnit.SECONDS));
            }
            idle();
        }
    }

    private int icon(int id) {
        // Icons are compared by the resource id their drawable was created from, not by pixels.
        return shadowOf(((ImageView) camera.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Every press settles afterwards, because the view's setting changes can finish on the worker
     * handlers that settle drains.
     */
    private void tap(int id) throws Exception {
        click(camera, id);
        settle();
    }

    @Test
    public void asksForTheCameraThenEachButtonSwitchesItsSetting() throws Exception {
        openCamera();
        // With no camera permission, the screen first shows an explanation dialog, and only its
        // positive button leads to the system request.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(camera.getString(R.string.get_camera_permission),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(camera).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // The permission has been requested but not granted, so the view must still be closed
        // after the queues drain.
        settle();
        assertFalse(view.isOpened());
        // The shadow grant comes first so that any permission check inside the callback sees it.
        // The callback is then invoked by hand with the request's own code and permissions.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        assertTrue(view.isOpened());
        assertEquals(Mode.PICTURE, view.getMode());
        int w = DensityUtil.getWith(camera), h = DensityUtil.getHeight(camera);
        CameraEngine engine = ReflectionHelpers.getField(view, "mCameraEngine");
        // This pins the screen's picture size selector. Of three candidates only w by h/2
        // survives: the one a pixel taller than the screen is excluded, and so is the one that is
        // half as wide.
        assertEquals(Arrays.asList(new Size(w, h / 2)), engine.getPictureSizeSelector().select(
                Arrays.asList(new Size(w, h + 1), new Size(w, h / 2), new Size(w / 2, h / 2))));

        // Each control is tapped twice to prove it toggles back. Flash goes from TORCH with icon
        // ashanguangd to OFF with icon aguan.
        tap(R.id.ivFlashLamp);
        assertEquals(Flash.TORCH, view.getFlash());
        assertEquals(R.drawable.ashanguangd, icon(R.id.ivFlashLamp));
        tap(R.id.ivFlashLamp);
        assertEquals(Flash.OFF, view.getFlash());
        assertEquals(R.drawable.aguan, icon(R.id.ivFlashLamp));

        tap(R.id.ivBrightness);
        // isShown also checks the ancestors, so the brightness panel must really be on screen and
        // not only flagged visible.
        assertTrue(camera.findViewById(R.id.myBrightness).isShown());
        assertEquals(R.drawable.aliangdu, icon(R.id.ivBrightness));
        ((SeekBar) camera.findViewById(R.id.sbBrightness)).setProgress(35);
        settle();
        // This pins one point of the seek bar mapping: progress 35 must yield an exposure
        // correction of 1.5, within 0.001, once the engine thread has applied it.
        assertEquals(1.5f, view.getExposureCorrection(), 0.001f);
        tap(R.id.ivBrightness);
        assertFalse(camera.findViewById(R.id.myBrightness).isShown());
        assertEquals(R.drawable.aliangdu11, icon(R.id.ivBrightness));

        tap(R.id.ivComic);
        // The comic button replaces NoFilter with another filter, and the second tap puts NoFilter
        // back.
        assertFalse(view.getFilter() instanceof NoFilter);
        assertEquals(R.drawable.amanhuaxz, icon(R.id.ivComic));
        tap(R.id.ivComic);
        assertTrue(view.getFilter() instanceof NoFilter);
        assertEquals(R.drawable.amanhuaz, icon(R.id.ivComic));

        tap(R.id.ivInvert);
        // Facing switches between the two shadow cameras registered in openCamera.
        assertEquals(Facing.FRONT, view.getFacing());
        assertEquals(R.drawable.afanzhuangyi, icon(R.id.ivInvert));
        tap(R.id.ivInvert);
        assertEquals(Facing.BACK, view.getFacing());
        assertEquals(R.drawable.afanzhuan, icon(R.id.ivInvert));
    }

    /** What the screen asked Glide to show in the image view. */
    static Object shown(ImageView image) {
        // Glide's view targets keep their request on the view itself, so a fresh target over the
        // same ImageView finds that request. Its model field holds what was passed to load, which
        // here is a path string.
        return ReflectionHelpers.getField(new DrawableImageViewTarget(image).getRequest(), "model");
    }

    @Test
    public void aPictureTakenIsSavedAsPngOpenedAndShownAsThumbnailOnReturn() throws Exception {
        // Paper_PATH under the app's files dir is the folder the save is expected to land in. The
        // nine older files make sure the test checks the new file, not whichever file comes first.
        File folder = new File(app.getFilesDir(), "Paper_PATH");
        folder.mkdirs();
        for (int i = 0; i < 9; i++) {
            // Older pictures: the folder lists files in no set order.
            assertTrue(new File(folder, (1000 + i) + ".png").createNewFile());
        }
        // The permission is granted up front, so the camera can open without the request round
        // trip the first test walks.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        openCamera();
        settle();
        // The shutter is pressed before the result arrives, following the order of a real capture.
        tap(R.id.ivShot);
        // What the camera's picture recorder hands the view once the shot is taken.
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        // The stub is built by reflection, and its fields match the encoded JPEG: 640x480, JPEG
        // format, back facing.
        PictureResult.Stub stub = ReflectionHelpers.callConstructor(PictureResult.Stub.class);
        stub.size = new Size(640, 480);
        stub.data = jpeg.toByteArray();
        stub.format = PictureFormat.JPEG;
        stub.facing = Facing.BACK;
        // Reflection reaches the view's private callbacks object, so the result passes through the
        // view's own dispatch into the screen's listener.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(view, "mCameraCallbacks"),
                "dispatchOnPictureTaken", ClassParameter.from(PictureResult.Stub.class, stub));
        settle();

        Intent look = nextStarted(camera);
        assertEquals(PaperLookActivity.class.getName(), look.getComponent().getClassName());
        // myBitmap is the viewer's static path of the picture to show, and its parent must be the
        // Paper_PATH folder.
        File saved = new File(PaperLookActivity.myBitmap);
        assertEquals(folder, saved.getParentFile());
        // The first four bytes must be the PNG signature, so the JPEG was re-encoded and not
        // copied. ISO-8859-1 maps each byte to one char.
        assertEquals("\u0089PNG", new String(Files.readAllBytes(saved.toPath()), 0, 4, "ISO-8859-1"));
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The saved image must fit the screen.
        assertTrue(png.getWidth() <= DensityUtil.getWith(camera) && png.getHeight() <= DensityUtil.getHeight(camera));
        // The image must keep the 4:3 shape of 640x480: 4 * 480 and 3 * 640 both give 1920, and
        // scaled sizes must keep that equality.
        assertEquals(4 * png.getHeight(), 3 * png.getWidth());
        int pixel = png.getPixel(png.getWidth() / 2, png.getHeight() / 2);
        // The centre pixel must still be red, allowing for JPEG loss, and its hex value is the
        // failure message.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 240 && Color.blue(pixel) < 16);
        // Whatever dialog the save showed must be closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        PaperLookActivity viewer = start(PaperLookActivity.class, look);
        assertEquals(saved.getPath(), shown(viewer.findViewById(R.id.ivShootImage)));

        // The camera screen is resumed by hand, and afterwards its thumbnail must be the new file
        // rather than one of the nine older ones.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(camera);
        assertEquals(saved.getPath(), shown(camera.findViewById(R.id.ivImgRecord)));
    }
}
